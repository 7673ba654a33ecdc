package app.listeners;

import android.content.DialogInterface;

import app.core.AppDialog;
import com.cydelor.minitools.SettingsPrefActivity;

/**
 * Handles the settings dialog button by cancelling the given AppDialog, whatever index arrives.
 */
public class SettingsDialogCancelListener implements DialogInterface.OnClickListener {

    public final AppDialog dialog;

    public SettingsDialogCancelListener(SettingsPrefActivity activity, AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
