/*
 * Handles the billing result passed to a. When result.a is 0, it thanks the user in a long toast
 * and in the status text, marks premium as unlocked, and restarts the app at the splash screen
 * through SetupBillingProcess.restartToActivity. Any other value shows the acknowledge error in
 * the status text and a short toast, then opens the main screen and finishes the billing screen.
 */
package app.listeners;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import android.content.Intent;
import android.widget.Toast;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SetupBillingProcess;
import com.cydelor.minitools.SplashActivity;

public class BillingAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final SetupBillingProcess process;

    @Override
    public void a(BillingResult result) {
        // Any value of result.a other than 0 takes the error branch, which never calls
        // markPremiumUnlocked.
        if (result.a == 0) {
            Toast.makeText(process,  process.getString(R.string.thank_you_successfully_upgraded_to_premium), Toast.LENGTH_LONG).show();
            process.statusText.setText(R.string.thank_you_successfully_upgraded_to_premium);
            process.markPremiumUnlocked();
            SetupBillingProcess.restartToActivity(process, SplashActivity.class);
        } else {
            process.statusText.setText(R.string.acknowledge_error);
            Toast.makeText(process, process.getString(R.string.acknowledge_error), Toast.LENGTH_SHORT).show();
            // The main screen is started before finish, so the user leaves the billing screen
            // without a blank gap.
            process.startActivity(new Intent(process, MainActivity.class));
            process.finish();
        }
    }

    public BillingAcknowledgeListener(SetupBillingProcess process) {
        this.process = process;
    }
}
