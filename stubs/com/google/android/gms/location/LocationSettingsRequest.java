// Stand-in for com.google.android.gms.location.LocationSettingsRequest: the location requests whose settings are to be checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> locationRequests;

    public LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.locationRequests = new ArrayList<>(locationRequests);
    }
}
