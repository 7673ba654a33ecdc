// Stand-in for com.android.billingclient.api.Purchase: a purchase as the store's JSON (c); none ever comes here.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public JSONObject c;
}
