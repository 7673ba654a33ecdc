// Stand-in for com.google.android.gms.location.LocationSettingsResult: the status of a location settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public class LocationSettingsResult {
    public final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }
}
