// Stand-in for com.android.billingclient.api.BillingFlowParams: the product a purchase flow is started for.
package com.android.billingclient.api;

public class BillingFlowParams {
    public final SkuDetails skuDetails;

    public BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
