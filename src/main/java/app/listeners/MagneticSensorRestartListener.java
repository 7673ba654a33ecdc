/*
 * Click handler that starts a new MagneticFieldSensor screen from the current one and replaces the
 * default transition with a fade-in and fade-out.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.R;

public class MagneticSensorRestartListener implements android.view.View.OnClickListener {
    public final MagneticFieldSensor sensor;

    // Constructor to pass MagneticFieldSensor instance
    public MagneticSensorRestartListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(sensor, MagneticFieldSensor.class);
        sensor.startActivity(intent);
        // overridePendingTransition has to follow startActivity to apply to that launch.
        sensor.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
