// Stand-in for com.google.android.gms.common.api.Api: names a Play services API.
package com.google.android.gms.common.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
