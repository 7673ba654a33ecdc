/*
 * On click, asks the activity's update controller to finish an update for this app's package. With
 * no controller connection it reports the update as unavailable. Otherwise it logs completeUpdate
 * and posts an UpdateCompleteTask on that connection, passing one TaggedHolder as both of its
 * holder arguments.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateController;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.core2.TaggedHolder;
import com.google.android.play.core.appupdate.UpdateCompleteTask;
import com.google.android.gms.tasks.Task;
import com.cydelor.minitools.MainActivity;

public final class UpdateButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        AppUpdateManager manager = activity.appUpdateManager;
        // A null manager makes the click do nothing.
        if (manager != null) {
            String packageName = manager.context.getPackageName();
            if (manager.controller.connection == null) {
                AppUpdateController.reportUnavailable();
                return;
            }
            AppUpdateController.logger.log(4, "completeUpdate(%s)", new Object[]{packageName});
            TaggedHolder taskCompletionSource = new TaggedHolder(23);
            manager.controller.connection.post(new UpdateCompleteTask(manager.controller, taskCompletionSource, taskCompletionSource, packageName));
            final Task appUpdateInfo = (Task) taskCompletionSource.target;
        }
    }

    public UpdateButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}
