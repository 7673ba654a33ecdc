/*
 * Click handler on the main screen that opens ProtractorActivity with an explicit intent on each
 * click, without finishing the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.ProtractorActivity;

public class ProtractorOpenListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public ProtractorOpenListener(MainActivity activity) {
        this.activity = activity;
    }
     @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ProtractorActivity.class);
        activity.startActivity(intent);
    }
}
