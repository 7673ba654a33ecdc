// Stand-in for com.google.android.gms.ads.AdRequest: an ad request (no targeting is ever sent).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
