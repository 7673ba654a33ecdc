package listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.BatteryInfo;
import com.cydelor.minitools.MainActivity;

/**
 * Opens the battery information screen on top of MainActivity. MainActivity is not finished, so Back returns to it.
 */
public class BatteryInfoOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public BatteryInfoOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BatteryInfo.class);
        activity.startActivity(intent);
    }
}
