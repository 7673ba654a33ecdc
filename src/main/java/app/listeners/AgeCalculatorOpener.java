/*
 * Click handler that starts the AgeCalculator screen from the stored MainActivity, which serves
 * both as the Intent's context and as the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.AgeCalculator;
import com.cydelor.minitools.MainActivity;

public class AgeCalculatorOpener implements View.OnClickListener {

    public final MainActivity activity;

    public AgeCalculatorOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgeCalculator.class);
        activity.startActivity(intent);
    }
}
