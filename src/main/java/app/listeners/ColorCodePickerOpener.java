/*
 * Click handler on the main screen that starts the ColorCodePicker activity, with the stored
 * MainActivity serving as both the Intent's context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.ColorCodePicker;
import com.cydelor.minitools.MainActivity;

public class ColorCodePickerOpener implements View.OnClickListener {

    public final MainActivity activity;

    public ColorCodePickerOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ColorCodePicker.class);
        activity.startActivity(intent);
    }
}
