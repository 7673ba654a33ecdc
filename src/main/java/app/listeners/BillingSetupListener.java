package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.SetupBillingProcess;

/**
 * Listener that triggers the billing setup process via SetupBillingProcess.
 */
public class BillingSetupListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    /**
     * Creates a listener that redirects the user to the billing setup screen.
     *
     * @param mainActivity the active MainActivity instance
     */
    public BillingSetupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Called when a dialog button is clicked.
     * <p>
     * Launches {@link SetupBillingProcess} with FLAG_ACTIVITY_CLEAR_TOP and finishes the current activity.
     *
     * @param dialogInterface the dialog that received the click
     * @param i               the button that was clicked
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing SetupBillingProcess in the
        // task.
        Intent intent = new Intent(mainActivity, SetupBillingProcess.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivity.startActivity(intent);
        // Finished after the start call, so Back from the billing screen does not return to this
        // MainActivity.
        mainActivity.finish();
    }
}
