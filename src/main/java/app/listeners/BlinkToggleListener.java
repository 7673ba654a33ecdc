package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.R;

/**
 * Click handler that flips the sensor screen's blink setting, kept in sensor.blinkOff as 0 or
 * non-zero.
 */
public class BlinkToggleListener implements android.view.View.OnClickListener {
    public final MagneticFieldSensor sensor;

    public BlinkToggleListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onClick(View v) {
        // blinkOff 0 means blink is on, so a click turns it off. Any non-zero value goes back to 0.
        if (sensor.blinkOff == 0) {
            sensor.blinkOff = sensor.blinkOff + 1;
            sensor.buttonBlink.setImageResource(R.drawable.ic_blink_off);
            Toast.makeText(sensor, sensor.getResources().getString(R.string.sensing_text_blink_off), Toast.LENGTH_SHORT).show();
        } else {
            sensor.buttonBlink.setImageResource(R.drawable.ic_blink_on);
            sensor.blinkOff = 0;
            Toast.makeText(sensor, sensor.getResources().getString(R.string.sensing_text_blink_on), Toast.LENGTH_SHORT).show();
        }
    }
}
