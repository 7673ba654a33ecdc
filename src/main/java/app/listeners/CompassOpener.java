/*
 * Click handler that starts CompassActivity from the stored MainActivity, which serves both as the
 * Intent's context and as the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.CompassActivity;
import com.cydelor.minitools.MainActivity;

public class CompassOpener implements View.OnClickListener {

    public final MainActivity activity;

    public CompassOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CompassActivity.class);
        activity.startActivity(intent);
    }
}
