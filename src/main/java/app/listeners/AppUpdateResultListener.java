/*
 * Handles the result of an app update check. If availability is 2 and update options built from
 * value 0 yield a pending intent, that intent's sender is launched for a result with request code
 * 11. Otherwise, if the result code is 11, the main activity shows its update snackbar. Any other
 * result is only logged.
 */
package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import com.cydelor.minitools.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public class AppUpdateResultListener implements OnSuccessListener {
    public final MainActivity mainActivity;

    public AppUpdateResultListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        if (updateInfo.availability == 2 &&
                updateInfo.getPendingIntent(AppUpdateOptions.fromValue(0)) != null) {
            try {
                // Throws NullPointerException if the activity's update manager is unset; the catch
                // below handles only SendIntentException.
                Objects.requireNonNull(mainActivity.appUpdateManager);
                AppUpdateOptions updateType = AppUpdateOptions.fromValue(0);
                if (updateInfo.getPendingIntent(updateType) == null) {
                    return;
                }
                // The null fill-in intent, zero flags and null options launch the sender
                // unchanged.
                mainActivity.startIntentSenderForResult(
                        updateInfo.getPendingIntent(updateType).getIntentSender(),
                        11, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.resultCode == 11) {
            mainActivity.showUpdateSnackbar();
        } else {
            Log.e("InAppBilling", "checkForAppUpdateAvailability: something else");
        }
    }
}
