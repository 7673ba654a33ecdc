// Stand-in for the ads library's internal flag holder: e is the flag preferences that TaggedHolder (kind 11) reads the configuration from.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class d_2 {
    public SharedPreferences e;
}
