package app.listeners;

import android.content.IntentSender;

import com.cydelor.minitools.SunMoonPathInflater;

import api.ApiException;
import api.ResolvableApiException;
import location.LocationSettingsResponse;
import tasks.ApiTask;
import tasks.LocationCheckCallback;

public class SunMoonResolutionListener implements LocationCheckCallback {
    public final SunMoonPathInflater inflater;

    public SunMoonResolutionListener(SunMoonPathInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void checkLocationSettings(ApiTask locationSettingsResponseTask) {
        try {
            LocationSettingsResponse response = (LocationSettingsResponse) locationSettingsResponseTask.getResult(ApiException.class);
        } catch (ApiException exception) {
            // Only status code 6 starts a resolution flow. Any other code is ignored.
            switch (exception.status.statusCode) {
                case 6:
                    try {
                        // Code 6 is assumed to come as a ResolvableApiException. The flow is
                        // started from inflater with request code 1.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(inflater, 1);
                    } catch (IntentSender.SendIntentException e) { }
                    break;
            }
        }
    }
}
