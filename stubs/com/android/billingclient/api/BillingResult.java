// Stand-in for com.android.billingclient.api.BillingResult: a billing response code (a) and its debug message.
package com.android.billingclient.api;

public class BillingResult {
    public final int a;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.debugMessage = debugMessage;
    }
}
