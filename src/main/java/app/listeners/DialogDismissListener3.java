package app.listeners;

import android.content.DialogInterface;

import app.core.AppDialog;
import com.cydelor.minitools.LuxLevels;

public class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final AppDialog dialog;
    /**
     * The levels argument is not kept. Any button press cancels the dialog.
     */
    public DialogDismissListener3(LuxLevels levels, AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
