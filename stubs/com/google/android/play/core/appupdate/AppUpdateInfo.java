// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo: update availability, install status (resultCode) and the intents that start each update type.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public final int availability;
    public final int resultCode;
    public final PendingIntent flexibleUpdateIntent;
    public final PendingIntent immediateUpdateIntent;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent flexibleUpdateIntent, PendingIntent immediateUpdateIntent) {
        this.availability = availability;
        this.resultCode = installStatus;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    /** The intent that starts an update of the given type, or null when that type is not allowed. */
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        return options.appUpdateType == AppUpdateOptions.IMMEDIATE ? immediateUpdateIntent : flexibleUpdateIntent;
    }
}
