package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.cydelor.minitools.MainActivity;

/**
 * Handles the dialog button by cancelling the given AlertDialog, whatever index i arrives.
 */
public class MainDialogCancelListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public  MainDialogCancelListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
