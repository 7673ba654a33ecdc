/*
 * Resets a StopWatch when a dialog button is pressed. It cancels the pending timer runnable, stops
 * both chronometers, clears the displayed times, laps and seek bar, then posts a SensorRunnable
 * half a second later.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import app.runnables.SensorRunnable;

import com.cydelor.minitools.StopWatch;

public class StopWatchResetListener implements DialogInterface.OnClickListener {

    public final StopWatch watch;

    public StopWatchResetListener(StopWatch watch) {
        this.watch = watch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Accumulated time is zeroed before the runnable is removed and the chronometers are stopped.
        watch.accumulatedTime = 0;
        watch.handler.removeCallbacks(watch.timerRunnable);
        watch.mainChronometer.stop();
        watch.millisChronometer.stop();
        watch.running = false;

        watch.mainChronometer.setText("00:00:00");
        watch.millisChronometer.setText("00");
        watch.lapsText.setText("");
        watch.secondsSeekBar.setProgress(0);

        // new Handler() binds to the looper of the calling thread, which is the UI thread for a
        // dialog click.
        new Handler().postDelayed(new SensorRunnable(this), 500L);
    }
}
