package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.MainActivity;

/**
 * Listener for resetting the app's launch count and first launch timestamp.
 */
public class ResetLaunchCountListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;

    /**
     * Creates a listener which resets launch metadata and dismisses the dialog.
     *
     * @param mainActivity the main host activity
     * @param editor       SharedPreferences editor used to modify stored values
     * @param dialog       the AlertDialog to dismiss after resetting
     */
    public ResetLaunchCountListener(MainActivity mainActivity, SharedPreferences.Editor editor, AlertDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    /**
     * Called when the reset button is clicked.
     * <p>
     * - Resets 'appLaunchCount' and 'appDateFirstLaunch' to 0 in SharedPreferences.
     * - Applies the changes and dismisses the dialog.
     *
     * @param v the clicked view (reset button)
     */
    @Override
    public void onClick(View v) {
        // Reset launch counters
        editor.putLong("appLaunchCount", 0);
        // apply() writes asynchronously, so the dialog can close before the values reach disk.
        editor.putLong("appDateFirstLaunch", 0);
        editor.apply();

        // Close the dialog
        dialog.dismiss();
    }
}
