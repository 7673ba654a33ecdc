package app.listeners;

import android.view.View;

import com.cydelor.minitools.PaintCanvasActivity;

/**
 * Click handler that makes the canvas line one pixel thicker.
 */
public class FingerDrawDisableListener implements View.OnClickListener {

    public final PaintCanvasActivity activity;

    public FingerDrawDisableListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.customCanvas.adjustLineWidth(false);
    }
}
