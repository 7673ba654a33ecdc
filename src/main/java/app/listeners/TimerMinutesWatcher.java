/*
 * Watches the countdown minutes field. After each edit it saves the raw text under
 * tcd_minutes_save. It then converts the minutes to milliseconds and, if the result is nonzero,
 * resets the timer's start and remaining time and refreshes the display, buttons and notification.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.cydelor.minitools.R;
import com.cydelor.minitools.TimerCountdown;

public class TimerMinutesWatcher implements TextWatcher {
    public final TimerCountdown timerCountdown;
    public final SharedPreferences preferences;

    public TimerMinutesWatcher(TimerCountdown timerCountdown, SharedPreferences preferences) {
        this.timerCountdown = timerCountdown;
        this.preferences = preferences;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Saved before any check, so empty or zero entries are stored too.
        preferences.edit().putString("tcd_minutes_save", s.toString()).apply();
        timerCountdown.minutesText = timerCountdown.minutesInput.getText().toString();

        if (timerCountdown.minutesText.isEmpty()) {
            // Show message and return to prevent crashes
            Toast toast = Toast.makeText(timerCountdown, R.string.empty_field_enter_a_positive_number, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            return;
        }

        // 5 minutes gives 5 * 1000 * 60 = 300000 ms; parseLong throws on text that is not a whole
        // number, such as "1.5".
        long millis = Long.parseLong(timerCountdown.minutesText) * 1000 * 60;
        // Zero minutes leaves the previous timer settings in place.
        if (millis == 0) {
            return;
        }

        timerCountdown.startTimeInMillis = millis;
        // Remaining time restarts at the full duration, dropping any progress.
        timerCountdown.millisLeft = timerCountdown.startTimeInMillis;
        timerCountdown.updateTimeDisplay();
        timerCountdown.updateButtons();
        timerCountdown.cancelNotification();
    }
}
