/*
 * Start and pause button for the pedometer, where activity.running picks the branch. Starting
 * records the uptime, posts the tick runnable at once, registers the activity for step sensor
 * events, and hides the goal and reset buttons. Pausing folds segmentMillis into
 * accumulatedMillis, removes the tick runnable, stops the stopwatch, unregisters the sensor
 * listener and shows the reset button. running and active are always set to the same value.
 */
package app.listeners;

import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;

import com.cydelor.minitools.PedometerActivity;
import com.cydelor.minitools.R;

public class PedometerToggleListener implements android.view.View.OnClickListener {
    public final PedometerActivity activity;

    public PedometerToggleListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.running) {
            // uptimeMillis is the same clock Handler uses for postDelayed, and it does not advance
            // during deep sleep.
            activity.startMillis = SystemClock.uptimeMillis();
            activity.handler.postDelayed(activity.tickRunnable, 0);
            activity.running = true;
            activity.active = true;
            activity.stepsGoalButton.setVisibility(View.INVISIBLE);
            activity.resetButton.setVisibility(View.INVISIBLE);
            activity.sensorManager.registerListener(activity, activity.stepSensor, SensorManager.SENSOR_DELAY_UI);
            activity.startButton.setImageResource(R.drawable.ic_pause_stopwatch);
            // startCount counts starts. The goal defaults to 5000 steps only on the first start,
            // and only when no goal is set.
            if (++activity.startCount <= 1) {
                if (activity.stepGoal == 0) activity.stepGoal = 5000;
            }

        } else {
            // The paused segment's time joins the total, so a later start can begin a new segment
            // from a fresh startMillis.
            activity.accumulatedMillis += activity.segmentMillis;
            activity.handler.removeCallbacks(activity.tickRunnable);
            activity.stopwatch.stop();
            activity.running = false;
            activity.active = false;
            activity.stepsGoalButton.setVisibility(View.INVISIBLE);
            activity.resetButton.setVisibility(View.VISIBLE);
            activity.sensorManager.unregisterListener(activity);
            activity.startButton.setImageResource(R.drawable.ic_start_stopwatch);
        }
    }
}
