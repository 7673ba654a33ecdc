// Stand-in for com.google.android.gms.common.api.ApiException: a failed API call and its Status (p, status).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status p;
    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status.statusCode));
        this.p = status;
        this.status = status;
    }
}
