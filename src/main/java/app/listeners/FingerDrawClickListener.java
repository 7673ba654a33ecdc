/*
 * Opens a color picker seeded with the drawing view's current color, then toggles the paint canvas
 * activity's menu.
 */
package app.listeners;

import android.view.View;

import com.cydelor.minitools.ColorPickerDialog;
import com.cydelor.minitools.PaintCanvasCustomDrawView;
import com.cydelor.minitools.PaintCanvasActivity;

public class FingerDrawClickListener implements View.OnClickListener{

    public final PaintCanvasActivity activity;

    public FingerDrawClickListener(PaintCanvasActivity drawActivity) {
        activity = drawActivity;
    }

    @Override
    public void onClick(View view) {
        // currentColor is read through the class, not an instance, so the picker starts from the
        // color stored on PaintCanvasCustomDrawView.
        ColorPickerDialog dialog = new ColorPickerDialog(activity, activity, PaintCanvasCustomDrawView.currentColor);
        dialog.show();
        // Dialog.show() returns without waiting for a pick, so the menu toggles right away, while
        // the picker is still open.
        PaintCanvasActivity.toggleMenu(activity);
    }
}
