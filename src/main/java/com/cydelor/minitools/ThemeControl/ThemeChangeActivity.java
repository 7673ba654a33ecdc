/*
 * Shows the theme-change screen: on creation it applies a theme before inflating its layout, loads
 * the stored dark-theme flag into isDarkTheme for the switcher, and wires the change button; back
 * returns to MainActivity with a fade.
 */
package com.cydelor.minitools.ThemeControl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;

import androidx.appcompat.app.AppCompatActivity;

import f.c_2;

import appearance.ThemeApplier;

import preferences.ThemeStore;

import themeswitch.ThemeSwitcher;

public class ThemeChangeActivity extends AppCompatActivity {

    public ThemeApplier themeApplier;
    public ThemeSwitcher themeSwitcher;
    public boolean isDarkTheme;

    public ThemeChangeActivity() {
        this.themeApplier = new ThemeApplier();
        this.themeSwitcher = new ThemeSwitcher();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so whatever it applies is in effect before
        // the layout is inflated.
        this.themeApplier.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_change_activity);
        this.isDarkTheme = ThemeStore.loadDarkTheme(this);
        this.themeSwitcher.switchTheme(this, this.isDarkTheme);

        Button changeButton = findViewById(R.id.btn_change_theme);
        changeButton.setOnClickListener(new c_2(this, 19));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so back
        // does not stack a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
