// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager: no Play Store is reachable, so no update is ever available and none can be installed.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    /** The install state listeners: none is ever registered, as no update is ever installed. */
    public static class ListenerRegistry {
        public void unregister(InstallStateUpdatedListener listener) {
        }
    }

    public final Context context;
    public final AppUpdateController controller;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public AppUpdateManager(Context context) {
        this.context = context;
        this.controller = new AppUpdateController();
    }

    /** The update state: no update available, nothing being installed. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }
}
