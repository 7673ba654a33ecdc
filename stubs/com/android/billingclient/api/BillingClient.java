// Stand-in for com.android.billingclient.api.BillingClient: the Play billing client (a is isReady).
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean a();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params);
}
