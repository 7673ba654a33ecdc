package listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.ProVsLite;

/**
 * The unlock button of MainActivity's rewarded-ad prompt: the prompt is not shown again, and
 * ProVsLite opens, where the rewarded ad can be watched.
 */
public class RewardedAdUnlockListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;

    public RewardedAdUnlockListener(MainActivity activity, SharedPreferences.Editor editor, AlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("mt_rewardedAd_neverShowTextDialog", true);
        editor.apply();
        dialog.dismiss();
        // Like the remove_ads menu item: MainActivity closes and ProVsLite starts.
        activity.finish();
        activity.startActivity(new Intent(activity, ProVsLite.class));
    }
}
