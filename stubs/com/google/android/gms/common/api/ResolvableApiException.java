// Stand-in for com.google.android.gms.common.api.ResolvableApiException: a failure the user can fix through the status's resolution screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        status.startResolutionForResult(activity, requestCode);
    }
}
