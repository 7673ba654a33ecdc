package compass;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.TextView;

import com.cydelor.minitools.CompassActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Location listener of the compass screen: each fix fills the latitude,
 * longitude and place name; a provider change clears the three texts until the next fix.
 */
public class CompassLocationListener implements LocationListener {
    public final CompassActivity activity;

    public CompassLocationListener(CompassActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.currentLatitude = location.getLatitude();
        activity.currentLongitude = location.getLongitude();
        showFix(activity, activity.currentLatitude, activity.currentLongitude, activity.latitudeView, activity.longitudeView, activity.locationView);
    }

    /**
     * Shows a fix, here and on the sun and moon screen: latitude and longitude, and the place name
     * of the first address found for them (left as it was when none is found).
     */
    public static void showFix(Context context, double latitude, double longitude, TextView latitudeView, TextView longitudeView, TextView locationView) {
        // Up to five fraction digits with locale separators, e.g. 48.8583701 shows as 48.85837.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(5);
        latitudeView.setText(format.format(latitude));
        longitudeView.setText(format.format(longitude));

        List<Address> addresses = null;
        try {
            addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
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
            locationView.setText(place == null ? "" : place);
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
