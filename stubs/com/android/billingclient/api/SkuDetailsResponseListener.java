// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (a is onSkuDetailsResponse).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(BillingResult result, List<SkuDetails> skuDetails);
}
