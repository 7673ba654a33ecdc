// Stand-in for com.google.android.gms.common.api.CommonStatusCodes.
package com.google.android.gms.common.api;

/**
 * Keeps only one of the SDK's status codes.
 */
public class CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
}
