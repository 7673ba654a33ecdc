/*
 * A click listener that opens the MorseCodeConverter screen. The stored MainActivity is both the
 * intent's context and the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.MorseCodeConverter;

public class MorseCodeOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MorseCodeOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondaryActivity = new Intent(activity, MorseCodeConverter.class);
        activity.startActivity(secondaryActivity);
    }
}
