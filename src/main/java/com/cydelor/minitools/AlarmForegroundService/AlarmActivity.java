/*
 * Lets the user pick an alarm time on one of two time pickers, a spinner or a clock, and starts or
 * stops AlarmService with that time. onCreate reads two saved booleans that choose the visible
 * picker and its 12- or 24-hour view, then attaches AlarmSwitchListener and
 * AlarmTimeChangedListener instances, each given a small integer tag. The showSpinnerTimePicker
 * field ties setup to startService, which reads the hour and minute from the picker it names and
 * sends them as the alarmHour and alarmMinute extras that AlarmService reads back. startService
 * and stopService take a View, the form Android needs for handlers named by android:onClick in a
 * layout.
 */
package com.cydelor.minitools.AlarmForegroundService;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdView;
import com.cydelor.minitools.R;

import androidx.appcompat.app.AppCompatActivity;
import appearance.ThemeApplier;

import support.AdBannerLoader;

import java.util.Objects;

import k9.AlarmSwitchListener;
import k9.AlarmTimeChangedListener;

public class AlarmActivity extends AppCompatActivity {
    /**
     * Two separate ThemeApplier instances: localeHelper is applied to the activity before
     * super.onCreate, and preferences is only used here to read saved booleans.
     */
    public ThemeApplier localeHelper = new ThemeApplier(), preferences = new ThemeApplier();
    public AdBannerLoader adHelper = new AdBannerLoader(25, null);

    public LinearLayout mainLayout;
    public AdView adView;
    public String TAG = "AlarmActivity";
    public TimePicker timePicker1;      // For Spinner
    public TimePicker timePicker2;     // For Clock
    /**
     * True means timePicker1, the spinner, is the visible picker; it is assigned from preferences
     * in onCreate and read by startService to choose where the alarm time comes from.
     */
    public boolean showSpinnerTimePicker = Boolean.FALSE;
    public Switch timePickerMode;          // For Spinner or Clock
    public Switch ampmMode;
    public TextView tvTimePickerMode;
    public TextView tvAmPmMode;

    static {
        // Allow vector drawables to be loaded from resources
        VectorEnabledTintResources.a = true;
    }

    /**
     * Starts AlarmActivity again with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities stacked
     * above an existing instance in the task, and replaces the default transition with a fade. It
     * is static, so code holding only the activity reference can call it.
     */
    public static void reopen(AlarmActivity view) {
        view.startActivity(new Intent(view, AlarmActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        view.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so whatever it applies is in place before
        // the layout is inflated.
        localeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_activity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.FOREGROUND_SERVICE}, 0);
        }

        timePicker1 = (TimePicker) findViewById(R.id.time_picker_spinner);
        timePicker2 = (TimePicker) findViewById(R.id.time_picker_clock);
        Button btnStartService = (Button) findViewById(R.id.start_alarm);
        Button stopService = (Button) findViewById(R.id.stop_alarm);
        timePickerMode = (Switch) findViewById(R.id.time_picker_mode);
        ampmMode = (Switch) findViewById(R.id.am_pm_mode);
        tvTimePickerMode = (TextView) findViewById(R.id.txt_time_mode);
        tvAmPmMode = (TextView) findViewById(R.id.txt_time_format);

        // Setting mode of time picker according to saved preferences
        showSpinnerTimePicker = preferences.getBoolean(this,
                "timePickerMode", "timePickerModeKey");
        // The hidden picker gets GONE rather than INVISIBLE, so it takes no layout space; the mode
        // switch is checked exactly when the spinner is the one shown.
        if (showSpinnerTimePicker) {
            // Default timePicker -> Spinner
            timePicker2.setVisibility(View.GONE);
            timePicker1.setVisibility(View.VISIBLE);
            timePickerMode.setChecked(true);
        } else {
            // Default timePicker -> Clock
            timePicker2.setVisibility(View.VISIBLE);
            timePicker1.setVisibility(View.GONE);
            timePickerMode.setChecked(false);
        }
        timePickerMode.setOnCheckedChangeListener(
                new AlarmSwitchListener(this, 0));


