/*
 * Click handler that opens SketchActivity from the main activity through an explicit intent
 * carrying no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.SketchActivity;

public class OpenSketchListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSketchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SketchActivity.class);
        activity.startActivity(intent);
    }
}
