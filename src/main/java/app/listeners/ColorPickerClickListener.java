package app.listeners;

import android.view.View;

import app.core.DispatchWrapper;
import app.dialogs.AlertDialogBuilder;
import com.cydelor.minitools.FingerDrawActivity;

public class ColorPickerClickListener
        implements View.OnClickListener {
    public final FingerDrawActivity activity;

    public ColorPickerClickListener(FingerDrawActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Each click builds a new colour dialog that reports through a DispatchWrapper around this
        // listener, then toggles the activity's FAB menu.
        AlertDialogBuilder dialog = new AlertDialogBuilder(
                activity);
        dialog.setTitle("Select Color");
        dialog.listener = new DispatchWrapper(this);
        dialog.show();
        FingerDrawActivity.toggleFabMenu(activity);
    }
}
