// Stand-in for Play Core's completeUpdate request: run on the update service connection, which this stand-in never has.
package com.google.android.play.core.appupdate;

public class UpdateCompleteTask implements Runnable {
    public UpdateCompleteTask(AppUpdateController controller, Object completion, Object listenerCompletion, String packageName) {
    }

    @Override
    public void run() {
        AppUpdateController.reportUnavailable();
    }
}
