// Stand-in for Play Core's provider interface that hands out the AppUpdateManager.
package com.google.android.play.core.appupdate;

public interface UpdateManagerSource {
    Object get();
}
