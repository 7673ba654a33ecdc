package app.listeners;

import android.Manifest;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.CompassActivity;

import androidx.core.app.ActivityCompat;

/**
 * Listener that requests fine location permission when the user taps the Snackbar button.
 * <p>
 * Triggers a runtime permission request and dismisses the Snackbar.
 */
public class CompassLocationPermissionListener implements View.OnClickListener {

    public final CompassActivity compassActivity;
    public final Snackbar snackbar;

    /**
     * Creates a listener for handling location permission requests from the Snackbar.
     *
     * @param compassActivity the hosting CompassActivity
     * @param snackbar        the Snackbar to dismiss after requesting permission
     */
    public CompassLocationPermissionListener(CompassActivity compassActivity, Snackbar snackbar) {
        this.compassActivity = compassActivity;
        this.snackbar = snackbar;
    }

    /**
     * Called when the Snackbar's action button is clicked.
     * <p>
     * Requests fine location permission and dismisses the Snackbar.
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Request code 101 identifies this request when the permission result comes back to the
        // activity's callback. The Snackbar is handled right after the request is made, without
        // waiting for the user's answer.
        ActivityCompat.requestPermissions(compassActivity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 101);
        snackbar.dismiss();
    }
}
