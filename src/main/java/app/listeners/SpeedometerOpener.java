/*
 * Click handler that starts SpeedometerActivity from the stored MainActivity, which serves both as
 * the Intent's context and as the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.SpeedometerActivity;

public class SpeedometerOpener implements View.OnClickListener {

    public final MainActivity activity;

    public SpeedometerOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SpeedometerActivity.class);
        activity.startActivity(intent);
    }
}
