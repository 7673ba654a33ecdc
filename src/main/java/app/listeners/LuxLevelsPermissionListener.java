package app.listeners;

import android.Manifest;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.LuxLevels;

import androidx.core.app.ActivityCompat;

/**
 * Listener that requests location permission when the user clicks the Snackbar action.
 */

public class LuxLevelsPermissionListener implements View.OnClickListener {

    public final LuxLevels luxLevels;
    public final Snackbar snackbar;

    public LuxLevelsPermissionListener(LuxLevels luxLevels, Snackbar snackbar) {
        this.luxLevels = luxLevels;
        this.snackbar = snackbar;
    }

    /**
     * Invoked when the Snackbar action button is clicked.
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(luxLevels, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 101);
        // The Snackbar is handled right after the request is made. Request code 101 comes back in
        // the activity's permission result callback.
        snackbar.dismiss();
    }
}
