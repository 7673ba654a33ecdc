// Stand-in for com.google.android.gms.ads.AdListener: banner events (a clicked, b closed, c failed to load, e loaded, f opened).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
        a();
    }

    public void onAdClosed() {
        b();
    }

    public void onAdFailedToLoad(LoadAdError error) {
        c(error);
    }

    public void onAdLoaded() {
        e();
    }

    public void onAdOpened() {
        f();
    }

    public void a() {
    }

    public void b() {
    }

    public void c(LoadAdError error) {
    }

    public void e() {
    }

    public void f() {
    }
}
