// Stand-in for com.android.billingclient.api.SkuDetails: a product's details as the store's JSON; none ever come here.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    public JSONObject json;
}
