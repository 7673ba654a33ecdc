package shared;

import android.view.View;

import com.cydelor.minitools.SunMoonPathActivity;
import com.google.android.material.snackbar.Snackbar;

import listeners.AllowLocationClickListener;
import listeners.EnableGpsClickListener;

/**
 * Snackbar action of the sun and moon screen: kind 0 asks for the location permission, kind 1
 * opens the location settings.
 */
public class SnackbarActionListener implements View.OnClickListener {
    public final SunMoonPathActivity activity;
    public final Snackbar snackbar;
    public final int kind;

    public SnackbarActionListener(SunMoonPathActivity activity, Snackbar snackbar, int kind) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new AllowLocationClickListener(activity, snackbar).onClick(view);
        } else {
            new EnableGpsClickListener(activity, snackbar).onClick(view);
        }
    }
}
