// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus: the (empty) state of the ad SDK after initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
