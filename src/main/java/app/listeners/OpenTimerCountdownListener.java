/*
 * Click handler that opens the countdown timer by starting TimerCountdown from the main activity
 * with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.TimerCountdown;

public class OpenTimerCountdownListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenTimerCountdownListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openTimerCountdown = new Intent(mainActivity, TimerCountdown.class);
        mainActivity.startActivity(openTimerCountdown);
    }
}
