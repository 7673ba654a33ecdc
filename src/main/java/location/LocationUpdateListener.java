package location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;

import com.cydelor.minitools.SunMoonPathActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Location listener of the sun and moon screen: each fix fills the latitude, longitude and place
 * name and hides the progress bars; a provider change clears the three texts.
 */
public class LocationUpdateListener implements LocationListener {
    public final SunMoonPathActivity activity;
    public final int kind;

    public LocationUpdateListener(SunMoonPathActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        activity.latitudeProgress.setVisibility(View.GONE);
        activity.longitudeProgress.setVisibility(View.GONE);
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(5);
        activity.latitudeText.setText(format.format(activity.latitude));
        activity.longitudeText.setText(format.format(activity.longitude));

        List<Address> addresses = null;
        try {
            addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(activity.latitude, activity.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            // Place name: locality, then premises, then sub-admin area, then admin area.
            Address address = addresses.get(0);
            String place = address.getLocality();
            if (place == null) {
                place = address.getPremises();
            }
            if (place == null) {
                place = address.getSubAdminArea();
            }
            if (place == null) {
                place = address.getAdminArea();
            }
            activity.locationText.setText(place == null ? "" : place);
        }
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
