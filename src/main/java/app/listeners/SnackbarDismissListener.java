/*
 * Click handler that dismisses the snackbar it was built with, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.MagneticFieldSensor;

public class SnackbarDismissListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public SnackbarDismissListener(MagneticFieldSensor sensor, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
