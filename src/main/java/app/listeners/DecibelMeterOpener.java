/*
 * Click handler that starts the DecibelMeter screen from the stored MainActivity, which serves
 * both as the Intent's context and as the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.DecibelMeter;
import com.cydelor.minitools.MainActivity;

public class DecibelMeterOpener implements View.OnClickListener {
    public final MainActivity activity;

    public DecibelMeterOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DecibelMeter.class);
        activity.startActivity(intent);
    }
}
