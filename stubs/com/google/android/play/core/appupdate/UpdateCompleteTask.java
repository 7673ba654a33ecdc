// Stand-in for Play Core's completeUpdate request: run on the update service connection, which this stand-in never has.
package com.google.android.play.core.appupdate;

public class UpdateCompleteTask implements Runnable {
    public final AppUpdateController controller;
    public final Object completion;
    public final Object listenerCompletion;
    public final String packageName;

    public UpdateCompleteTask(AppUpdateController controller, Object completion, Object listenerCompletion, String packageName) {
        this.controller = controller;
        this.completion = completion;
        this.listenerCompletion = listenerCompletion;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUpdateController.reportUnavailable();
    }
}
