package helpers;

import android.content.Context;

/**
 * Whether the sticky-note screen shows its formatting bar instead of the button that opens it.
 */
public class ThemeStore {
    public static final String PREFS = "notesFormatBar";
    public static final String KEY = "notesFormatBarKey";

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
    }
}
