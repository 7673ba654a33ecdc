package themeswitch;

import android.app.Activity;

import app.core.ActivityDelegate;

/**
 * Sets the app's night mode from the theme screen's choice (2 dark, 1 light).
 */
public class ThemeSwitcher {
    public void switchTheme(Activity activity, boolean dark) {
        ActivityDelegate.applyTheme(dark ? 2 : 1);
    }
}
