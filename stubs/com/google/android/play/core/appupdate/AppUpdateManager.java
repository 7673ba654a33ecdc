// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager: no Play Store is reachable, so no update is ever available and none can be installed.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppUpdateManager {
    /** The install state listeners. */
    public static class ListenerRegistry {
        public final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

        public synchronized void unregister(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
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
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN, null, null));
    }
}
