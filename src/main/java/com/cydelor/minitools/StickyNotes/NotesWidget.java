/*
 * Home-screen provider for the sticky note. onUpdate gives each placed widget fresh views that
 * open NotesActivity when tapped and show the title and notes that NotesActivity saved to
 * TextPrefs. onEnabled and onDisabled set the widget-on-home-screen flag that
 * NotesActivity.saveButton checks before saving.
 */
package com.cydelor.minitools.StickyNotes;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cydelor.minitools.R;

import appearance.ThemeApplier;

import prefs.TextPrefs;

public class NotesWidget extends AppWidgetProvider {
    public ThemeApplier widgetPrefs = new ThemeApplier();

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, NotesActivity.class);

            // Request code 0 and an identical intent for every id, so all instances share one
            // PendingIntent.
            PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notes_widget);
            views.setOnClickPendingIntent(R.id.widgetLayout, pending);
            // The new views replace the old ones, so the saved note is set on them again.
            views.setTextViewText(R.id.text_widget_title, new TextPrefs(25, null).getText(context, "titleText", "titleTextKey"));
            views.setTextViewText(R.id.text_widget_notes, new TextPrefs(25, null).getText(context, "notesText", "notesTextKey"));

            appWidgetManager.updateAppWidget(appWidgetId, views);

        }
        widgetPrefs.getBoolean(context, context.getString(R.string.is_widget_on_home_screen), context.getString(R.string.is_widget_on_home_screen_key));
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        String titleIsWidgetOnHomeScreen = context.getString(R.string.is_widget_on_home_screen);
        String keyIsWidgetOnHomeScreen = context.getString(R.string.is_widget_on_home_screen_key);
        // onEnabled fires when the first instance is added, so the flag turns true then and stays
        // true until onDisabled.
        widgetPrefs.putBoolean(context, true, titleIsWidgetOnHomeScreen, keyIsWidgetOnHomeScreen);
        Intent startServiceIntent = new Intent(context, NotesActivity.class);
        context.startService(startServiceIntent);
    }

    @Override
    public final void onDisabled(Context context) {
        Context appContext = context.getApplicationContext();
        String titleIsWidgetOnHomeScreen = context.getString(R.string.is_widget_on_home_screen);
        String keyIsWidgetOnHomeScreen = context.getString(R.string.is_widget_on_home_screen_key);
        // onDisabled fires when the last instance is removed, after which NotesActivity.saveButton
        // shows its error toast instead of saving.
        widgetPrefs.putBoolean(context, false, titleIsWidgetOnHomeScreen, keyIsWidgetOnHomeScreen);
        Intent stopServiceIntent = new Intent(appContext, NotesActivity.class);
        context.stopService(stopServiceIntent);
        super.onDisabled(context);
    }
}
