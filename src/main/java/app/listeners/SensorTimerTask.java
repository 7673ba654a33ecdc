/*
 * Timer task that, on each run, posts a SensorRunnable built on this task to the sensor activity's
 * UI thread, away from the timer's own background thread. The runnable reaches the sensor and the
 * snackbar through this task.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.MagneticFieldSensor;

import java.util.TimerTask;

import app.runnables.SensorRunnable;

public class SensorTimerTask extends TimerTask {

    public final Snackbar snackbar;
    public final MagneticFieldSensor sensor;

    public SensorTimerTask(MagneticFieldSensor sensor, Snackbar snackbar) {
        super();
        this.sensor = sensor;
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        sensor.runOnUiThread(new SensorRunnable(this));
    }
}
