/*
 * Wraps one billing client per instance and routes its callbacks. A successful setup starts a
 * product-detail query. Detail answers fill skuDetails and the shared BillingPrices. Purchase
 * updates either get acknowledged or reopen the billing screen with a message, and a successful
 * acknowledgement stores the held plan in j4.ThemeStore. kind decides what is queried: 0 asks only
 * for the in-app lifetime product, 2 only for the two subscriptions, and 1 for both.
 * pendingProductId links each purchase or acknowledgement back to the plan whose key gets stored.
 */
package l9;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseTask;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingTimeoutTask;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsQueryTask;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuProduct;

import com.cydelor.minitools.Billing.BillingActivity;
import com.cydelor.minitools.R;

import j4.BillingPrices;
import j4.ThemeStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One billing client of BillingActivity. kind 0: the lifetime product (in-app), 1: the client that
 * reads all plan prices, 2: the 3-month and yearly subscriptions. A held plan is stored in
 * j4.ThemeStore once the store has acknowledged its purchase.
 */
public class BillingHelper implements BillingClientStateListener, PurchasesUpdatedListener,
        SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * The queries ask for these ids, and the detail and purchase callbacks match the store's
     * answers against them; storeKey maps each one to its preference key.
     */
    public static final String THREE_MONTHS_ID = "minitools_3months_subscription";
    public static final String YEARLY_ID = "minitools_1year_subscription";
    public static final String LIFETIME_ID = "minitools_inapp_product";

    public final Context context;
    public final BillingActivity activity;
    public final int kind;
    public final BillingClientImpl billingClient;
    /**
     * Filled from detail answers and keyed by productId, with later answers overwriting earlier
     * ones. purchase looks the product up here, so nothing can be bought before its details have
     * arrived.
     */
    public final Map<String, SkuDetails> skuDetails = new HashMap<>();
    // the product whose purchase or restore is under way
    public String pendingProductId;

    public BillingHelper(Context context, BillingActivity activity, int kind) {
        this.context = context;
        this.activity = activity;
        this.kind = kind;
        this.billingClient = new BillingClientImpl(null, context, this);
    }

    /** Plan code (0 three months, 1 yearly, 2 lifetime) to product id. */
    public static String productId(int plan) {
        // Any code other than 0 or 1 maps to the lifetime id; for example, productId(5) gives
        // LIFETIME_ID.
        return plan == 0 ? THREE_MONTHS_ID : plan == 1 ? YEARLY_ID : LIFETIME_ID;
    }

    /**
     * The three start methods do the same thing. The setup answer arrives in b, which runs the
     * first query.
     */
    public void startBillingClientConnection() {
        billingClient.startConnection(this);
    }

    public void startPurchaseConnection() {
        billingClient.startConnection(this);
    }

    public void startSubscriptionConnection() {
        billingClient.startConnection(this);
    }

    // On resume the product details are read again, as prices may have changed meanwhile.
    public void resumeBillingClient() {
        queryDetails();
    }

    public void resumePurchase() {
        queryDetails();
    }

    public void resumeSubscription() {
        queryDetails();
    }

    public void queryDetails() {
        // Nothing is queried unless billingClient.a() holds. A successful setup in b calls
        // queryDetails again, so skipping here loses nothing.
        if (!billingClient.a()) {
            return;
        }
        if (kind != 2) {
            query("inapp", LIFETIME_ID);
        }
        if (kind != 0) {
            query("subs", THREE_MONTHS_ID, YEARLY_ID);
        }
    }

    public void query(String skuType, String... ids) {
        // Each id becomes one product entry. The query task and the 30 000 ms timeout task are
        // both given this object as their listener.
        List<SkuProduct> products = new ArrayList<>();
        for (String id : ids) {
            products.add(new SkuProduct(id));
        }
        billingClient.e(new SkuDetailsQueryTask(billingClient, skuType, products, this), 30000L,
                new BillingTimeoutTask((SkuDetailsResponseListener) this));
    }

    /**
     * Starts the store's purchase flow for the product; false when it cannot start. A plan that is
     * already held comes back as ITEM_ALREADY_OWNED, which restores it.
     */
    public boolean purchase(String productId) {
        SkuDetails details = skuDetails.get(productId);
        // A missing details entry (not received yet, or an unknown id) gives the same not-ready
        // toast as a failed client check.
        if (!billingClient.a() || details == null) {
            Toast.makeText(activity, R.string.billing_client_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Set before the flow launches, so that the result-7 branch of r and the acknowledgement
        // callback know which plan to store. A failed launch leaves it set.
        pendingProductId = productId;
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
        // Any result.a other than 0 makes the call return false, which callers use to restore
        // their UI; for example, RestoreClickListener brings its link back.
        if (result.a != 0) {
            Toast.makeText(activity, R.string.unable_to_process_billing, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void b(BillingResult result) {
        // On failure the error is only logged. No details or prices come in, so purchase keeps
        // showing the not-ready toast until a later connection succeeds.
        if (result.a == 0) {
            queryDetails();
        } else {
            Log.d("InAppBilling", "BillingHelper " + kind + ": setup failed: " + result.debugMessage);
        }
    }

    @Override
    public void a() {
        Log.d("InAppBilling", "BillingHelper " + kind + ": disconnected");
    }

    @Override
    public void a(BillingResult result, List<SkuDetails> details) {
        // Failed answers and null lists are ignored. currency is overwritten for each entry, so it
        // ends up holding the code of the last entry handled. An id outside the three constants is
        // cached but sets no price.
        if (result.a != 0 || details == null) {
            return;
        }
        for (SkuDetails detail : details) {
            String id = detail.json.optString("productId");
            skuDetails.put(id, detail);
            String price = detail.json.optString("price");
            BillingPrices.currency = detail.json.optString("price_currency_code");
            if (id.equals(THREE_MONTHS_ID)) {
                BillingPrices.threeMonthsPrice = price;
            } else if (id.equals(YEARLY_ID)) {
                BillingPrices.yearlyPrice = price;
            } else if (id.equals(LIFETIME_ID)) {
                BillingPrices.lifetimePrice = price;
            }
        }
    }

    @Override
    public void r(BillingResult result, List<Purchase> purchases) {
        // With a zero result, each purchased entry is handled in turn. An entry that is already
        // acknowledged goes straight to a(BillingResult); any other entry gets an acknowledgement
        // request, whose answer arrives there later.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // purchaseState 1 is PURCHASED; pending purchases wait for a later update
                if (purchase.c.optInt("purchaseState", 0) != 1) {
                    continue;
                }
                // Taken from the purchase itself, so the store's product id, not the one launched,
                // decides which plan key gets set.
                pendingProductId = purchase.c.optString("productId");
                if (purchase.c.optBoolean("acknowledged", false)) {
                    // A made-up zero result reuses the acknowledgement path, which stores the plan
                    // and reopens the screen.
                    a(new BillingResult(0, ""));
                } else {
                    AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                    params.a = purchase.c.optString("purchaseToken");
                    billingClient.e(new AcknowledgePurchaseTask(billingClient, params, this), 30000L,
                            new BillingTimeoutTask((AcknowledgePurchaseResponseListener) this));
                }
            }
        } else if (result.a == 7 && pendingProductId != null) {
            // Result 7 with a pending product stores the plan as held without any new purchase;
            // the restore links rely on this.
            ThemeStore.setSubscription(context, storeKey(pendingProductId), true);
            relaunch(context.getString(R.string.premium_version_already_purchased));
        } else if (result.a == 1) {
            relaunch(context.getString(R.string.billing_cancelled));
        } else {
            // Every remaining case lands here with the error message, including a zero result that
            // comes with a null purchase list.
            relaunch(context.getString(R.string.unable_to_process_billing));
        }
    }

    /** The acknowledgement of the purchase of pendingProductId. */
    @Override
    public void a(BillingResult result) {
        // Only a zero result with a pending product stores the plan. A zero result with no pending
        // product still reopens the screen with the acknowledge error.
        if (result.a == 0 && pendingProductId != null) {
            ThemeStore.setSubscription(context, storeKey(pendingProductId), true);
            relaunch(context.getString(R.string.thank_you_successfully_upgraded_to_premium));
        } else {
            relaunch(context.getString(R.string.acknowledge_error));
        }
    }

    public static String storeKey(String productId) {
        // Ids other than the 3-month and yearly ones fall through to LIFETIME_KEY.
        return productId.equals(THREE_MONTHS_ID) ? ThemeStore.THREE_MONTHS_KEY
                : productId.equals(YEARLY_ID) ? ThemeStore.YEARLY_KEY : ThemeStore.LIFETIME_KEY;
    }

    // BillingActivity.isRelaunching lets only one of the three helpers restart the screen.
    public void relaunch(String message) {
        // The flag is static and is never cleared here, so once it is set, every later relaunch
        // from any helper returns early.
        if (BillingActivity.isRelaunching) {
            return;
        }
        BillingActivity.isRelaunching = true;
        BillingActivity.restartWithMessage(activity, message);
    }
}
