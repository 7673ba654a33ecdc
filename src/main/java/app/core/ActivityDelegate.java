package app.core;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.cydelor.minitools.ColorPickerDialog;
import com.cydelor.minitools.R;
import com.google.android.gms.tasks.OnSuccessListener;

import app.listeners.ThemePreferences;
import app.listeners.TranslationModelDownloadListener;

/**
 * The app's merged helper, chosen by kind.
 * Kind 3: screens call apply (or attach, applyTheme, onCreate) first thing in onCreate; it sets the
 * theme saved by the theme dialog, as MainActivity does for itself.
 * Kind 0: the colour wheel's listener inside a ColorPickerDialog; the chosen colour goes to the
 * dialog's listener and the dialog closes.
 * Kind 1: the success listener of a LanguageTranslator translation; the translated text is shown.
 */
public class ActivityDelegate implements ColorPickerDialog.OnColorSelectedListener, OnSuccessListener {
    public final Object target;

    public ActivityDelegate(int kind) {
        this.target = null;
    }

    public ActivityDelegate(ColorPickerDialog dialog) {
        this.target = dialog;
    }

    public ActivityDelegate(TranslationModelDownloadListener listener) {
        this.target = listener;
    }

    /**
     * The theme dialog's night mode (1 = no, 2 = yes), kept by AppCompatDelegate for the
     * activities created after it.
     */
    public static void applyTheme(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    /**
     * Sets the theme whose key is true in ThemePreferences, the lowest number first, else the
     * default theme. Must run before super.onCreate and setContentView.
     */
    public void apply(Activity activity) {
        ThemePreferences themePrefs = new ThemePreferences(activity);
        String[] keys = {themePrefs.themeOneKey, themePrefs.themeTwoKey, themePrefs.themeThreeKey,
                themePrefs.themeFourKey, themePrefs.themeFiveKey, themePrefs.themeSixKey,
                themePrefs.themeSevenKey, themePrefs.themeEightKey, themePrefs.themeNineKey,
                themePrefs.themeTenKey, themePrefs.themeElevenKey, themePrefs.themeTwelveKey};
        int[] themes = {R.style.Theme1, R.style.Theme2, R.style.Theme3, R.style.Theme4,
                R.style.Theme5, R.style.Theme6, R.style.Theme7, R.style.Theme8,
                R.style.Theme9, R.style.Theme10, R.style.Theme11, R.style.Theme12};
        int theme = R.style.ThemeMiniToolsDefault;
        for (int i = 0; i < keys.length; i++) {
            if (themePrefs.preferences.getBoolean(keys[i], false)) {
                theme = themes[i];
                break;
            }
        }
        activity.setTheme(theme);
    }

    public void attach(Activity activity) {
        apply(activity);
    }

    public void applyTheme(Activity activity) {
        apply(activity);
    }

    public void onCreate(Activity activity) {
        apply(activity);
    }

    @Override
    public void onColorSelected(int color) {
        ColorPickerDialog dialog = (ColorPickerDialog) target;
        dialog.listener.onColorSelected(color);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        TranslationModelDownloadListener listener = (TranslationModelDownloadListener) target;
        listener.activity.spokenText.setText((String) result);
        // The translate button, hidden while the translation ran, shows again.
        listener.activity.translateButton.setVisibility(View.VISIBLE);
    }
}
