/*
 * Starts the MagneticFieldSensor activity from MainActivity when the attached view is clicked,
 * using an explicit intent that names the target class directly.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.MainActivity;

public class SensorOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public SensorOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MagneticFieldSensor.class);
        activity.startActivity(intent);
    }
}
