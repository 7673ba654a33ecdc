// Stand-in for an obfuscated Play services internal class that DispatchWrapper (kind 7) wraps.
package com.google.android.gms.common.api.internal;

public class b_2 {
}
