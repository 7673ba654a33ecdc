package f;

import android.view.View;

import com.cydelor.minitools.ThemeControl.ThemeChangeActivity;

import preferences.ThemeStore;

/**
 * Click listener of kind 19: the theme screen's button switches between the dark and the light
 * theme, keeps the choice and recreates the screen with it.
 */
public class c_2 implements View.OnClickListener {
    public final ThemeChangeActivity activity;

    public c_2(ThemeChangeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isDarkTheme = !activity.isDarkTheme;
        ThemeStore.saveDarkTheme(activity, activity.isDarkTheme);
        activity.themeSwitcher.switchTheme(activity, activity.isDarkTheme);
        activity.recreate();
    }
}
