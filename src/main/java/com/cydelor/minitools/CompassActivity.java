/*
 * A compass screen that sets up its theme, ad banner and toolbar, then asks for location updates
 * and checks for compass sensors before showing a calibration hint. Location fixes go to a
 * listener object, and sensor readings go to a CompassSensorListener that reports back through the
 * CompassHost interface. onCreate stops early when neither location permission is granted,
 * skipping the sensor check and the hint; the permission result handler then restarts the screen
 * so setup runs again. Sensor listening is tied to onStart and onStop, and location updates end in
 * onDestroy.
 */
package com.cydelor.minitools;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import app.data.AppHelpers;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.cydelor.minitools.R;

import app.listeners.CompassBackToMainListener;

import androidx.appcompat.app.AlertDialog;


import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CompassDialogCancelListener;
import appearance.ThemeApplier;

import support.AdBannerLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import compass.CalibrationTask;
import com.cydelor.minitools.CompassSensorListener.CompassHost;
import compass.CompassLocationListener;
import com.cydelor.minitools.CompassSensorListener;
import compass.SnackbarActionListener;

import com.google.android.material.snackbar.Snackbar;

public class CompassActivity extends AppCompatActivity implements CompassHost {
    public AdBannerLoader adManager = new AdBannerLoader(25, null);
    public LocationManager locationManager;
    public double currentLatitude, currentLongitude;
    public ThemeApplier activityHelper = new ThemeApplier();
    public LinearLayout mainLayout, gpsLocationLayout;
    public AdView adView;

    public TextView latitudeView;
    public TextView longitudeView;
    public TextView locationView;

    public CompassLocationListener locationlistener = new CompassLocationListener(this, 0);

    // Set the shared appcompat widget flag before any activity is created
    static {
        VectorEnabledTintResources.a = true;
    }

