package app.handlers;

import android.app.Activity;

/**
 * Holds the activity that a dialog button of kind 2 (BugReportClickListener) finishes.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
