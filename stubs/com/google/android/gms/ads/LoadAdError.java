// Stand-in for com.google.android.gms.ads.LoadAdError: the error of a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
