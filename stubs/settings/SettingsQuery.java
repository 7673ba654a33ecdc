// Stand-in for the library's settings lookup, handed to the platform's global settings.
package settings;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SettingsQuery {
    public static String query(ContentResolver resolver, String key) {
        return Settings.Global.getString(resolver, key);
    }
}
