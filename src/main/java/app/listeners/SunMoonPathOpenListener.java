/*
 * A click listener that opens the SunMoonPathInflater screen. The stored MainActivity is both the
 * intent's context and the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.SunMoonPathInflater;

public class SunMoonPathOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SunMoonPathOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondaryActivity = new Intent(activity, SunMoonPathInflater.class);
        activity.startActivity(secondaryActivity);
    }
}
