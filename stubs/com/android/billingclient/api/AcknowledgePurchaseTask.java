// Stand-in for the billing library's acknowledge request: no billing service answers it, so it reports the service disconnected.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class AcknowledgePurchaseTask implements Callable<Void> {
    public final BillingClientImpl client;
    public final AcknowledgePurchaseParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseTask(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(BillingResults.l);
            }
        });
        return null;
    }
}
