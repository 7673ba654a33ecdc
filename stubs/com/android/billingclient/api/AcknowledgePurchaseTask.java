// Stand-in for the billing library's acknowledge request: no billing service ever runs it.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class AcknowledgePurchaseTask implements Callable<Void> {
    public AcknowledgePurchaseTask(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    }

    @Override
    public Void call() {
        return null;
    }
}
