package app.listeners;

import android.view.View;

import com.cydelor.minitools.FingerDrawActivity;

/**
 * Click handler that switches drawing on for the activity's canvas.
 */
public class FingerDrawEnableListener implements View.OnClickListener {

    public final FingerDrawActivity activity;

    public FingerDrawEnableListener(FingerDrawActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.customCanvas.setDrawingEnabled(true);
    }
}
