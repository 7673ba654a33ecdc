package k9;

import android.widget.CompoundButton;

import com.cydelor.minitools.AlarmForegroundService.AlarmActivity;

/**
 * Switches of the alarm screen: kind 0 chooses the spinner (on) or clock (off) picker, kind 1 the
 * 24-hour (on) or 12-hour (off) format. The choice is saved and the screen reopened, so onCreate
 * lays it out again.
 */
public class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmActivity activity;
    public final int kind;

    public AlarmSwitchListener(AlarmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) {
            activity.preferences.putBoolean(activity, isChecked, "timePickerMode", "timePickerModeKey");
        } else {
            activity.preferences.putBoolean(activity, isChecked, "ampmMode", "ampmModeKey");
        }
        AlarmActivity.reopen(activity);
    }
}
