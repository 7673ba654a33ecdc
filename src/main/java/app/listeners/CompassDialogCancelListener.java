package app.listeners;

import android.content.DialogInterface;

import app.core.AppDialog;

import com.cydelor.minitools.CompassActivity;

/**
 * Listener that cancels a dialog when the user taps its button.
 */
public class CompassDialogCancelListener implements DialogInterface.OnClickListener {

    public final AppDialog dialog;

    /**
     * Creates a listener that cancels the given dialog.
     *
     * @param compassActivity the hosting CompassActivity
     * @param dialog          the dialog to cancel
     */
    public CompassDialogCancelListener(CompassActivity compassActivity, AppDialog dialog) {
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
