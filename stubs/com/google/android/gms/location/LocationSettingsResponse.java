// Stand-in for com.google.android.gms.location.LocationSettingsResponse: the result of a passed location settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    public final LocationSettingsResult result;

    public LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }
}
