// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions: the options of an update of one type (0 flexible, 1 immediate); no update is ever offered here.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /** Default options for an update type (defaultOptions). */
    public static AppUpdateOptions fromValue(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
