package app.listeners;

import android.content.DialogInterface;

import app.core.AppDialog;
import com.cydelor.minitools.MainActivity;

/**
 * Handles the dialog button by cancelling the given AppDialog, whatever index i arrives.
 */
public class MainDialogCancelListener implements DialogInterface.OnClickListener {

    public final AppDialog dialog;

    public  MainDialogCancelListener(MainActivity activity, AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
