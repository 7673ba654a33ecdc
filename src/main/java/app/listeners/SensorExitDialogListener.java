/*
 * Dialog button handler that, for any button index, closes the MagneticFieldSensor screen and
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.MainActivity;

public class SensorExitDialogListener implements DialogInterface.OnClickListener {


    final public MagneticFieldSensor sensor;

    public SensorExitDialogListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Intent exitIntent = new Intent(sensor, MainActivity.class);
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The activity can still launch the intent after finish, because it is not destroyed until
        // later.
        sensor.finish();
        sensor.startActivity(exitIntent);
    }
}
