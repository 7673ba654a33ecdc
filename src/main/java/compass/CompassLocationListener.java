package compass;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.cydelor.minitools.CompassActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Location listener of the compass screen (kind 0, its only use): each fix fills the latitude,
 * longitude and place name; a provider change clears the three texts until the next fix.
 */
public class CompassLocationListener implements LocationListener {
    public final CompassActivity activity;
    public final int kind;

    public CompassLocationListener(CompassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.currentLatitude = location.getLatitude();
        activity.currentLongitude = location.getLongitude();
        // Up to five fraction digits with locale separators, e.g. 48.8583701 shows as 48.85837.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(5);
        activity.latitudeView.setText(format.format(activity.currentLatitude));
        activity.longitudeView.setText(format.format(activity.currentLongitude));

        List<Address> addresses = null;
        try {
            addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(activity.currentLatitude, activity.currentLongitude, 1);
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
            activity.locationView.setText(place == null ? "" : place);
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
        activity.latitudeView.setText("");
        activity.longitudeView.setText("");
        activity.locationView.setText("");
    }
}
