/*
 * A dialog button listener for the LuxLevels screen that cancels the stored AlertDialog when
 * clicked. The LuxLevels argument is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.cydelor.minitools.LuxLevels;

public class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public DialogDismissListener3(LuxLevels levels, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
