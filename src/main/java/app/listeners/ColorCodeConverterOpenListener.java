/*
 * A click listener that opens the ColorCodeConverter screen. The stored MainActivity is both the
 * intent's context and the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.ColorCodeConverter;
import com.cydelor.minitools.MainActivity;

public class ColorCodeConverterOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ColorCodeConverterOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondaryActivity = new Intent(activity, ColorCodeConverter.class);
        activity.startActivity(secondaryActivity);
    }
}
