package listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.ScientificCalculator;

/**
 * Opens ScientificCalculator on top of MainActivity. MainActivity is not finished, so Back returns to it.
 */
public class ScientificCalcOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScientificCalcOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScientificCalculator.class);
        activity.startActivity(intent);
    }
}
