package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SetupBillingProcess;

import java.util.List;

/**
 * Receives the product details that BillingConnectionListener asked for and starts the purchase
 * flow for the product; the store's answer comes back to SetupBillingProcess as a purchase update.
 * No details, or a flow that cannot start, ends the billing screen like its other failures.
 */
public class SkuDetailsCallback implements SkuDetailsResponseListener {

    public final SetupBillingProcess billingActivity;

    public SkuDetailsCallback(SetupBillingProcess billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void a(BillingResult result, List<SkuDetails> skuDetails) {
        if (result.a == 0 && skuDetails != null && !skuDetails.isEmpty()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
            BillingResult launchResult = billingActivity.billingClient.launchBillingFlow(billingActivity, flowParams);
            if (launchResult.a == 0) {
                return;
            }
        }
        billingActivity.statusText.setText(R.string.unable_to_process_billing);
        Toast.makeText(billingActivity, billingActivity.getString(R.string.unable_to_process_billing), Toast.LENGTH_SHORT).show();
        billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
        billingActivity.finish();
    }
}
