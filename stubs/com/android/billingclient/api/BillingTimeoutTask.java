// Stand-in for the billing library's timeout callback: tells the waiting listener that the service timed out.
package com.android.billingclient.api;

public class BillingTimeoutTask implements Runnable {
    public final AcknowledgePurchaseResponseListener acknowledgeListener;
    public final SkuDetailsResponseListener skuDetailsListener;

    public BillingTimeoutTask(AcknowledgePurchaseResponseListener listener) {
        this.acknowledgeListener = listener;
        this.skuDetailsListener = null;
    }

    public BillingTimeoutTask(SkuDetailsResponseListener listener) {
        this.acknowledgeListener = null;
        this.skuDetailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.a(BillingResults.SERVICE_TIMEOUT);
        } else {
            skuDetailsListener.a(BillingResults.SERVICE_TIMEOUT, null);
        }
    }
}
