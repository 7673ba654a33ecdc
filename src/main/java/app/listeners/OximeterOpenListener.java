/*
 * Click handler on the main screen that opens OximeterInitialActivity with an explicit intent on
 * each click, without finishing the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.OximeterInitialActivity;

public class OximeterOpenListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public OximeterOpenListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OximeterInitialActivity.class);
        activity.startActivity(intent);
    }
}