        // Setting am_pm_mode state
        ampmMode = (Switch) findViewById(R.id.am_pm_mode);
        // True selects the 24-hour view. Only the picker made visible above gets setIs24HourView;
        // the hidden one keeps its default, and the label reads 24hrs or 12hrs to match.
        boolean is24HourFormat = preferences.getBoolean(this,
                "ampmMode", "ampmModeKey");
        if (showSpinnerTimePicker) {
            if (is24HourFormat) {
                timePicker1.setIs24HourView(Boolean.TRUE);
                ampmMode.setChecked(true);
                tvAmPmMode.setText("24hrs");
            } else {
                timePicker1.setIs24HourView(Boolean.FALSE);
                ampmMode.setChecked(false);
                tvAmPmMode.setText("12hrs");
            }
            tvTimePickerMode.setText(R.string.scroll);
        } else {
            if (is24HourFormat) {
                timePicker2.setIs24HourView(Boolean.TRUE);
                ampmMode.setChecked(true);
                tvAmPmMode.setText("24hrs");
            } else {
                timePicker2.setIs24HourView(Boolean.FALSE);
                ampmMode.setChecked(false);
                tvAmPmMode.setText("12hrs");
            }
            tvTimePickerMode.setText(R.string.clock);
        }
        // Tag 1 marks the 24-hour switch; the picker-mode switch above uses tag 0.
        ampmMode.setOnCheckedChangeListener(new AlarmSwitchListener(this, 1));


        // Show the current time based on the selected mode
        timePicker2.setOnTimeChangedListener(new AlarmTimeChangedListener(this, 0));
        // Tag 0 goes to the clock picker and tag 1 to the spinner.
        timePicker1.setOnTimeChangedListener(new AlarmTimeChangedListener(this, 1));


        // Custom Toolbar ///////////////////////////////////////////////////////////////////
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        // requireNonNull throws right here if no action bar was set, rather than failing later on
        // setTitle.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);              // Back Button
        getSupportActionBar().setTitle(getResources().getString(R.string.alarm));

        // Ad
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        adView = (AdView) findViewById(R.id.bannerAdView);
        TextView textView = (TextView) findViewById(R.id.scrolling_text);
        // Load AD
        adHelper.setup(this, mainLayout, adView, textView);

        finishSetup();
    }


    /** called when user click to start alarm service **/
    public void startService(View view) {
        //Creating a new intent
        Intent serviceIntent = new Intent(this, AlarmService.class);

        // TimePicker reports the hour as 0 to 23 in both 12- and 24-hour views, so 7:05 PM gives
        // hour 19 and minute 5.
        Integer hour, min;
        if (showSpinnerTimePicker) {
            hour = timePicker1.getCurrentHour();
            min = timePicker1.getCurrentMinute();
        } else {
            hour = timePicker2.getCurrentHour();
            min = timePicker2.getCurrentMinute();
        }

        //Putting extra hour, min in intent
        serviceIntent.putExtra("alarmHour", hour);
        serviceIntent.putExtra("alarmMinute", min);

        // %02d pads to two digits, so hour 9 and minute 5 show as 09:05.
        String hourStr = String.format("%02d", hour);
        String minStr = String.format("%02d", min);
        Toast.makeText(this, getString(R.string.alarm_set_to) + " " + hourStr + ":" + minStr, Toast.LENGTH_SHORT).show();

        // Start as a foreground service on Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a service started this way must call startForeground soon after
            // starting, which AlarmService does in onStartCommand.
            ContextCompat.startForegroundService(this, serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }


    //method to stop the service
    public void stopService(View view) {
        // An explicit intent stops the running AlarmService whatever extras it was started with;
        // its onDestroy stops the ringtone and cancels the timer.
        stopService(new Intent(this, AlarmService.class));
        Toast.makeText(this, getString(R.string.alarm_canceled), Toast.LENGTH_SHORT).show();
    }

    public final void finishSetup() {
        app.data.AppHelpers.applyDisplaySettings(this);
    }
}
