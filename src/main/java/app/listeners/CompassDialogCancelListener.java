package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.CompassActivity;

/**
 * Listener that cancels a dialog when the user taps its button.
 */
public class CompassDialogCancelListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    /**
     * Creates a listener that cancels the given dialog.
     *
     * @param compassActivity the hosting CompassActivity
     * @param dialog          the dialog to cancel
     */
    public CompassDialogCancelListener(CompassActivity compassActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Cancels the dialog.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the stored dialog rather than the clicked one. cancel() also runs the dialog's
        // cancel listener, unlike dismiss().
        this.dialog.cancel();
    }
}
