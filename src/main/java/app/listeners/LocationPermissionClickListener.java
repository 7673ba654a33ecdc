/*
 * Snackbar action handler that requests fine-location permission for the MagneticFieldSensor
 * activity with request code 101, then dismisses the snackbar.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.MagneticFieldSensor;

public class LocationPermissionClickListener implements View.OnClickListener {

    public final MagneticFieldSensor sensor;
    public final Snackbar snackbar;

    public LocationPermissionClickListener(MagneticFieldSensor sensor, Snackbar snackbar) {
        this.sensor = sensor;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        // The answer arrives in the activity's onRequestPermissionsResult under code 101.
        androidx.core.app.ActivityCompat.requestPermissions(sensor,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                101);
        snackbar.dismiss();
    }
}
