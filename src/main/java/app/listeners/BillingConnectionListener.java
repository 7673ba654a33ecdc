/*
 * Handles the billing connection callbacks for a SetupBillingProcess screen. When b receives a
 * result whose a field is 0 and the client's a() check passes, it builds one SkuProduct per
 * product id. It then hands an "inapp" SkuDetailsQueryTask to the client's e with a 30000 ms limit
 * and a BillingTimeoutTask, and both report to the same SkuDetailsCallback. A nonzero a field, a
 * failed a() check and the a() callback each show a message, start MainActivity and finish the
 * billing screen.
 */
package app.listeners;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingTimeoutTask;
import com.android.billingclient.api.SkuDetailsQueryTask;
import com.android.billingclient.api.SkuProduct;
import com.google.android.gms.internal.play_billing.BillingLogger;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SetupBillingProcess;

import java.util.ArrayList;

public class BillingConnectionListener implements BillingClientStateListener {

    public final SetupBillingProcess billingActivity;

    public BillingConnectionListener(SetupBillingProcess billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void b(BillingResult billingResult) {
        // Only an a value of 0 goes on to the product query; any other value takes the failure
        // exit at the bottom.
        if (billingResult.a == 0) {
            // Setup finished; query the in-app product details
            billingActivity.statusText.setText(R.string.connecting_to_billing_process);
            // When the client's a() check returns false, the screen reports the client as not
            // ready and leaves instead of querying.
            if (billingActivity.billingClient.a()) {

                // Works on its own copy of productIds, so the loop below never iterates the
                // activity's collection directly.
                ArrayList<String> productIdList = new ArrayList<>(billingActivity.productIds);
                SkuDetailsCallback skuDetailsCallback = new SkuDetailsCallback(billingActivity);
                // The cast requires billingClient to be a BillingClientImpl; any other
                // implementation throws ClassCastException here.
                BillingClientImpl client = (BillingClientImpl) billingActivity.billingClient;
                BillingResult result;
                // If a() fails at this point, BillingResults.l goes to the callback at the end and
                // no task is scheduled.
                if (!client.a()) {
                    result = BillingResults.l;
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingLogger.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = BillingResults.f;
                } else {
                    ArrayList<SkuProduct> skuList = new ArrayList<>();
                    for (String productId : productIdList) {
                        // TextUtils.isEmpty is true for null or "", so one such id throws
                        // IllegalArgumentException before anything is scheduled and stops the
                        // lookup of every product.
                        if (TextUtils.isEmpty(productId)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuList.add(new SkuProduct(productId));
                    }
                    // The callback receives the result once the query has been scheduled
                    if (client.e(new SkuDetailsQueryTask(client, "inapp", skuList, skuDetailsCallback), 30000L,
                            new BillingTimeoutTask(skuDetailsCallback)) != null) {
                        // A non-null return from e ends the method without calling the callback
                        // here; the query task and the timeout task were both built with that
                        // callback.
                        return;
                    }
                    // When e returns null, the client's b() supplies the result, which is reported
                    // like the other unscheduled cases.
                    result = client.b();
                }
                // Shared exit for the unscheduled cases: the callback gets the chosen result with
                // null as its second argument.
                skuDetailsCallback.a(result, null);

            } else {
                // Status text and toast show the same string, then MainActivity is started before
                // this screen is finished.
                billingActivity.statusText.setText(R.string.billing_client_not_ready);
                Toast.makeText(billingActivity, billingActivity.getString(R.string.billing_client_not_ready), Toast.LENGTH_SHORT).show();
                billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
                billingActivity.finish();
            }
        } else {
            // Failed connection: same exit as the not-ready case, with the failure message.
            billingActivity.statusText.setText(R.string.connection_to_billing_failed);
            Toast.makeText(billingActivity, billingActivity.getString(R.string.connection_to_billing_failed), Toast.LENGTH_SHORT).show();
            billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
            billingActivity.finish();
        }
    }

    /**
     * Callback a() takes the same exit as a failed connection, with the disconnected message.
     */
    @Override
    public void a() {

        billingActivity.statusText.setText(R.string.disconnected_from_billing);
        Toast.makeText(billingActivity, billingActivity.getString(R.string.disconnected_from_billing), Toast.LENGTH_SHORT).show();
        billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
        billingActivity.finish();
    }
}
