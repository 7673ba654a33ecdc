/*
 * Handles the rate button of the rating dialog. It shows a thank-you toast, opens the app's store
 * page, records that the dialog is not to be shown again, and dismisses it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;

public class RateAppClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public RateAppClickListener(MainActivity activity, SharedPreferences.Editor editor, AlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Toast fillToast = Toast.makeText( activity,  activity.getResources().getString( R.string.thank_you_for_your_support), Toast.LENGTH_SHORT );
            fillToast.show();
            // The market: URI opens the store app. If no app handles it, startActivity throws
            // ActivityNotFoundException, and the catch block opens the same page over https in a
            // browser. The toast has already been shown either way.
            Uri rateGooglePlay = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intentRating = new Intent(Intent.ACTION_VIEW, rateGooglePlay);
            activity.startActivity(intentRating);
        } catch (ActivityNotFoundException anf) {
            Uri rateGooglePlay = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent intentRate = new Intent(Intent.ACTION_VIEW, rateGooglePlay);
            activity.startActivity(intentRate);
        }
        // The flag is written after either branch, using the editor passed in by the caller.
        // apply() saves it in the background.
        editor.putBoolean("neverShowDialog", true);
        editor.apply();
        dialog.dismiss();
    }
}
