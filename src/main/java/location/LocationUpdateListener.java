package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;

import com.cydelor.minitools.SunMoonPathActivity;

import compass.CompassLocationListener;

/**
 * Location listener of the sun and moon screen: each fix fills the latitude, longitude and place
 * name and hides the progress bars; a provider change clears the three texts.
 */
public class LocationUpdateListener implements LocationListener {
    public final SunMoonPathActivity activity;

    public LocationUpdateListener(SunMoonPathActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        activity.latitudeProgress.setVisibility(View.GONE);
        activity.longitudeProgress.setVisibility(View.GONE);
        CompassLocationListener.showFix(activity, activity.latitude, activity.longitude, activity.latitudeText, activity.longitudeText, activity.locationText);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        clearTexts();
    }

    @Override
    public void onProviderDisabled(String provider) {
        clearTexts();
    }

    public void clearTexts() {
        activity.latitudeText.setText("");
        activity.longitudeText.setText("");
        activity.locationText.setText("");
    }
}
