/*
 * A completion listener for a location settings check made for SunMoonPathInflater. If the check
 * succeeds, nothing more happens. If the settings need a user-fixable change, it opens the system
 * resolution dialog. That dialog's outcome goes to the inflater activity's onActivityResult under
 * request code 1.
 */
package app.listeners;

import android.content.IntentSender;

import com.cydelor.minitools.SunMoonPathInflater;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class SunMoonResolutionListener implements OnCompleteListener<LocationSettingsResponse> {
    public final SunMoonPathInflater inflater;

    public SunMoonResolutionListener(SunMoonPathInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> locationSettingsResponseTask) {
        checkLocationSettings(locationSettingsResponseTask);
    }

    public void checkLocationSettings(Task<LocationSettingsResponse> locationSettingsResponseTask) {
        try {
            // getResult rethrows a task failure of type ApiException, which moves control to the
            // status check below. The response itself is only fetched.
            LocationSettingsResponse response = locationSettingsResponseTask.getResult(ApiException.class);
        } catch (ApiException exception) {
            // Only RESOLUTION_REQUIRED (6) starts a resolution flow. Any other code is ignored.
            switch (exception.status.statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // That code is assumed to come as a ResolvableApiException. The flow is
                        // started from inflater with request code 1.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(inflater, 1);
                    } catch (IntentSender.SendIntentException e) { }
                    break;
            }
        }
    }
}
