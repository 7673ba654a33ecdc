// Stand-in for com.google.android.gms.ads.FullScreenContentCallback: full-screen ad events (a dismissed, b failed to show, c shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b(AdError error) {
    }

    public void c() {
    }
}
