/*
 * Click handler on the main screen that starts the ColorCodeGenerator activity, with the stored
 * MainActivity serving as both the Intent's context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.ColorCodeGenerator;
import com.cydelor.minitools.MainActivity;

public class ColorCodeGeneratorOpener implements View.OnClickListener {

    public final MainActivity activity;

    public ColorCodeGeneratorOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ColorCodeGenerator.class);
        activity.startActivity(intent);
    }
}
