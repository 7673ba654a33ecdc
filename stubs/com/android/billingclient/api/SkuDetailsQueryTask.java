// Stand-in for the billing library's product details request: no billing service answers it, so it reports the service disconnected and no details.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsQueryTask implements Callable<Void> {
    public final BillingClientImpl client;
    public final String skuType;
    public final List<SkuProduct> products;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, String skuType, List<SkuProduct> products, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.products = new ArrayList<>(products);
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(BillingResults.l, null);
            }
        });
        return null;
    }
}
