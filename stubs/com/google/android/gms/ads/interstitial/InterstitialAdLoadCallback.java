// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((Object) ad);
    }

    public void onAdLoaded(Object ad) {
        b(ad);
    }
}
