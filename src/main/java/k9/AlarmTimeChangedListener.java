package k9;

import android.widget.TimePicker;

import com.cydelor.minitools.AlarmForegroundService.AlarmActivity;

import java.util.Locale;

/**
 * Shows the time chosen on the alarm screen's pickers (kind 0 the clock, kind 1 the spinner) as
 * the toolbar subtitle, in the picker's 12- or 24-hour format.
 */
public class AlarmTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final AlarmActivity activity;
    public final int kind;

    public AlarmTimeChangedListener(AlarmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        TimePicker picker = kind == 0 ? activity.timePicker2 : activity.timePicker1;
        String time;
        if (picker.is24HourView()) {
            time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        } else {
            int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
            time = String.format(Locale.US, "%d:%02d %s", hour, minute, hourOfDay < 12 ? "AM" : "PM");
        }
        activity.getSupportActionBar().setSubtitle(time);
    }
}
