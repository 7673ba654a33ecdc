// Stand-in for the billing library's fixed results (b feature not supported, c billing unavailable, d already connecting, f empty SKU type, i invalid token, k OK, l service disconnected).
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult b = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult f = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult i = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
}
