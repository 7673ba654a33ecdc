package listeners;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar action that asks for the fine location permission again (request code 67, the one the
 * sun and moon screens check) and closes the snackbar.
 */
public class AllowLocationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Snackbar snackbar;

    public AllowLocationClickListener(Activity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 67);
        snackbar.dismiss();
    }
}
