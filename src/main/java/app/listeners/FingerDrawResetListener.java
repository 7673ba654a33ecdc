/*
 * Click handler that passes the painting screen it was built with to
 * PaintCanvasActivity.toggleMenu on each click.
 */
package app.listeners;

import android.view.View;

import com.cydelor.minitools.PaintCanvasActivity;

public class FingerDrawResetListener implements android.view.View.OnClickListener
{
    public final PaintCanvasActivity activity;

    public FingerDrawResetListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        PaintCanvasActivity.toggleMenu(activity);
    }
}
