// Stand-in for com.google.android.gms.location.SettingsClient: checks the requested location settings against the device's LocationManager providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    public final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Passes when a provider fit for every request is on: GPS for high accuracy, GPS or network
     * otherwise. Else fails with a resolution that opens the location settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest r : request.locationRequests) {
            if (r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? !gps
                    : r.priority != LocationRequest.PRIORITY_NO_POWER && !gps && !network) {
                satisfied = false;
            }
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(new Status(0, null))));
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, resolution)));
    }
}
