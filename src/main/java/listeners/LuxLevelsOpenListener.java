package listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.LuxLevels;
import com.cydelor.minitools.MainActivity;

/**
 * Opens the light meter on top of MainActivity. MainActivity is not finished, so Back returns to it.
 */
public class LuxLevelsOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public LuxLevelsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LuxLevels.class);
        activity.startActivity(intent);
    }
}
