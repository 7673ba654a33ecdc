package updatecheck;

import com.cydelor.minitools.MainActivity;
import com.google.android.play.core.install.model.InstallStatus;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Checks the update state again on every MainActivity.onResume: an update that finished
 * downloading while the app was away is offered for restart.
 */
public class ResumeUpdateListener implements OnSuccessListener {
    public final MainActivity mainActivity;

    public ResumeUpdateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // resultCode holds the install status, as in AppUpdateResultListener.
        if (updateInfo.resultCode == InstallStatus.DOWNLOADED) {
            mainActivity.showUpdateSnackbar();
        }
    }
}
