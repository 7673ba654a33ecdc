/*
 * Handles a click by opening a dialog titled "Select Color" on the paint activity, with a
 * DispatchWrapper around this listener as the dialog's listener, and then toggles the activity's
 * menu.
 */
package app.listeners;

import android.view.View;

import app.core.DispatchWrapper;
import app.dialogs.AlertDialogBuilder;
import com.cydelor.minitools.PaintCanvasActivity;

public class ColorPickerClickListener
        implements View.OnClickListener {
    public final PaintCanvasActivity activity;

    public ColorPickerClickListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(
                activity);
        dialog.setTitle("Select Color");
        dialog.listener = new DispatchWrapper(this);
        dialog.show();
        PaintCanvasActivity.toggleMenu(activity);
    }
}
