/*
 * Click handler that starts the TextScanner activity from the main activity through an explicit
 * intent carrying no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.TextScanner;

public class OpenTextScannerListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenTextScannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TextScanner.class);
        activity.startActivity(intent);
    }
}
