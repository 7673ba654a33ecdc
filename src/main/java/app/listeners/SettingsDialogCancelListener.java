package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.cydelor.minitools.SettingsPrefActivity;

/**
 * Handles the settings dialog button by cancelling the given AlertDialog, whatever index arrives.
 */
public class SettingsDialogCancelListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public SettingsDialogCancelListener(SettingsPrefActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
