/*
 * Applies the step goal typed into the dialog's EditText to the pedometer activity, updating
 * stepGoal, the goal label and a confirmation toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cydelor.minitools.PedometerActivity;
import com.cydelor.minitools.R;

public class GoalDialogListener implements DialogInterface.OnClickListener {

    public final PedometerActivity activity;
    public final EditText input;

    public GoalDialogListener(PedometerActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // defaultGoal keeps the raw text even when it is not a number.
        activity.defaultGoal = input.getText().toString();
        if (!activity.defaultGoal.equals("")) {
            try {
                activity.stepGoal = Integer.parseInt(activity.defaultGoal);
            } catch (NumberFormatException e) {
                activity.goalText.setText("" + activity.stepGoal);
                return;
            }
            // The label shows the text as typed, so "0500" is displayed while stepGoal becomes
            // 500.
            activity.goalText.setText("" + activity.defaultGoal);
            Toast.makeText( activity, activity.getString(R.string.goal_set_to) + " " + activity.stepGoal + " " + activity.getString(R.string.steps), Toast.LENGTH_SHORT).show();
        } else {
            activity.goalText.setText("" + activity.stepGoal);
        }
    }


}
