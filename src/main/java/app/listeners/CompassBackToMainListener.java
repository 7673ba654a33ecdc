package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydelor.minitools.CompassActivity;
import com.cydelor.minitools.MainActivity;

/**
 * Listener that returns the user to the MainActivity.
 */
public class CompassBackToMainListener implements DialogInterface.OnClickListener {

    public final CompassActivity compassActivity;

    /**
     * Creates a listener that triggers back-to-main navigation.
     *
     * @param activity the current CompassActivity
     */
    public CompassBackToMainListener(CompassActivity activity) {
        this.compassActivity = activity;
    }

    /**
     * Called when the user confirms the back-to-main action in the dialog.
     * <p>
     * Finishes the current activity and launches {@link MainActivity}.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked (e.g., BUTTON_POSITIVE)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity in
        // the task, so the user lands on that instance.
        Intent intentBackToMain = new Intent(compassActivity, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The compass screen is finished first, so Back from MainActivity does not return to it.
        compassActivity.finish();
        compassActivity.startActivity(intentBackToMain);
    }
}
