package appearance;

import android.content.Context;

import app.core.ActivityDelegate;

/**
 * The activity helper of kind 3 (apply / applyTheme set the saved theme), plus boolean settings
 * kept in the preferences file named by title under key.
 */
public class ThemeApplier extends ActivityDelegate {

    public ThemeApplier() {
        super(3);
    }

    public boolean getBoolean(Context context, String title, String key) {
        return context.getSharedPreferences(title, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public void putBoolean(Context context, boolean value, String title, String key) {
        context.getSharedPreferences(title, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
