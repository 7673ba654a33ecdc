// Stand-in for com.google.android.gms.ads.AdError: an ad error and its message (b).
package com.google.android.gms.ads;

public class AdError {
    public String b;
}
