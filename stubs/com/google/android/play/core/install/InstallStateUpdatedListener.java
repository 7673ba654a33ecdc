// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener: told each InstallState change.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
