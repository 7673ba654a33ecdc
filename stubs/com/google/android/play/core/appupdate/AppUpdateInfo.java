// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo: update availability and install status (resultCode); no update is offered, so there is no intent to start one.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public final int availability;
    public final int resultCode;

    public AppUpdateInfo(int availability, int installStatus) {
        this.availability = availability;
        this.resultCode = installStatus;
    }

    /** The intent that starts an update of the given type: none, as no update is offered. */
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        return null;
    }
}
