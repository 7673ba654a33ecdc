/*
 * Click handler on the main screen that opens PedometerUserInfoInitial with an explicit intent on
 * each click, without finishing the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.PedometerUserInfoInitial;

public class PedometerUserInfoOpenListener implements android.view.View.OnClickListener {

    public final MainActivity activity;

    public PedometerUserInfoOpenListener(MainActivity activity) {
        this.activity = activity;
    }
     @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PedometerUserInfoInitial.class);
        activity.startActivity(intent);
    }
}
