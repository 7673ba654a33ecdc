// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (r is onPurchasesUpdated).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void r(BillingResult result, List<Purchase> purchases);
}
