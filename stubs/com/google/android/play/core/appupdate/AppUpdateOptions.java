// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions: which update type is asked for (0 flexible, 1 immediate).
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public static final int IMMEDIATE = 1;

    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** Default options for an update type (defaultOptions). */
    public static AppUpdateOptions fromValue(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
