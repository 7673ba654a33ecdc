package compass;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.CompassActivity;

import app.listeners.CompassLocationPermissionListener;

/**
 * Snackbar action of the compass screen. Kind 0 (OKAY on the calibration hint) dismisses the
 * snackbar; kind 1 (ALLOW on the location hint) asks for fine location through
 * CompassLocationPermissionListener, which also dismisses it.
 */
public class SnackbarActionListener implements View.OnClickListener {
    public final CompassActivity activity;
    public final Snackbar snackbar;
    public final int kind;

    public SnackbarActionListener(CompassActivity activity, Snackbar snackbar, int kind) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new CompassLocationPermissionListener(activity, snackbar).onClick(view);
        } else {
            snackbar.dismiss();
        }
    }
}
