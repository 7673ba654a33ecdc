/*
 * Opens the pedometer's goal dialog. A click first stops counting: it folds segmentMillis into
 * accumulatedMillis, removes the tick runnable, stops the stopwatch, clears active and running,
 * and unregisters the sensor listener. It then builds an AlertDialog from a vertical layout that
 * holds one numeric EditText. The okay button gets a GoalDialogListener bound to the activity and
 * that field.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydelor.minitools.PedometerActivity;
import com.cydelor.minitools.R;

public class SetGoalDialogListener implements android.view.View.OnClickListener {
    public final PedometerActivity activity;

    public SetGoalDialogListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getString(R.string.set_goal_to_reach);
        activity.accumulatedMillis += activity.segmentMillis;
        activity.handler.removeCallbacks(activity.tickRunnable);
        activity.stopwatch.stop();
        activity.active = false;
        activity.running = false;
        activity.sensorManager.unregisterListener(activity);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        LinearLayout linearLayoutParam = new LinearLayout(activity);
        linearLayoutParam.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // These margins are raw pixels, not dp, so their size on screen changes with display
        // density.
        params.setMargins(32,24, 36, 12);
        EditText input = new EditText(activity.getApplicationContext());
        input.setLayoutParams(params);
        // The number input type, together with the 6-character filter, limits typing to digits, so
        // the largest goal that fits is 999999.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setHintTextColor(R.color.darkGrey);
        TypedValue textColorValue = new TypedValue();
        // The text color follows the theme's text_color_secondary attribute, which must resolve to
        // a color resource for getColor.
        activity.getTheme().resolveAttribute(R.attr.text_color_secondary, textColorValue, true);
        input.setTextColor(androidx.core.app.ActivityCompat.getColor(activity, textColorValue.resourceId));
        dialogBuilder.a.d = title;
        linearLayoutParam.addView(input,params);
        androidx.appcompat.app.AlertController.AlertParams alert = dialogBuilder.a;
        alert.r = linearLayoutParam;
        alert.m = false;
        String okayText = activity.getString(R.string.okay);
        // The listener holds the EditText itself rather than its text, which is still empty at
        // this point.
        GoalDialogListener listener = new GoalDialogListener(activity, input);
        alert.g = okayText;
        alert.h = listener;
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
