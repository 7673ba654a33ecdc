package app.listeners;

import android.view.View;

import com.cydelor.minitools.FingerDrawActivity;

public class FingerDrawResetListener implements android.view.View.OnClickListener
{
    public final FingerDrawActivity activity;

    public FingerDrawResetListener(FingerDrawActivity activity) {
        this.activity = activity;
    }


    /**
     * A click only calls the activity's FAB menu toggle. No drawing state changes here.
     */
    @Override
    public void onClick(View view) {
        FingerDrawActivity.toggleFabMenu(activity);
    }
}
