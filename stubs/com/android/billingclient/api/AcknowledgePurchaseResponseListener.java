// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (a is onAcknowledgePurchaseResponse).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void a(BillingResult result);
}
