package app.runnables;

import android.content.Intent;

import com.cydelor.minitools.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import app.listeners.SensorTimerTask;
import app.listeners.SnackbarTimerTask;
import app.listeners.StopWatchResetListener;

/**
 * UI-thread work posted by its source, chosen by kind.
 * Kind 0 (SensorTimerTask, first visit of the magnetic sensor screen): the calibration hint stays
 * until OKAY is pressed. Kind 1 (SnackbarTimerTask, later visits): the hint shows for its long
 * duration. Kind 2 (StopWatchResetListener): after the reset the stopwatch leaves for the main
 * screen.
 */
public class SensorRunnable implements Runnable {
    public final int kind;
    public final Object source;

    public SensorRunnable(SensorTimerTask source) {
        this.kind = 0;
        this.source = source;
    }

    public SensorRunnable(SnackbarTimerTask source) {
        this.kind = 1;
        this.source = source;
    }

    public SensorRunnable(StopWatchResetListener source) {
        this.kind = 2;
        this.source = source;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Snackbar snackbar = ((SensorTimerTask) source).snackbar;
                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                return;
            }
            case 1:
                ((SnackbarTimerTask) source).snackbar.show();
                return;
            default: {
                StopWatchResetListener listener = (StopWatchResetListener) source;
                Intent intent = new Intent(listener.watch, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listener.watch.startActivity(intent);
                listener.watch.finish();
            }
        }
    }
}
