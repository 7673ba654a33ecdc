// Stand-in for com.google.android.gms.common.ConnectionResult: why a Play services connection failed (no connection is ever made here).
package com.google.android.gms.common;

public class ConnectionResult {
}
