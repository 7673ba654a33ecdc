/*
 * Edits pedometer profile data (gender, age, weight and height) kept in the default
 * SharedPreferences. Each checkbox and text field writes its value back through its own listener
 * as soon as it changes, so edits are saved as they are made. Each checkbox listener unchecks the
 * other box, which keeps the two mutually exclusive. The start button parses the current text and
 * opens PedometerActivity, or shows a toast and recreates the screen, which reloads the saved
 * values. Orientation, keep-screen-on and full-screen setup follow the AppHelpers settings.
 */
package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppHelpers;

import app.listeners.IntentFactory;

import java.util.Calendar;
import java.util.Objects;

public class PedometerUserInfoEdit extends AppCompatActivity {

    public EditText weightInput, heightInput, ageInput;

    public CheckBox maleCheckBox, femaleCheckBox;

    public ImageView maleImage, femaleImage;

    public Button startButton;

    /**
     * All three fields are assigned the same default SharedPreferences instance and differ only in
     * the keys used with them.
     */
    public SharedPreferences agePreferences, weightPreferences, heightPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pedometer_user_info);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_info);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // With rotation disabled the orientation is set to portrait, then overridden to landscape
        // when portrait_only is false; with rotation enabled the full sensor range is used.
        if (!AppHelpers.isScreenRotationEnabled(PedometerUserInfoEdit.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(PedometerUserInfoEdit.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        if (AppHelpers.isKeepScreenOnEnabled(PedometerUserInfoEdit.this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Full screen Mode setup
        if (AppHelpers.isFullScreenEnabled(PedometerUserInfoEdit.this)) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            // Hides the system bars and lays content beneath them; the action bar is hidden as
            // well a few lines below.
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            // Let the window extend outside the screen bounds
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            actionBar = getSupportActionBar();

            Objects.requireNonNull(actionBar);
            actionBar.hide();
        }

        femaleImage = findViewById(R.id.female_image);
        femaleCheckBox = findViewById(R.id.female_checkbox);
        maleImage = findViewById(R.id.male_image);
        maleCheckBox = findViewById(R.id.male_checkbox);
        startButton = findViewById(R.id.button_start);

        // Keeps the soft keyboard hidden when the screen opens, even though the text fields are
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor preferencesEditor = preferences.edit();

        // The box is checked only when the key exists and holds true; the default passed to
        // getBoolean never matters because contains is tested first. A missing key leaves it
        // unchecked.
        if (preferences.contains(getString(R.string.pedometer_female_checked)) && preferences.getBoolean(getString(R.string.pedometer_female_checked), true)) {
            femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_on));
            maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_off));
            // No listener is attached yet, so this setChecked saves nothing.
            femaleCheckBox.setChecked(true);
        } else {
            femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_off));
            femaleCheckBox.setChecked(false);
        }

        // Checking female unchecks male, which fires the male listener with false, and that
        // listener stores false for the male key. Unchecking female only updates its image and
        // key.
        femaleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_on));
                    maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_off));
                    maleCheckBox.setChecked(false);
                    preferencesEditor.putBoolean(getString(R.string.pedometer_female_checked), true);
                } else {
                    femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_off));
                    preferencesEditor.putBoolean(getString(R.string.pedometer_female_checked), false);
                }
                // Each change is written asynchronously through the editor captured once in
                // onCreate.
                preferencesEditor.apply();
            }
        });

        // The same default preferences instance again, with a separate editor used only by the
        // male listener.
        final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);

        final SharedPreferences.Editor preferencesEditor1 = preferences1.edit();

        // The male listener is attached only after this block, so checking male here does not
        // uncheck female; if both keys hold true, both boxes start checked and only the female
        // image is switched off.
        if (preferences1.contains(getString(R.string.pedometer_male_checked)) && preferences1.getBoolean(getString(R.string.pedometer_male_checked), true)) {
            maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_on));
            femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_off));
            maleCheckBox.setChecked(true);
        } else {
            maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_off));
            maleCheckBox.setChecked(false);
        }

        maleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_on));
                    femaleImage.setImageDrawable(getResources().getDrawable(R.drawable.female_icon_off));
                    femaleCheckBox.setChecked(false);
                    preferencesEditor1.putBoolean(getString(R.string.pedometer_male_checked), true);
                } else {
                    maleImage.setImageDrawable(getResources().getDrawable(R.drawable.male_icon_off));
                    preferencesEditor1.putBoolean(getString(R.string.pedometer_male_checked), false);
                }
                preferencesEditor1.apply();
            }
        });

        ageInput = findViewById(R.id.et_age);
        weightInput = findViewById(R.id.et_weight);
        heightInput = findViewById(R.id.et_height);

        agePreferences = PreferenceManager.getDefaultSharedPreferences(PedometerUserInfoEdit.this);
        // Defaults to "0" when nothing was saved. The watcher is attached afterwards, so this
        // initial setText does not write anything back.
        ageInput.setText(agePreferences.getString(getString(R.string.pedometer_age_input), "0"));

        // Check whether the age input field contains any value, falling back to 0
        ageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pedometerValue, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence pedometerValue, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable pedometerValue) {
                SharedPreferences.Editor agePreferencesEditor;

                // Example: clearing the field calls setText("0"), which runs this watcher again
                // with "0"; that pass skips the reset and stores "0". Typing "0" stores "0"
                // without a reset.
                if (ageInput.getText().toString().isEmpty() || ageInput.getText().toString().equals("0")) {
                    // Only reset when needed, so this watcher is not re-entered endlessly
                    if (!ageInput.getText().toString().equals("0")) {
                        ageInput.setText("0");
                    }
                    agePreferencesEditor = agePreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_age_input), "0");
                } else {
                    // The raw text is stored without a numeric check; only the start button parses
                    // it.
                    agePreferencesEditor = agePreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_age_input), pedometerValue.toString());
                }

                agePreferencesEditor.apply();

                // move cursor to end, not start of line;
                ageInput.setSelection(ageInput.getText().length());
            }
        });

        weightPreferences = PreferenceManager.getDefaultSharedPreferences(PedometerUserInfoEdit.this);
        weightInput.setText(weightPreferences.getString(getString(R.string.pedometer_weight_input), "0"));

        // Check whether the weight input field contains any value, falling back to 0
        weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pedometerValue, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence pedometerValue, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable pedometerValue) {

                SharedPreferences.Editor weightPreferencesEditor;

                // Only an empty field is reset. Example: clearing the field sets "0", which runs
                // this watcher again; "0" is not empty, so the else branch stores "0".
                if (weightInput.getText().toString().isEmpty()) {
                    weightInput.setText("0");
                    weightPreferencesEditor = weightPreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_weight_input), "0");
                } else {
                    // Stores the text as typed, including leading zeros or "0" itself.
                    weightPreferencesEditor = weightPreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_weight_input), pedometerValue.toString());
                }

                weightPreferencesEditor.apply();

                // move cursor to end, not start of line;
                weightInput.setSelection(weightInput.getText().length());

            }
        });

        heightPreferences = PreferenceManager.getDefaultSharedPreferences(PedometerUserInfoEdit.this);
        heightInput.setText(heightPreferences.getString(getString(R.string.pedometer_height_input), "0"));

        // Check whether the height input field contains any value, falling back to 0
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pedometerValue, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence pedometerValue, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable pedometerValue) {
                SharedPreferences.Editor heightPreferencesEditor;

                // Same reset rule as for weight: empty becomes "0" and the re-entered call stores
                // it through the else branch.
                if (heightInput.getText().toString().isEmpty()) {
                    heightInput.setText("0");
                    heightPreferencesEditor = heightPreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_height_input), "0");
                } else {
                    heightPreferencesEditor = heightPreferences.edit().putString(PedometerUserInfoEdit.this.getString(R.string.pedometer_height_input), pedometerValue.toString());
                }

                heightPreferencesEditor.apply();

                // move cursor to end, not start of line;
                heightInput.setSelection(heightInput.getText().length());

            }
        });

        // The values are parsed from the text present at creation, and again from the current
        // text at each click. Text that is not an integer makes parseInt throw
        // NumberFormatException here.
        int age = Integer.parseInt(ageInput.getText().toString());

        // Read once when the screen is created, then reused by every click as the upper bound of
        // the age check.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        int weight = Integer.parseInt(weightInput.getText().toString());
        int height = Integer.parseInt(heightInput.getText().toString());
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a gender the toast is shown and no field is parsed.
                if (!femaleCheckBox.isChecked() && !maleCheckBox.isChecked()) {
                    Toast.makeText(PedometerUserInfoEdit.this, getString(R.string.gender), Toast.LENGTH_SHORT).show();
                } else {
                    // Parsed again from the current text, so values saved by the watchers since
                    // creation are used.
                    int age = Integer.parseInt(ageInput.getText().toString());
                    int weight = Integer.parseInt(weightInput.getText().toString());
                    int height = Integer.parseInt(heightInput.getText().toString());

                    // The age value is compared against calendar years. With currentYear Y it is
                    // accepted from 1900 to Y-1. Weight and height must both be above zero.
                    if (age < 1900 || age >= currentYear || weight <= 0 || height <= 0 || (!femaleCheckBox.isChecked() && !maleCheckBox.isChecked())) {
                        Toast.makeText(PedometerUserInfoEdit.this, getString(R.string.please_provide_correct_inputs), Toast.LENGTH_SHORT).show();
                        // Recreating reloads the fields from preferences, which already hold the
                        // rejected text because the watchers saved it.
                        PedometerUserInfoEdit.this.recreate();
                    } else {
                        // This screen is not finished, so it stays in the back stack beneath
                        // PedometerActivity.
                        Intent intent = new Intent(PedometerUserInfoEdit.this, PedometerActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Does not call super or finish. If a PedometerActivity is already below in the task,
     * CLEAR_TOP removes this screen along with the others above it; otherwise a new
     * PedometerActivity is started on top.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PedometerUserInfoEdit.this, PedometerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.optionsmenu, menu);
        MenuItem removeAdsMenuItem = menu.findItem(R.id.remove_ads);
        // The remove_ads item is always hidden on this screen.
        removeAdsMenuItem.setVisible(false);
        return true;
    }

    /**
     * Returns true for every item, including ids that no branch handles.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.remove_ads) {
            Intent intent = new Intent(PedometerUserInfoEdit.this, SetupBillingProcess.class);
            finish();
            startActivity(intent);
            new String(Character.toChars(0x261F));
            new String(Character.toChars(0x261F));
            return true;
        }

        if (id == R.id.action_share1) {
            Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https" + "://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
            return true;
        }

        if (id == R.id.send_feedback) {
            Intent intent = new Intent(PedometerUserInfoEdit.this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (id == R.id.action_settings) {
            Intent intent = new Intent(PedometerUserInfoEdit.this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (id == R.id.bug_found) {
            Intent intent = new Intent(PedometerUserInfoEdit.this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        // Tries the market: scheme and falls back to the https store page on
        // ActivityNotFoundException; like the other file, this branch ends at the final return
        // true.
        if (id == R.id.action_check_for_updates) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }
        }
        return true;
    }

    /**
     * These lifecycle overrides only delegate to the superclass; the values are saved by the text
     * and checkbox listeners, not here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
