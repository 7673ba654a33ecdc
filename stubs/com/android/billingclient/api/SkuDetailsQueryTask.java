// Stand-in for the billing library's product details request: no billing service ever runs it.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsQueryTask implements Callable<Void> {
    public SkuDetailsQueryTask(BillingClientImpl client, String skuType, List<SkuProduct> products, SkuDetailsResponseListener listener) {
    }

    @Override
    public Void call() {
        return null;
    }
}
