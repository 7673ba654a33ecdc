/*
 * Robolectric tests of the stopwatch and countdown-timer screens, where time advances only through
 * pass(). pass() idles the paused main looper for a span, running each posted tick that falls due
 * in it and moving SystemClock forward. The tests check the shown time, lap text, toasts and the
 * exit dialog. They also check alarms in the shadow AlarmManager and notifications posted once an
 * alarm is fired. The countdown tests also recreate and restart the activity to show that a run
 * and its typed minutes carry over between screen instances.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.CalculatorsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// the timers read System.currentTimeMillis: the app's code runs on the test clock
@Config(instrumentedPackages = "com.cydelor.minitools")
public class TimersTest {

    /**
     * Moves the looper clock forward by millis and runs every task due by then in time order, so
     * pass(5480) runs all ticks due up to 5.48 s after the start click.
     */
    static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    // ---------------- stopwatch ----------------

    static String shown(StopWatch watch) {
        // Joins the chronometer's hours:minutes:seconds text and the two-digit hundredths text,
        // e.g. "00:00:05" + ":" + "46" gives "00:00:05:46".
        return text(watch, R.id.chronometer) + ":" + text(watch, R.id.chrono_millsec);
    }

    @Test
    public void stopwatchStartsPausesResumesTakesLapsAndStops() {
        StopWatch watch = Robolectric.buildActivity(StopWatch.class).setup().get();
        View start = watch.findViewById(R.id.start_stopwatch);
        View lap = watch.findViewById(R.id.lap_stopwatch);
        View stop = watch.findViewById(R.id.stop_stopwatch);
        // The lap button stays hidden until the first start.
        assertEquals(View.INVISIBLE, lap.getVisibility());
        start.performClick();
        assertEquals(View.VISIBLE, lap.getVisibility());
        pass(5480);
        // a tick every 60 ms: the last one shows 5.4x s
        String atLap = shown(watch);
        // The regex accepts any hundredths digit after 4, since the exact value depends on where
        // the ticks fall; atLap is passed as the failure message.
        assertTrue(atLap, atLap.matches("00:00:05:4\\d"));
        lap.performClick();
        // Exact lap line format: "LAP 1 -", four spaces, the shown time and a newline.
        assertEquals("LAP 1 -    " + atLap + "\n", text(watch, R.id.tv_laps));

        start.performClick(); // pause
        pass(10000);
        // Ten seconds of pause must not move the display at all.
        assertEquals(atLap, shown(watch));
        lap.performClick();
        assertEquals(watch.getString(R.string.resume_to_get_laps), ShadowToast.getTextOfLatestToast());
        start.performClick(); // resume from 5.46 s
        pass(61000);
        // 5.4x s before the pause plus 61 s running gives 66.4x s, shown as one minute six
        // seconds.
        assertTrue(shown(watch).matches("00:01:06:\\d\\d"));
        lap.performClick(); // the count goes on after a pause
        assertTrue(text(watch, R.id.tv_laps).contains("\nLAP 2 -"));

        stop.performClick();
        // Stop resets the display to zero and empties the lap list.
        assertEquals("00:00:00:00", shown(watch));
        assertEquals("", text(watch, R.id.tv_laps));
        pass(1000);
        // Time passing after a stop must not restart the ticks.
        assertEquals("00:00:00:00", shown(watch));
        lap.performClick();
        // A lap after stop gives a different toast from a lap while paused.
        assertEquals(watch.getString(R.string.start_to_get_laps), ShadowToast.getTextOfLatestToast());
        start.performClick();
        pass(1000);
        lap.performClick();
        // A fresh start numbers laps from 1 again.
        assertTrue(text(watch, R.id.tv_laps).startsWith("LAP 1 -"));
    }

    @Test
    public void backWhileTimedAsksFirstAndYesResetsAndLeaves() {
        StopWatch watch = Robolectric.buildActivity(StopWatch.class).setup().get();
        watch.findViewById(R.id.start_stopwatch).performClick();
        pass(2000);
        watch.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(watch.getString(R.string.do_you_want_to_exit), shadowOf(dialog).getMessage().toString());
        // The neutral button only dismisses; idling the looper lets the dismissal finish before
        // isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(watch.isFinishing());

        watch.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Yes must reset the display within 100 ms, but the move to MainActivity is checked only
        // 600 ms after the click, so both may come from delayed posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        assertEquals("00:00:00:00", shown(watch));
        pass(500);
        Intent home = shadowOf(watch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(watch.isFinishing());
    }

    // ---------------- countdown timer ----------------

    static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void countdownRunsFromTheTypedMinutesAndNotifiesAtTheEnd() {
        TimerCountdown timer = Robolectric.buildActivity(TimerCountdown.class).setup().get();
        // first open: 10 minutes in the field and on the ring, the bell shown off
        ProgressBar ring = timer.findViewById(R.id.tcd_circle_progress);
        assertEquals("10", text(timer, R.id.edit_text_input));
        // The ring counts seconds: the default 10 minutes give a max of 10 × 60 = 600.
        assertEquals(600, ring.getMax());
        assertEquals(R.drawable.ic_notification_off,
                shadowOf(((ImageView) timer.findViewById(R.id.button_notification)).getDrawable()).getCreatedFromResId());
        ((EditText) timer.findViewById(R.id.edit_text_input)).setText("90");
        // At 60 minutes or more the countdown shows hours, so 90 minutes is "01:30:00", while 1
        // minute below is "01:00".
        assertEquals("01:30:00", text(timer, R.id.text_view_countdown));
        // Progress is the total in seconds, 90 × 60 = 5400; ProgressBar clamps progress to its
        // max, so the max must have been raised past 600 for this to hold.
        assertEquals(5400, ring.getProgress());
        ((EditText) timer.findViewById(R.id.edit_text_input)).setText("1");
        assertEquals("01:00", text(timer, R.id.text_view_countdown));
        timer.findViewById(R.id.button_notification).performClick();
        assertEquals(timer.getString(R.string.notification_timer_on), ShadowToast.getTextOfLatestToast());
        timer.findViewById(R.id.button_start_pause).performClick();
        // The minutes field is hidden while the countdown runs.
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.ti_minutes_layout).getVisibility());
        pass(30000);
        assertEquals("00:30", text(timer, R.id.text_view_countdown));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms(timer)).peekNextScheduledAlarm();
        // Halfway through a one-minute run, the alarm's trigger is now + 30 000 ms, which is start
        // + 60 000 ms, the end of the run in elapsed-realtime terms.
        assertEquals(SystemClock.elapsedRealtime() + 30000, alarm.triggerAtTime);

        pass(31000);
        assertEquals("00:00", text(timer, R.id.text_view_countdown));
        assertEquals(View.VISIBLE, timer.findViewById(R.id.ti_minutes_layout).getVisibility());
        // When the run ends, the minutes field comes back and the reset button is shown.
        assertEquals(View.VISIBLE, timer.findViewById(R.id.button_reset).getVisibility());
        alarm = shadowOf(alarms(timer)).peekNextScheduledAlarm();
        // Firing the alarm sends its PendingIntent; idling the looper lets the receiver post the
        // notification before it is counted.
        shadowOf(alarms(timer)).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf((NotificationManager) timer.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(timer.getString(R.string.countdown_timer_minitools), shadowOf(posted.get(0)).getContentTitle());
        // The content text is the "finished for" string, then the minute count and a space, then
        // the minutes word.
        assertEquals(timer.getString(R.string.contdown_timer_finished_for) + "1 " + timer.getString(R.string.minutes),
                shadowOf(posted.get(0)).getContentText());

        // a second run posts its notification too
        timer.findViewById(R.id.button_reset).performClick();
        // Clearing the earlier notification so that the count below measures only the second run.
        timer.getSystemService(NotificationManager.class).cancelAll();
        timer.findViewById(R.id.button_start_pause).performClick();
        pass(61000);
        alarm = shadowOf(alarms(timer)).peekNextScheduledAlarm();
        // The second run must schedule its own alarm.
        assertNotNull(alarm);
        shadowOf(alarms(timer)).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(timer.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void pauseAndResetKeepOrRestoreTheTimeAndDropTheAlarm() {
        TimerCountdown timer = Robolectric.buildActivity(TimerCountdown.class).setup().get();
        ((EditText) timer.findViewById(R.id.edit_text_input)).setText("2");
        View startPause = timer.findViewById(R.id.button_start_pause);
        // notifications are off until switched on: no alarm
        startPause.performClick();
        pass(15000);
        assertNull(shadowOf(alarms(timer)).peekNextScheduledAlarm());
        startPause.performClick(); // pause
        pass(5000);
        // 120 s less 15 s running gives 105 s, shown as "01:45"; the five paused seconds do not
        // count.
        assertEquals("01:45", text(timer, R.id.text_view_countdown));
        timer.findViewById(R.id.button_reset).performClick();
        assertEquals("02:00", text(timer, R.id.text_view_countdown));
        // Reset restores the typed minutes and hides itself again.
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.button_reset).getVisibility());

        timer.findViewById(R.id.button_notification).performClick();
        startPause.performClick();
        pass(3000);
        assertTrue(shadowOf(alarms(timer)).peekNextScheduledAlarm() != null);
        startPause.performClick(); // pause cancels the alarm
        // Pausing removes the pending alarm at once, with no time passed.
        assertNull(shadowOf(alarms(timer)).peekNextScheduledAlarm());

        EditText minutes = timer.findViewById(R.id.edit_text_input);
        minutes.setText("");
        // Emptying the field toasts at once, before any button is pressed.
        assertEquals(timer.getString(R.string.empty_field_enter_a_positive_number), ShadowToast.getTextOfLatestToast());
        // an emptied field counts as 1 minute on RESET and START
        timer.findViewById(R.id.button_reset).performClick();
        assertEquals("01:00", text(timer, R.id.text_view_countdown));
        minutes.setText("");
        startPause.performClick();
        pass(1000);
        // One minute less one second run gives "00:59".
        assertEquals("00:59", text(timer, R.id.text_view_countdown));
    }

    /** The app's own classes see the looper's clock in System.currentTimeMillis too. */
    @Test
    public void runningCountdownGoesOnWhileTheScreenIsAway() {
        ActivityController<TimerCountdown> first = Robolectric.buildActivity(TimerCountdown.class).setup();
        ((EditText) first.get().findViewById(R.id.edit_text_input)).setText("3");
        first.get().findViewById(R.id.button_start_pause).performClick();
        pass(10500);
        // The first screen is fully destroyed while the countdown runs; the run must survive
        // outside the activity instance.
        first.pause().stop().destroy();
        pass(60000);
        ActivityController<TimerCountdown> screen = Robolectric.buildActivity(TimerCountdown.class).setup();
        TimerCountdown again = screen.get();
        assertEquals("3", text(again, R.id.edit_text_input));
        // 180 s less 10.5 s and then 60 s leaves 109.5 s, which is shown truncated as "01:49"; the
        // typed "3" also comes back.
        assertEquals("01:49", text(again, R.id.text_view_countdown));
        // pause, bell on, start again: the alarm is set
        View startPause = again.findViewById(R.id.button_start_pause);
        startPause.performClick();
        again.findViewById(R.id.button_notification).performClick();
        startPause.performClick();
        pass(1000);
        assertNotNull(shadowOf(alarms(again)).peekNextScheduledAlarm());
        // the run ends while the screen is away: back on it, no second alarm is set
        screen.pause().stop();
        // 109.5 s remained when the countdown was restarted, and 1 s ran before the stop; 110 s
        // more is past the end, so the run finishes while the screen is stopped.
        pass(110000);
        screen.restart();
        assertEquals("00:00", text(again, R.id.text_view_countdown));
        assertNull(shadowOf(alarms(again)).peekNextScheduledAlarm());
        // On restart the finished state shows: zero time and the reset button visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.button_reset).getVisibility());
        // reset, away and back: a timer that is not running sets no alarm
        again.findViewById(R.id.button_reset).performClick();
        screen.stop().restart();
        // After a reset, a stop and restart must not schedule an alarm for the timer that is no
        // longer running.
        assertNull(shadowOf(alarms(again)).peekNextScheduledAlarm());
    }
}
