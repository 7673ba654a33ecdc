package listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.BMI_Calculator;
import com.cydelor.minitools.MainActivity;

/**
 * Opens BMI_Calculator on top of MainActivity. MainActivity is not finished, so Back returns to it.
 */
public class BmiCalculatorOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public BmiCalculatorOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BMI_Calculator.class);
        activity.startActivity(intent);
    }
}
