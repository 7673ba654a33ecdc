/*
 * Opens the private shared preferences file named by APP_THEME_PREFERENCES when constructed. It
 * exposes that file together with thirteen key strings, one default and twelve numbered themes,
 * which callers can use to read and write theme settings.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydelor.minitools.R;

/**
 * Handles shared preferences for app themes
 */
public class ThemePreferences {

    // name of the shared preferences file holding the theme settings
    public static final String APP_THEME_PREFERENCES = "minitools_theme_preferences";

    /**
     * Assigned once in the constructor; within a process, Android returns the same
     * SharedPreferences object for the same file name.
     */
    public SharedPreferences preferences;

    // theme preference keys
    public String themeDefaultKey = String.valueOf(R.string.minitools_theme_default_preference_key);
    /**
     * Like the default key, each key is the int resource id turned into decimal text by
     * String.valueOf, so an id of 42 becomes "42", not the text of that string resource.
     */
    public String themeOneKey = String.valueOf(R.string.minitools_theme_one_preference_key);
    public String themeTwoKey = String.valueOf(R.string.minitools_theme_two_preference_key);
    public String themeThreeKey = String.valueOf(R.string.minitools_theme_three_preference_key);
    public String themeFourKey = String.valueOf(R.string.minitools_theme_four_preference_key);
    public String themeFiveKey = String.valueOf(R.string.minitools_theme_five_preference_key);
    public String themeSixKey = String.valueOf(R.string.minitools_theme_six_preference_key);
    public String themeSevenKey = String.valueOf(R.string.minitools_theme_seven_preference_key);
    public String themeEightKey = String.valueOf(R.string.minitools_theme_eight_preference_key);
    public String themeNineKey = String.valueOf(R.string.minitools_theme_nine_preference_key);
    public String themeTenKey = String.valueOf(R.string.minitools_theme_ten_preference_key);
    public String themeElevenKey = String.valueOf(R.string.minitools_theme_eleven_preference_key);
    public String themeTwelveKey = String.valueOf(R.string.minitools_theme_twelve_preference_key);

    /**
     * Initializes the ThemePreferences with the given context.
     *
     * @param context the application context
     */
    public ThemePreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app; if the file is missing, it is created when
        // changes are first written.
        preferences = context.getSharedPreferences(APP_THEME_PREFERENCES, Context.MODE_PRIVATE);
    }
}
