// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (a is onInitializationComplete).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Abstract in the SDK; here it is a default that calls a.
     */
    default void onInitializationComplete(InitializationStatus status) {
        a(status);
    }

    default void a(InitializationStatus status) {
    }
}
