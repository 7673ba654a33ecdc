/*
 * Timer task that moves work from the Timer's thread to the MagneticFieldSensor's UI thread, where
 * it runs a SensorRunnable built with this task; that runnable can read the public sensor and
 * snackbar fields.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.MagneticFieldSensor;

import java.util.TimerTask;

import app.runnables.SensorRunnable;

public class SnackbarTimerTask extends TimerTask {

    public final MagneticFieldSensor sensor;
    public final Snackbar snackbar;

    public SnackbarTimerTask(MagneticFieldSensor sensor, Snackbar snackbar) {
        this.sensor = sensor;
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        sensor.runOnUiThread(new SensorRunnable(this));
    }
}
