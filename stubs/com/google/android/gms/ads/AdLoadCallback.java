// Stand-in for com.google.android.gms.ads.AdLoadCallback: load result of a full-screen ad (a failed, b loaded).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
        a(error);
    }

    public void a(LoadAdError error) {
    }

    public void b(Object ad) {
    }
}
