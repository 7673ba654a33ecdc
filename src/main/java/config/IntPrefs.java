package config;

import android.content.Context;

/**
 * Int settings kept in the preferences file named title under key.
 */
public class IntPrefs {
    public IntPrefs(int kind) {
    }

    public int getInt(Context context, String title, String key, int defaultValue) {
        return context.getSharedPreferences(title, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public void putInt(Context context, int value, String title, String key) {
        context.getSharedPreferences(title, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
