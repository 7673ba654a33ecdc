package app.listeners;

import android.view.View;

import com.cydelor.minitools.ColorPickerDialog;
import com.cydelor.minitools.FingerCustomDrawView;
import com.cydelor.minitools.FingerDrawActivity;

public class FingerDrawClickListener implements View.OnClickListener{

    public final FingerDrawActivity activity;

    public FingerDrawClickListener(FingerDrawActivity drawActivity) {
        activity = drawActivity;
    }

    @Override
    public void onClick(View view) {
        // The picker opens seeded with the current static paint color, which is shared by every
        // draw view.
        ColorPickerDialog dialog = new ColorPickerDialog(activity, activity, FingerCustomDrawView.paintColor);
        dialog.show();
        // Toggles the fab menu after the dialog is shown, so the menu state flips on each click.
        FingerDrawActivity.toggleFabMenu(activity);
    }
}
