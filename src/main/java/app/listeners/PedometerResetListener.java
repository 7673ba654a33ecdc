/*
 * Click handler that calls PedometerActivity.saveAndReset with the activity's current step goal,
 * then has the activity reload its saved totals.
 */
package app.listeners;

import android.view.View;

import com.cydelor.minitools.PedometerActivity;

public class PedometerResetListener implements android.view.View.OnClickListener {
    public final PedometerActivity activity;

    public PedometerResetListener(PedometerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PedometerActivity.saveAndReset(activity, activity.stepGoal);
        activity.loadSavedTotals();
    }
}
