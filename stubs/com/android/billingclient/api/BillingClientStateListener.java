// Stand-in for com.android.billingclient.api.BillingClientStateListener (b is onBillingSetupFinished, a is onBillingServiceDisconnected).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void b(BillingResult result);

    void a();
}
