package prefs;

import android.content.Context;

/**
 * Texts kept in the preferences file named title under key; a missing text reads as empty.
 */
public class TextPrefs {
    public TextPrefs(int kind, Object target) {
    }

    public String getText(Context context, String title, String key) {
        return context.getSharedPreferences(title, Context.MODE_PRIVATE).getString(key, "");
    }

    public void putText(Context context, String text, String title, String key) {
        context.getSharedPreferences(title, Context.MODE_PRIVATE).edit().putString(key, text).apply();
    }
}
