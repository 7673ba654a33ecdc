/*
 * Click handler that flips the magnetic sensor screen's sound setting, stored in
 * sensor.soundIndex. A value of 0 becomes 1, with the sound-off icon and toast. Any non-zero value
 * goes back to 0, with the sound-on icon and toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.R;

public class SoundToggleListener implements android.view.View.OnClickListener {
    public final MagneticFieldSensor sensor;

    // Constructor to pass MagneticFieldSensor instance
    public SoundToggleListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as sound on, and any other value is treated as off.
        if (sensor.soundIndex == 0) {
            sensor.soundIndex = sensor.soundIndex + 1;
            sensor.buttonSound.setImageResource(R.drawable.ic_sound_off);
            Toast.makeText(sensor, sensor.getResources().getString(R.string.sensing_sound_off), Toast.LENGTH_SHORT).show();
        } else {
            sensor.buttonSound.setImageResource(R.drawable.ic_sound_on);
            sensor.soundIndex = 0;
            Toast.makeText(sensor, sensor.getResources().getString(R.string.sensing_sound_on), Toast.LENGTH_SHORT).show();
        }
    }
}
