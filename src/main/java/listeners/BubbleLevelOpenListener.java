package listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.BubbleLevel;
import com.cydelor.minitools.MainActivity;

/**
 * Opens the bubble level on top of MainActivity. MainActivity is not finished, so Back returns to it.
 */
public class BubbleLevelOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public BubbleLevelOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BubbleLevel.class);
        activity.startActivity(intent);
    }
}
