package app.listeners;

import android.view.View;

import com.cydelor.minitools.FingerDrawActivity;

/**
 * Click handler that switches drawing off for the activity's canvas.
 */
public class FingerDrawDisableListener implements View.OnClickListener {

    public final FingerDrawActivity activity;

    public FingerDrawDisableListener(FingerDrawActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.customCanvas.setDrawingEnabled(false);
    }
}
