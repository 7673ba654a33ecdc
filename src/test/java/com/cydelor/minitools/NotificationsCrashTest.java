/*
 * Robolectric tests for the daily reminder, push notifications and crash reports, each driven
 * through the app's own entry points after writing the flags those paths read. unlock and setting
 * write those flags with commit, alarms gives the shadow of the alarm service, and the
 * notification manager fields let each test count and read what was posted. The crash test follows
 * the CrashHandler chain: a crash is written to a report file and passed to the previous handler,
 * and the next MainActivity start offers the report once, deleting it whether it is sent or
 * declined.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cydelor.minitools.ACR.ErrorHandler;
import com.google.firebase.messaging.RemoteMessage;

import i9.CrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsCrashTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    final ShadowNotificationManager notifications = shadowOf(manager);

    void unlock() {
        // Writes the permanent ad-free flag to its own preferences file; commit writes at once, so
        // the next screen or service built reads it.
        app.getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.minitools_pref_permanent_remove_ads_key), true).commit();
    }

    void setting(int key, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), on).commit();
    }

    @Test
    public void dailyReminderAlarmPostsTheNotification() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity schedules an alarm repeating daily; sending its operation by hand
        // and idling delivers it, so notification 0 appears with a content intent opening
        // SplashActivity.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Notification daily = notifications.getNotification(0);
        assertEquals(app.getString(R.string.minitools_many_tools_in_your_hand),
                daily.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(daily.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noReminderWithTheSettingOffOrTheUnlock() {
        setting(R.string.local_notifications_pref_key, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the reminder setting off, no alarm is scheduled.
        assertNull(alarms().getNextScheduledAlarm());

        setting(R.string.local_notifications_pref_key, true);
        // With the setting on but the unlock flag set, still none is scheduled, and even a direct
        // delivery to the receiver posts nothing.
        unlock();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(alarms().getNextScheduledAlarm());
        new InAppNotificationReceiver().onReceive(app, new Intent(app, InAppNotificationReceiver.class));
        assertEquals(0, notifications.size());
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void pushMessageIsShownForLiteAndForProOnlyWithPushOn() {
        // A message with only a title and a body.
        RemoteMessage message = new RemoteMessage(new RemoteMessage.Notification("News", "A new tool"));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.c(message);
        // Before any unlock, delivering the message shows notification 999 with that title and
        // body.
        Notification shown = notifications.getNotification(999);
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new tool", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // cancelAll empties the manager so the counts below start from zero: with the unlock and
        // push off nothing shows, and with push on one notification does.
        manager.cancelAll();
        unlock();
        setting(R.string.push_notifications, false);
        service.c(message);
        assertEquals(0, notifications.size());

        setting(R.string.push_notifications, true);
        service.c(message);
        assertEquals(1, notifications.size());
    }

    @Test
    public void uncaughtExceptionIsRecordedHandedOnAndOfferedOnceAtTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);
        List<Throwable> handedOn = new ArrayList<>();
        try {
            // A recording handler replaces the default, then onCreate runs again, so the new
            // CrashHandler passes crashes on to the recorder; the original is restored in finally.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
            ((ErrorHandler) app).onCreate();
            IllegalStateException crash = new IllegalStateException("compass broke");
            // Calling the handler directly raises no real uncaught exception, so the test thread
            // keeps running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        File report = new File(app.getFilesDir(), CrashHandler.REPORT_FILE);
        // The report file in the app's files folder holds the crash message.
        assertTrue(new String(Files.readAllBytes(report.toPath())).contains("compass broke"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Accepting the offer opens a chooser whose send intent carries the report text, and the
        // file is deleted.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("compass broke"));
        assertFalse(report.exists());

        // With the record reset, a start with the report gone shows no offer.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // A report written by hand is offered again, and declining deletes it without starting any
        // activity.
        Files.write(report.toPath(), "old crash".getBytes());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(report.exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
