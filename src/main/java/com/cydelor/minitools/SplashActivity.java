package com.cydelor.minitools;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityDelegate;

import java.util.Locale;

/**
 * The launcher. Applies the language saved by MainActivity.setLanguage, shows the logo briefly and
 * goes on to MainActivity. Every restart (language, theme, purchase) comes through here.
 */
public class SplashActivity extends AppCompatActivity {

    public static final int SPLASH_DISPLAY_LENGTH = 1000;

    public ActivityDelegate delegate = new ActivityDelegate(3);
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegate.apply(this);
        // The language is applied before the layout is inflated, so the splash texts use it too.
        applySavedLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Reads the raw code stored by MainActivity.setLanguage (zh-rCN and zh-rTW included) and puts
     * its locale into the resources configuration. Nothing changes when no language was saved.
     */
    public void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences(getResources().getString(
                R.string.minitools_language_preference_key), MODE_PRIVATE);
        String lang = prefs.getString(getResources().getString(
                R.string.minitools_locale_language_selection), "");
        if (lang.isEmpty()) {
            return;
        }
        Locale locale;
        if (lang.equals("zh-rCN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (lang.equals("zh-rTW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = new Locale(lang);
        }
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
