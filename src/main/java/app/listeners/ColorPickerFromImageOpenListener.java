/*
 * A click listener that opens the ColorPickerFromImage screen. The stored MainActivity is both the
 * intent's context and the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.ColorPickerFromImage;
import com.cydelor.minitools.MainActivity;

public class ColorPickerFromImageOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ColorPickerFromImageOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondaryActivity = new Intent(activity, ColorPickerFromImage.class);
        activity.startActivity(secondaryActivity);
    }
}
