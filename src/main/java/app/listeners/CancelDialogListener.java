/*
 * Cancels the AlertDialog passed at construction on any button click, whichever dialog reports it;
 * the activity argument is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.cydelor.minitools.SpeedometerActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public CancelDialogListener(SpeedometerActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }


}
