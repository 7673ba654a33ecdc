// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd: no interstitial is ever loaded, so no instance exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** No ad is ever served: the callback is never handed an ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }

    public abstract void show(Activity activity);
}
