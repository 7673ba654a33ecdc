/*
 * Dialog button handler in SettingsPrefActivity that opens SetupBillingProcess with
 * FLAG_ACTIVITY_CLEAR_TOP, whichever button index arrives.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydelor.minitools.SettingsPrefActivity;
import com.cydelor.minitools.SetupBillingProcess;

public class BillingSetupClickListener implements DialogInterface.OnClickListener {

    public final SettingsPrefActivity activity;

    public BillingSetupClickListener(SettingsPrefActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, SetupBillingProcess.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);
        // Finishing after startActivity removes the settings screen from the back stack.
        activity.finish();
    }
}
