// Stand-in for the library's setting key, read through the application context.
package settings;

import android.content.Context;

public class SettingsSource {
    public static Context appContext;
    public String key;
}
