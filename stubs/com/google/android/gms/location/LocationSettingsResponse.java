// Stand-in for com.google.android.gms.location.LocationSettingsResponse: the result of a passed location settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    public LocationSettingsResponse(LocationSettingsResult result) {
    }
}
