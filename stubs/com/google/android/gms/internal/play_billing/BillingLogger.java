// Stand-in for the billing library's logger (a verbose, b warning).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class BillingLogger {
    public static void a(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void b(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }
}
