/*
 * Both methods open the same private preferences file and use the one key, so a saved choice is
 * what the next load reads.
 */
package preferences;

import android.content.Context;

import app.listeners.ThemePreferences;

/**
 * The theme screen's dark-theme choice, kept in the theme preferences file.
 */
public final class ThemeStore {
    public static final String DARK_THEME_KEY = "dark_theme";

    public static boolean loadDarkTheme(Context context) {
        // Reads false when nothing was saved yet, so the light theme is the default.
        return context.getSharedPreferences(ThemePreferences.APP_THEME_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(DARK_THEME_KEY, false);
    }

    public static void saveDarkTheme(Context context, boolean dark) {
        // apply() updates the in-memory preferences at once and writes the file in the background.
        context.getSharedPreferences(ThemePreferences.APP_THEME_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(DARK_THEME_KEY, dark).apply();
    }
}
