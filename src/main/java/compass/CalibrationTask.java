package compass;

import com.google.android.material.snackbar.Snackbar;
import com.cydelor.minitools.CompassActivity;

import java.util.TimerTask;

/**
 * Sets how long the calibration hint stays. Kind 0 (first visit) keeps it up until OKAY is
 * pressed; kind 1 (later visits) lets it go after the long duration. The timer thread hands the
 * work to the UI thread, where show() again makes a shown snackbar take the new duration.
 */
public class CalibrationTask extends TimerTask {
    public final CompassActivity activity;
    public final Snackbar snackbar;
    public final int kind;

    public CalibrationTask(CompassActivity activity, Snackbar snackbar, int kind) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                snackbar.setDuration(kind == 0 ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }
}
