// Stand-in for an obfuscated ads mediation (RTB) interface that TaggedHolder declares; it has no members.
package com.google.android.gms.ads.mediation.rtb;

public interface a_2 {
}
