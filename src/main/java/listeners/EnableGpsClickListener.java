package listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar action that opens the system location settings, where GPS can be switched on, and
 * closes the snackbar.
 */
public class EnableGpsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Snackbar snackbar;

    public EnableGpsClickListener(Activity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        snackbar.dismiss();
    }
}
