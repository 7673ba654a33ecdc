// Stand-in for the billing library's timeout callback of a request: no request ever runs here, so it never fires.
package com.android.billingclient.api;

public class BillingTimeoutTask implements Runnable {
    public BillingTimeoutTask(AcknowledgePurchaseResponseListener listener) {
    }

    public BillingTimeoutTask(SkuDetailsResponseListener listener) {
    }

    @Override
    public void run() {
    }
}
