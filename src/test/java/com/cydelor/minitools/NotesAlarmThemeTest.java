/*
 * Robolectric tests for the theme, alarm and sticky-notes screens: each builds an activity or
 * service, acts as the user or the system would, and checks toasts, started or stopped services,
 * choices read back by a freshly built screen, and what a home-screen widget shows. The class-wide
 * WidgetHost shadow passes updates sent to a provider on to each widget made for it, so the notes
 * tests can read a widget's texts. resetNightMode runs after every test because the night mode the
 * theme test sets outlasts the test.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.cydelor.minitools.AlarmForegroundService.AlarmActivity;
import com.cydelor.minitools.AlarmForegroundService.AlarmService;
import com.cydelor.minitools.StickyNotes.NotesActivity;
import com.cydelor.minitools.StickyNotes.NotesWidget;
import com.cydelor.minitools.ThemeControl.ThemeChangeActivity;

import java.util.Calendar;

import k9.AlarmTimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotesAlarmThemeTest.WidgetHost.class)
public class NotesAlarmThemeTest {
    /**
     * The application all tests share; s reads string resources from it so toasts can be compared
     * with the app's own texts.
     */
    final Application app = RuntimeEnvironment.getApplication();

    String s(int id) {
        return app.getString(id);
    }

    /** The host's widget manager drops updates sent to a provider; this one hands them to its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up the ids of widgets already made for the provider and sends the views to
            // each through the id-based overload; with no widget placed, the update goes nowhere.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @After
    public void resetNightMode() {
        // AppCompat keeps the default night mode for the whole process, so it is reset after each
        // test; otherwise a dark theme set here would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(-100);
    }

    @Test
    public void themeScreenSwitchesToDarkAndKeepsIt() {
        ActivityController<ThemeChangeActivity> screen = Robolectric.buildActivity(ThemeChangeActivity.class).setup();
        // The click recreates the activity; idling the looper lets that finish, so the controller
        // then returns the new instance.
        screen.get().findViewById(R.id.btn_change_theme).performClick();
        ShadowLooper.idleMainLooper();
        ThemeChangeActivity recreated = screen.get();
        assertTrue(recreated.isDarkTheme);
        // Both the activity's flag and the night bits of its configuration must say dark.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // A separately built screen starting dark shows the choice was saved, not only applied.
        assertTrue(Robolectric.buildActivity(ThemeChangeActivity.class).setup().get().isDarkTheme);

        recreated.onBackPressed();
        // Back from the theme screen starts MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmScreenStartsTheServiceAtThePickedTimeAndStopsIt() {
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        // With no saved choice, the second picker and the 12-hour label show.
        assertEquals(View.VISIBLE, alarm.timePicker2.getVisibility());
        assertEquals(View.GONE, alarm.timePicker1.getVisibility());
        assertEquals("12hrs", alarm.tvAmPmMode.getText().toString());
        alarm.timePicker2.setHour(19);
        alarm.timePicker2.setMinute(5);
        // Setting hour 19 and minute 5 updates the action bar subtitle in 12-hour form, 7:05 PM.
        assertEquals("7:05 PM", alarm.getActionBar().getSubtitle().toString());

        alarm.findViewById(R.id.start_alarm).performClick();
        // The confirmation toast gives the time in 24-hour form, 19:05.
        assertEquals(s(R.string.alarm_set_to) + " 19:05", ShadowToast.getTextOfLatestToast());
        // The service is started with the picked time in the extras alarmHour and alarmMinute.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals(19, started.getIntExtra("alarmHour", -1));
        assertEquals(5, started.getIntExtra("alarmMinute", -1));

        // Stopping shows the cancel toast and stops the same service class.
        alarm.findViewById(R.id.stop_alarm).performClick();
        assertEquals(s(R.string.alarm_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void alarmModeSwitchesAreKeptAndReopenTheScreen() {
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        ((Switch) alarm.findViewById(R.id.time_picker_mode)).setChecked(true);
        ((Switch) alarm.findViewById(R.id.am_pm_mode)).setChecked(true);
        // Changing a switch starts the screen again, so the choice must already be saved for the
        // fresh screen below to show it.
        assertEquals(AlarmActivity.class.getName(),
                shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());

        AlarmActivity reopened = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        // The reopened screen shows the first picker, in 24-hour view, with the 24hrs label.
        assertEquals(View.VISIBLE, reopened.timePicker1.getVisibility());
        assertEquals(View.GONE, reopened.timePicker2.getVisibility());
        assertTrue(reopened.timePicker1.is24HourView());
        assertEquals("24hrs", reopened.tvAmPmMode.getText().toString());
        reopened.timePicker1.setHour(7);
        reopened.timePicker1.setMinute(30);
        // In 24-hour mode the subtitle pads the hour, so 7:30 shows as 07:30.
        assertEquals("07:30", reopened.getActionBar().getSubtitle().toString());
    }

    @Test
    public void alarmServiceShowsItsTimeAndRingsOnlyInThatMinute() {
        // the host has no alarm sound: give it one
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // The media info registers a 60000 ms sound for that uri so a player can prepare it, and
        // the ring volume is raised from zero.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        Intent intent = new Intent(app, AlarmService.class).putExtra("alarmHour", 6).putExtra("alarmMinute", 45);
        // create then startCommand runs onCreate and onStartCommand with start id 1, as the system
        // would.
        ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
        AlarmService service = controller.get();
        // The foreground notification text gives the alarm time zero-padded, 6:45 as 06:45.
        assertEquals(s(R.string.alarm_at) + " 06:45", shadowOf(service).getLastForegroundNotification()
                .extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // killed, it is started again with its intent; swiped away, it restarts with its time
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 2));
        // Removing the task schedules an alarm; firing it by hand starts the service again with
        // the same hour and minute extras.
        service.onTaskRemoved(null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(6, restart.getIntExtra("alarmHour", 0));
        assertEquals(45, restart.getIntExtra("alarmMinute", 0));
        // The service object stays usable after destroy, and the timer task is then driven by hand
        // on it.
        controller.destroy();

        Calendar now = Calendar.getInstance();
        service.ringtone = RingtoneManager.getRingtone(app, sound);
        // The current hour and the next minute, wrapping 59 to 0 through % 60, so the first run is
        // not in the alarm minute and must not ring.
        service.alarmHour = now.get(Calendar.HOUR_OF_DAY);
        service.alarmMinute = (now.get(Calendar.MINUTE) + 1) % 60;
        new AlarmTimerTask(service).run();
        assertFalse(service.ringtone.isPlaying());
        // With the current minute the second run is in the alarm minute and rings; the ringtone is
        // stopped afterwards.
        service.alarmMinute = now.get(Calendar.MINUTE);
        new AlarmTimerTask(service).run();
        assertTrue(service.ringtone.isPlaying());
        service.ringtone.stop();
    }

    @Test
    public void noteIsSavedOnlyToAPlacedWidgetWhichThenShowsIt() {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        View save = MainShellTest.withText(notes.getWindow().getDecorView(), s(R.string.save_to_widget));
        // With both fields empty, saving only shows the empty-field toast.
        save.performClick();
        assertEquals(s(R.string.empty_text_field), ShadowToast.getTextOfLatestToast());
        notes.titleEditText.setText("Shopping");
        notes.notesEditText.setText("Milk and bread");
        save.performClick();
        // With text but no placed widget, saving fails with the not-found toast.
        assertEquals(s(R.string.error_sticky_notes_widget_not_found), ShadowToast.getTextOfLatestToast());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A widget is placed and the enabled broadcast sent to NotesWidget, with the looper idled
        // so it is handled, before saving again.
        int widgetId = widgets.createWidget(NotesWidget.class, R.layout.notes_widget);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(new ComponentName(app, NotesWidget.class)));
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals(s(R.string.notes_widget_updated_successfully), ShadowToast.getTextOfLatestToast());
        // getViewFor gives the widget's view after the update, where the title and notes now
        // appear.
        View widget = widgets.getViewFor(widgetId);
        assertEquals("Shopping", ((TextView) widget.findViewById(R.id.text_widget_title)).getText().toString());
        assertEquals("Milk and bread", ((TextView) widget.findViewById(R.id.text_widget_notes)).getText().toString());

        // a widget placed later shows the saved note too
        View later = widgets.getViewFor(widgets.createWidget(NotesWidget.class, R.layout.notes_widget));
        // Only the notes text is checked on the later widget.
        assertEquals("Milk and bread", ((TextView) later.findViewById(R.id.text_widget_notes)).getText().toString());

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(new ComponentName(app, NotesWidget.class)));
        // After the disabled broadcast has been handled, saving fails again with the not-found
        // toast.
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals(s(R.string.error_sticky_notes_widget_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formattingAndColourReachTheWidgetAndAreKept() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Here the widget is placed before the screen opens and no save is pressed: formatting and
        // colour clicks update the widget directly.
        int widgetId = widgets.createWidget(NotesWidget.class, R.layout.notes_widget);
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        notes.notesEditText.setText("Call Bob today");
        // Characters 5 to 8 are the second word; after the bold click the widget shows one bold
        // span over exactly those characters.
        notes.notesEditText.setSelection(5, 8);
        notes.selectedBoldIcon.performClick();
        TextView widgetNotes = widgets.getViewFor(widgetId).findViewById(R.id.text_widget_notes);
        Spanned shown = (Spanned) widgetNotes.getText();
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("Bob", shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString());

        notes.notesEditText.setText("Call"); // the bold word deleted
        // Colour 6 moves the check mark from colour 1 to colour 6 and turns the widget text white.
        notes.colorButton6.performClick();
        assertEquals(View.VISIBLE, notes.checkIcon6.getVisibility());
        assertEquals(View.INVISIBLE, notes.checkIcon1.getVisibility());
        assertEquals(Color.WHITE, widgetNotes.getCurrentTextColor());

        // After one size increase, a new screen reads back bold on, colour index 6 and text size
        // 15.
        notes.increaseButton.performClick();
        NotesActivity reopened = Robolectric.buildActivity(NotesActivity.class).setup().get();
        assertTrue(reopened.boldEnabled);
        assertEquals(6, reopened.backgroundColorIndex);
        assertEquals(15, reopened.notesTextSize);
        assertEquals(View.VISIBLE, reopened.checkIcon6.getVisibility());

        // the format bar leaves the selected-text row in view, and its own buttons style the text
        // selected at the click
        reopened.formatButtonLayout.performClick();
        // Opening the format bar shows its toggle icon.
        assertTrue(reopened.formatToggleIcon.isShown());
        // Characters 0 to 4 are the first word; after bold and underline, the widget's underline
        // span must cover exactly that word.
        reopened.notesEditText.setSelection(0, 4);
        reopened.boldButton.performClick();
        reopened.underlineButton.performClick();
        shown = (Spanned) widgetNotes.getText();
        UnderlineSpan underline = shown.getSpans(0, shown.length(), UnderlineSpan.class)[0];
        assertEquals("Call", shown.subSequence(shown.getSpanStart(underline), shown.getSpanEnd(underline)).toString());
    }
}
