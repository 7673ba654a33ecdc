// Stand-in for com.google.android.gms.common.api.Api: a Play services API.
package com.google.android.gms.common.api;

public final class Api {
}
