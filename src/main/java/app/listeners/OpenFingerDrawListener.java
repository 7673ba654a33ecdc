/*
 * Click handler that starts PaintCanvasActivity from the main activity through an explicit intent
 * carrying no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.PaintCanvasActivity;
import com.cydelor.minitools.MainActivity;

public class OpenFingerDrawListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenFingerDrawListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PaintCanvasActivity.class);
        activity.startActivity(intent);

    }
}
