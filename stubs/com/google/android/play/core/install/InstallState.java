// Stand-in for com.google.android.play.core.install.InstallState: the install status (a) of an update in progress.
package com.google.android.play.core.install;

public class InstallState {
    public final int a;

    public InstallState(int installStatus) {
        a = installStatus;
    }
}
