package listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.MainActivity;

/**
 * The "I got it" button of MainActivity's rewarded-ad prompt: the prompt's launch count and first
 * launch time start again from zero, so it comes back after the same wait, and the dialog closes.
 */
public class RewardedAdDismissListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;

    public RewardedAdDismissListener(MainActivity activity, SharedPreferences.Editor editor, AlertDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putLong("mt_rewardedAd_appLaunchCount", 0);
        editor.putLong("mt_rewardedAd_appDateFirstLaunch", 0);
        editor.apply();
        dialog.dismiss();
    }
}
