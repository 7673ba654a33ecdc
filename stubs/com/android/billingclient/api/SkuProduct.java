// Stand-in for the billing library's per-SKU entry of a product details query.
package com.android.billingclient.api;

public class SkuProduct {
    public SkuProduct(String sku) {
    }
}
