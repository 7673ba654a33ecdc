package f;

import android.view.View;

import com.cydelor.minitools.ThemeControl.ThemeChangeActivity;

import preferences.ThemeStore;

/**
 * Click listener chosen by kind. Kind 19: the theme screen's button switches between the dark and
 * the light theme, keeps the choice and recreates the screen with it.
 */
public class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public c_2(ThemeChangeActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        ThemeChangeActivity activity = (ThemeChangeActivity) target;
        activity.isDarkTheme = !activity.isDarkTheme;
        ThemeStore.saveDarkTheme(activity, activity.isDarkTheme);
        activity.themeSwitcher.switchTheme(activity, activity.isDarkTheme);
        activity.recreate();
    }
}