    static final SimpleDateFormat tf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    public SensorManager sensorManager;
    public CompassSensorListener compassListener;
    public CompassView compassView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it changes on the activity is
        // in place before the layout is inflated.
        activityHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_activity);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.compass));
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        adView = (AdView) findViewById(R.id.bannerAdView);
        TextView scrollingTextView = (TextView) findViewById(R.id.scrolling_text);
        // The banner helper gets the root layout, the ad view and the scrolling text view, so it
        // must come after setContentView has made them findable.
        adManager.setup(this, mainLayout, adView, scrollingTextView);
        // Must follow setSupportActionBar, because initScreen may call
        // getSupportActionBar().hide() and would otherwise get no action bar.
        initScreen();
        compassView = findViewById(R.id.my_compass_view);
        // Created before any early return below, so onStart still registers it even when location
        // permission is missing.
        compassListener = new CompassSensorListener(this);
        compassListener.host = this;
        gpsLocationLayout = (LinearLayout) findViewById(R.id.ll_gps_location);
        gpsLocationLayout.setVisibility(View.VISIBLE);
        latitudeView = (TextView) findViewById(R.id.tv_lati);
        longitudeView = (TextView) findViewById(R.id.tv_longi);
        locationView = (TextView) findViewById(R.id.tv_loc);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Check if the app has the required permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            View view = this.findViewById(android.R.id.content);
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's primary text colour attribute to a resource id, then to a
            // colour for the action text, so it follows the applied theme.
            this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
            int color = ContextCompat.getColor(this, typedValue.resourceId);
            Snackbar snackbar = Snackbar.make(view, getResources().getString(R.string.required_location_services), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.allow), new SnackbarActionListener(this, snackbar, 1));
            snackbar.setActionTextColor(color);
            snackbar.show();
            return;
        } else {
            // Request location updates from GPS, else from the passive or network provider
            if (locationManager != null) {
                // GPS needs fine permission and an enabled provider; otherwise a connected network
                // picks the network provider, and no network falls back to the passive provider,
                // which only hears fixes requested by other apps. Zero minimum time and distance
                // deliver every update.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationlistener);
                } else {
                    if (!isNetworkAvailable()) {
                        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, locationlistener);

                    } else {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, locationlistener);
                    }
                }
            } else {
                // Without a location service the coordinate area is hidden, as nothing would fill
                // it.
                gpsLocationLayout.setVisibility(View.GONE);
            }
        }

        PackageManager manager = this.getPackageManager();
        // Get an instance of sensor manager
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // A compass reading needs both sensors: the accelerometer is checked as a device feature
        // and the magnetometer as an actual sensor.
        boolean accelerometer = manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        Sensor mField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (mField == null || !accelerometer) {
            // Not cancelable, so the user has to choose between going home and the cancel button.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
            alertDialog.setTitle(getString(R.string.sensor_not_found));
            alertDialog.setMessage(getString(R.string.magnetic_sensor_not_found_on_this_device));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.go_to_home), new CompassBackToMainListener(this));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel), new CompassDialogCancelListener(this, alertDialog));
            alertDialog.show();
        } else {
            View view = this.findViewById(android.R.id.content);
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
            int color = ContextCompat.getColor(this, typedValue.resourceId);

            Snackbar snackbar = Snackbar.make(view, R.string.calibrate_by_rotating_device_infinity_direction, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            snackbarView.setPadding(0, 0, 0, 0);

            // First-launch flag: true until the hint has been scheduled once. For example, the
            // first launch runs CalibrationTask with mode 0 and stores false; every later launch
            // runs mode 1.
            SharedPreferences dPrefs = getSharedPreferences("Compass_MagneticSensor_Preference", MODE_PRIVATE);
            final boolean showFirstTime = dPrefs.getBoolean("compass_show_first_time", true);
            if (showFirstTime) {
                // A non-daemon timer with zero delay runs the task at once on the timer's own
                // thread; the cancelAfterRun wrapper then cancels the timer so its thread can end.
                Timer timer = new Timer(false);
                timer.schedule(cancelAfterRun(timer, new CalibrationTask(this, snackbar, 0)), 0);
                dPrefs.edit().putBoolean("compass_show_first_time", false).apply();
            } else {
                Timer timer = new Timer(false);
                timer.schedule(cancelAfterRun(timer, new CalibrationTask(this, snackbar, 1)), 0);
            }
            snackbar.setAction(R.string.okay_caps, new SnackbarActionListener(this, snackbar, 0));
            snackbar.setActionTextColor(color);
            snackbar.show();
        }
    }

    @Override
    public final void onStop() {
        if (compassListener != null) {
            // Pairs with the registration in onStart, so sensor events stop while the screen is
            // not visible.
            compassListener._sensorManager.unregisterListener(compassListener);
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (locationManager != null) {
            // Location updates live as long as the activity, unlike the sensors, and are removed
            // here.
            locationManager.removeUpdates(locationlistener);
        }
        super.onDestroy();
    }

    private static TimerTask cancelAfterRun(final Timer timer, final TimerTask task) {
        // Wraps a task so its timer is cancelled right after one run; the finally block cancels it
        // even if the task throws.
        return new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        };
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the screen by finishing and restarting with the same intent, so onCreate runs
        // again under the new configuration.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and result arrays are ignored. Fine or coarse location triggers a
        // restart, so onCreate runs again and reaches the location request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Starting the new instance before finish, with a fade, swaps the screen in place; the
            // new onCreate then passes the permission check.
            startActivity(new Intent(this, CompassActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            // With both permissions still denied the screen stays as is, without location, and
            // only a short notice is shown.
            Toast.makeText(this, R.string.app_required_location_permission, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (compassListener != null) {
            // Registers the accelerometer and the magnetometer on the listener's own sensor
            // manager at game rate; the listener gets events from both and combines them.
            SensorManager sensorManager = compassListener._sensorManager;
            sensorManager.registerListener(compassListener, compassListener._accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(compassListener, compassListener._magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * The display settings as on the other screens, but always portrait; full screen also lets the
     * window extend past the screen decorations and hides the action bar.
     */
    public void initScreen() {
        AppHelpers.applyDisplaySettings(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (AppHelpers.isFullScreenEnabled(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Hiding the action bar relies on setSupportActionBar having been called first in
            // onCreate.
            getSupportActionBar().hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * False when there is no connected network (the network provider then gives no fixes).
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and the null check
        // turns that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
