// Stand-in for the billing library's per-SKU entry of a product details query.
package com.android.billingclient.api;

public class SkuProduct {
    public final String sku;

    public SkuProduct(String sku) {
        this.sku = sku;
    }
}
