/*
 * Shows a live magnetic-field reading with a scrolling history graph and the device's coordinates,
 * in an activity that also decides whether to show banner and interstitial ads. onCreate finds the
 * views and reads SharedPreferences flags that decide the ad setup. It registers
 * MagneticFieldListener for the magnetometer and the activity itself for the accelerometer, and
 * starts location updates when a location permission is held. A background thread posts message 1
 * to updateHandler every 250 ms. On each message the handler shifts strengthHistory left, appends
 * the scaled magneticStrength and re-adds the ChartView so it redraws. Listener objects built with
 * this get the activity and can reach its public fields.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.core.ActivityDelegate;

import app.data.AppHelpers;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ChartView;
import app.listeners.BlinkToggleListener;
import app.listeners.SoundToggleListener;
import app.listeners.MagStrengthInfoListener;
import app.listeners.MagneticSensorRestartListener;
import app.listeners.MagneticFieldListener;
import app.listeners.SensorTimerTask;
import app.listeners.SnackbarTimerTask;
import app.listeners.SnackbarDismissListener;
import app.listeners.LocationPermissionClickListener;
import app.listeners.SensorExitDialogListener;
import app.listeners.IntentFactory;
import app.listeners.DialogCancelListener;

import java.text.NumberFormat;
import java.util.Timer;


import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphImageButton;

/**
 * Deprecation warnings are silenced for the whole class, which uses deprecated platform calls such
 * as Display.getMetrics, setSystemUiVisibility, NetworkInfo and the no-argument Handler
 * constructor.
 */
@SuppressWarnings("deprecation")
public class MagneticFieldSensor extends AppCompatActivity implements SensorEventListener {
    // Main UI elements
    public LinearLayout mainLayout;
    public TextView scrollingText;
    public AdView adView;
    /**
     * Stays null until the interstitial load callback stores an ad; onBackPressed clears it after
     * showing, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;

    // Magnetic field UI
    public TextView magStrengthValue, magFieldSubValue, magStrengthUnit;
    public ImageView arrowPosition;
    public ProgressBar magStrengthCircleProgress;
    public NeumorphCardView magStrengthInfo, magStrengthReset;
    public TextView magStrengthMin, magStrengthAvg, magStrengthMax;
    public ProgressBar verticalProgressBar;
    public LinearLayout verticalProgressLayout;
    public NeumorphImageButton buttonBlink, buttonSound;

    // Sound/Blink
    public MediaPlayer player;
    public int roundedStrength;
    // 0 while the beep is on; SoundToggleListener switches it
    public int soundIndex;

    // Sensors
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public TextView latitudeText, longitudeText;
    public double latitude, longitude;
    public LocationManager locationManager;
    public RelativeLayout gpsLocationLayout;

    // Graph
    public LinearLayout graphContainer;
    public ChartView graphView;

    public int blinkOff = 0;
    /**
     * Set to 1 by both onStop and onPause; nothing in this class sets it back to 0.
     */
    public int pauseState = 0;
    /**
     * Max starts at 0 and min at 360, the top of the graph's axis labels, so any reading between 0
     * and 360 is at or above the max and at or below the min.
     */
    public double maxStrength = 0;
    public double minStrength = 360;

    public float strengthSum = 0;
    public float averageStrength = 0;
    public double magneticStrength;
    public int readingCount = 1;
    /**
     * One instance, created with the activity, is registered in onCreate and onResume and
     * unregistered in onPause; unregisterListener matches by this same object.
     */
    public MagneticFieldListener fieldListener = new MagneticFieldListener(this);

    /**
     * Name of the SharedPreferences file that holds the remove-ads flag, read in onCreate,
     * onBackPressed and onCreateOptionsMenu; MyFirebaseMessagingService opens the same file name.
     */
    public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    /**
     * Holds 300 samples; at one sample per 250 ms that covers 75 seconds. The same array object
     * goes to ChartView and is shifted in place by updateHandler.
     */
    public float[] strengthHistory = new float[300];

    /**
     * Seven labels from 360 down to 0 µT in steps of 60.
     */
    public String[] axisLabels = {"360", "300", "240", "180", "120", "60", "0 µT"};
    /**
     * Nine labels 10 s apart, from -80s up to 0sec.
     */
    public String[] timeLabels = {"-80s", "-70s", "-60s", "-50s", "-40s", "-30s", "-20s", "-10s", "0sec"};

    public ActivityDelegate activityDelegate = new ActivityDelegate(3);


    /**
     * OnCreate method for the Activity life-cycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Attached before super.onCreate, so the delegate is in place before the framework's own
        // creation work runs.
        activityDelegate.attach(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.magnetic_field_sensor);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.magnetic_field_sensor));

        mainLayout = findViewById(R.id.ll_main);
        adView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        // Reward-points count from a separate preferences file; it defaults to 0 when no value was
        // ever stored.
        int value = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE).getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean removeAdsPurchase = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        // Three cases. A purchased remove-ads flag hides both the banner and the scrolling text.
        // Otherwise, a positive reward-points count hides only the banner and loads no ads,
        // leaving the scrolling text's visibility as the layout set it. Otherwise, both ads are
        // requested and the marquee text is shown.
        if (removeAdsPurchase) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);

        } else if (value > 0) {
            adView.setVisibility(View.GONE);
        } else {


            adView.setVisibility(View.VISIBLE);

            // 🔹 Load Banner Ad
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {
                }

            });

            AdRequest.Builder builder = new AdRequest.Builder();
            // This one request is used for both the banner and the interstitial load.
            final AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            // Captured here so the banner callback below can change mainLayout's bottom margin in
            // place.
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            adView.setAdListener(new AdListener() {
                @Override
                public void a() {
                }

                @Override
                public void c(LoadAdError adError) {
                }

                @Override
                public void f() {
                }

                @Override
                public void b() {
                }

                @Override
                public void e() {
                    // Keep the main layout clear of the banner.
                    params.bottomMargin = adView.getHeight();
                }
            });

            // 🔹 Load Interstitial Ad
            InterstitialAd.load(
                    this,
                    getString(R.string.interstitial_ad_id),

                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void a(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }

                        @Override
                        public void b(Object ad) {
                            interstitialAd = (InterstitialAd) ad;
                        }
                    }
            );

            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();   // 🚀 force to top
            scrollingText.setText(R.string.scrolling_text);
            // A TextView marquee scrolls only when it is single-line and selected, so all three
            // settings are needed for the text to move.
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            scrollingText.setMarqueeRepeatLimit(1000);
            scrollingText.setSelected(true);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Every branch requests portrait, so the screen stays portrait whatever the rotation
        // setting or the portrait_only resource says.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            // Set the Activity's screen orientation to portrait - where the
            // height of the screen is larger than the width.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);

            if (!portraitOnly) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Keep the screen on while this screen is shown, if enabled.
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (AppHelpers.isFullScreenEnabled(this)) {
            View decorView = getWindow().getDecorView();

            // Hide the status bar and the navigation bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Bars reappear only briefly when the user swipes.
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Let the window extend beyond the screen decorations.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Hide the action bar too.
            getSupportActionBar().hide();
        }

        // TEXT FIELDS (MAG METER INFO)

        magStrengthValue = findViewById(R.id.magstrength_value);
        magFieldSubValue = findViewById(R.id.magfield_sub_value);
        magStrengthUnit = findViewById(R.id.magstrength_db);

        arrowPosition = findViewById(R.id.arrow_position);
        magStrengthCircleProgress = findViewById(R.id.magstrength_circle_progress);
        magStrengthInfo = findViewById(R.id.magstrength_info);
        magStrengthReset = findViewById(R.id.magstrength_reset);

        magStrengthMin = findViewById(R.id.magstrength_min);
        magStrengthAvg = findViewById(R.id.magstrength_avg);
        magStrengthMax = findViewById(R.id.magstrength_max);


        verticalProgressBar = findViewById(R.id.vertical_progressbar);
        verticalProgressLayout = findViewById(R.id.ll_vertical_progress);
        // The vertical bar starts hidden; nothing in this class shows it again.
        verticalProgressLayout.setVisibility(View.GONE);

        // initialise buttons

        buttonBlink = findViewById(R.id.button_blink);
        buttonSound = findViewById(R.id.button_sound);


        // add button listener
        buttonBlink.setOnClickListener(new BlinkToggleListener(this));

        buttonSound.setOnClickListener(new SoundToggleListener(this));


        /////////////////////////////////////////   MAG GRAPH  /////////////////////////////////////////////////////////////////////
        // Built Graph
        // Pass the values to the chart class when creating the chart class
        // so that the values get initialized to zero

        graphContainer = (LinearLayout) findViewById(R.id.graph);
        graphView = new ChartView(this, strengthHistory, "", timeLabels, axisLabels, false);

        graphContainer.addView(graphView);

        //////////////// set graph refresh rate
        // This thread periodically sends messages to the handler,
        // which refreshes the graph.

        running = true;
        // running must be true before start, because the loop checks it at once and would exit
        // immediately otherwise. A Thread can be started only once, and this field belongs to one
        // activity instance.
        sampleThread.start();


        // CALIBRATE AND INFO BUTTONS
        magStrengthInfo.setOnClickListener(new MagStrengthInfoListener(this));


        // Info and reset cards each get a listener bound to this activity.
        magStrengthReset.setOnClickListener(new MagneticSensorRestartListener(this));

        PackageManager packageManager = this.getPackageManager();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        boolean accelerometerAvailable = false;

        // The magnetometer goes to a separate listener object, which onPause unregisters and
        // onResume registers again.
        if (sensorManager != null) {
            // Register listener
            sensorManager.registerListener(fieldListener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            magStrengthValue.setText("-");
        }

        // Accelerometer events come to this activity at SENSOR_DELAY_GAME, but onSensorChanged is
        // empty, so they have no effect.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

        // Availability comes from the package manager's feature list rather than from the sensor
        // lookup above.
        accelerometerAvailable = packageManager
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);

        // The calibration hint is shown only when a magnetometer exists and the accelerometer
        // feature is reported. Otherwise a non-cancelable dialog offers going home or staying.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null && accelerometerAvailable) {
            View parentLayout = findViewById(android.R.id.content);
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
            // Resolves the theme's primary text colour attribute to a colour, used for the
            // snackbar action text.
            int colorPrimary = androidx.core.app.ActivityCompat.getColor(this, typedValue.resourceId);

            final Snackbar snackbar = Snackbar.make(parentLayout, R.string.calibrate_by_rotating_device_infinity_direction, Snackbar.LENGTH_LONG);

            //Change text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            sbView.setPadding(0, 0, 0, 0);

            // The show_first_time flag picks between two timer tasks, both scheduled with zero
            // delay on a non-daemon Timer. The flag is written false right away, so every later
            // onCreate takes the second branch.
            SharedPreferences preferences1 = getSharedPreferences("MagneticSensor_Preference", Context.MODE_PRIVATE);

            //Check if this is the first time the screen is shown
            if (preferences1.getBoolean("show_first_time", true)) {
                Timer t = new Timer(false);
                SensorTimerTask t1 = new SensorTimerTask(this, snackbar);
                t.schedule(t1, 0);
                preferences1.edit().putBoolean("show_first_time", false).apply();
            } else {
                Timer t = new Timer(false);
                SnackbarTimerTask t1 = new SnackbarTimerTask(this, snackbar);
                t.schedule(t1, 0);
            }

            //Snack Bar action
            snackbar.setAction(R.string.okay_caps, new SnackbarDismissListener(this, snackbar));
            //Change snackbar text color
            snackbar.setActionTextColor(colorPrimary);
            // The snackbar is shown here in both cases, after its action and colour are set.
            snackbar.show();

        } else {
            // Not cancelable, so the user must pick one of the two buttons to dismiss it.
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
            dialog.setTitle(getString(R.string.sensor_not_found));
            dialog.setMessage(getString(R.string.magnetic_sensor_not_found_on_this_device));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.go_to_home), new SensorExitDialogListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel), new DialogCancelListener(this, dialog));

            dialog.show();
        }

        gpsLocationLayout = findViewById(R.id.rl_gps_location);
        gpsLocationLayout.setVisibility(View.VISIBLE);

        latitudeText = findViewById(R.id.tv_lati);
        longitudeText = findViewById(R.id.tv_longi);

        // Acquire a reference to the system Location Manager
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Register the listener with the Location Manager to receive location updates

        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Reached only when neither fine nor coarse location permission is granted; the Allow
            // action hands the request to LocationPermissionClickListener.
            View parentLayout = findViewById(android.R.id.content);
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
            int colorPrimary = androidx.core.app.ActivityCompat.getColor(this, typedValue.resourceId);

            final Snackbar snackbar = Snackbar.make(parentLayout, R.string.required_location_services, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.allow, new LocationPermissionClickListener(this, snackbar));
            //Change snackbar text color
            snackbar.setActionTextColor(colorPrimary);
            snackbar.show();
        } else {
            if (locationManager != null) {
                // Provider choice: GPS is used only when it is enabled and fine permission is
                // granted. Otherwise the network provider is used when online, and the passive
                // provider when offline. With only coarse permission and GPS on, for example, the
                // network or passive provider is used. Zero minimum time and distance ask for
                // every update the provider delivers.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (isOnline()) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
                    } else {
                        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, locationListener);
                    }
                } else {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                }
            } else {
                // Without a location service the coordinate panel is hidden.
                gpsLocationLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Fades magStrengthValue between the two alpha levels and back, forever, after a 20 ms offset.
     * For example, duration 500 with levels 0 and 1 gives a full fade-in and fade-out every
     * second.
     */
    public static void startBlink(MagneticFieldSensor sensor, int animationDuration, float startLevel, float endLevel) {
        //Animation to blink the text
        Animation anim = new AlphaAnimation(startLevel, endLevel);
        anim.setDuration(animationDuration);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        sensor.magStrengthValue.startAnimation(anim);
    }

    /**
     * True only when there is an active network and it reports connected. The result chooses the
     * location provider and whether an interstitial may be shown.
     */
    public final boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Dropping the reference after stop makes a second call do nothing; this is called from
     * onBackPressed, onStop and onPause.
     */
    public final void stopSound() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }
    // Background Thread
    public boolean running = false;
    /**
     * Sends message 1 every 250 ms until running turns false. An exception from sleep is printed
     * and the loop carries on.
     */
    public Thread sampleThread = new Thread() {
        public void run() {
            while (running) {
                updateHandler.sendEmptyMessage(1);
                try {
                    Thread.sleep(250L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * When ads are not removed, you are online and an interstitial is loaded, the ad is shown and
     * consumed without navigating or finishing here. Every other path goes back to MainActivity
     * with CLEAR_TOP and finishes. Sound stops on all paths.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean removeAdsPurchase = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (removeAdsPurchase) {
            startActivity(new Intent(MagneticFieldSensor.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            if (isOnline()) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd = null;
                } else {
                    startActivity(new Intent(MagneticFieldSensor.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            } else {
                startActivity(new Intent(MagneticFieldSensor.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }
        stopSound();
    }

    /**
     * Hides the remove-ads item once the purchase flag is set; returning true lets the menu be
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        boolean removeAdsProductPurchased = false;
        MenuItem remove_ads_item = menu.findItem(R.id.remove_ads);
        SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        removeAdsProductPurchased = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (removeAdsProductPurchased) {
            remove_ads_item.setVisible(false);
        } else {
            remove_ads_item.setVisible(true);
        }
        return true;
    }

    /**
     * Event Handling for Individual menu item selected
     * Identify single menu item by it's id
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.remove_ads:
                // Finishes this screen before starting the billing screen.
                Intent removeAdsIntent = new Intent(MagneticFieldSensor.this, SetupBillingProcess.class);
                finish();
                startActivity(removeAdsIntent);
                String cmd = new String(Character.toChars(0x261f));
                String cmd1 = new String(Character.toChars(0x261f));
                return true;
            case R.id.action_share1:
                Intent sharingIntent1 = IntentFactory.create("android.intent.action.SEND", "text/plain");
                // The share text is the app string followed by the store web address built from
                // this package name.
                String shareMessage = getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent1.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sharingIntent1, getString(R.string.share_app)));
                return true;
            case R.id.send_feedback:
                Intent feedbackIntent = new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(feedbackIntent);
                finish();
                return true;
            case R.id.action_settings:
                Intent settingsIntent = new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(settingsIntent);
                finish();
                return true;
            case R.id.bug_found:
                Intent bugIntent = new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(bugIntent);
                finish();

                return true;
            case R.id.action_check_for_updates:
                try {
                    // Tries the market: scheme first; if no app handles it,
                    // ActivityNotFoundException sends the user to the store's web page instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent appMarketWebIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(appMarketWebIntent);
                }

        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Unregisters only the accelerometer listener; the magnetometer listener is removed in
     * onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        sensorManager.unregisterListener(this);
        stopSound();
        pauseState = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers both listeners again after onPause removed them.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(fieldListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(fieldListener);
        stopSound();
        pauseState = 1;
    }

    /**
     * Clearing running ends the sampling loop within one 250 ms sleep; location updates are
     * removed only here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    /**
     * Ignores requestCode and the result arrays and checks the permissions again directly. If
     * either location permission is granted, the activity restarts itself with a fade, so onCreate
     * runs again and starts location updates; otherwise a toast explains that permission is
     * needed. super is not called.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Intent restartMagfieldSensorIntent = new Intent(MagneticFieldSensor.this, MagneticFieldSensor.class);
            startActivity(restartMagfieldSensorIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            Toast.makeText(this, R.string.app_required_location_permission, Toast.LENGTH_SHORT).show();
        }
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            NumberFormat nf_1 = NumberFormat.getNumberInstance();
            nf_1.setMaximumFractionDigits(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // Coordinates show at most five fraction digits in the default locale's format. For
            // example, 48.8566123 shows as 48.85661 in a locale that uses a decimal point.
            final NumberFormat nf_2 = NumberFormat.getInstance();
            nf_2.setMaximumFractionDigits(5);
            latitudeText.setText(nf_2.format(latitude));
            longitudeText.setText(nf_2.format(longitude));
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Enabling or disabling a provider blanks both coordinates until the next location
            // arrives.
            latitudeText.setText("");
            longitudeText.setText("");
        }

        @Override
        public void onProviderEnabled(String provider) {
            latitudeText.setText("");
            longitudeText.setText("");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    /**
     * The no-argument Handler binds to the thread that creates the activity, so handleMessage runs
     * on the UI thread and may touch views that sampleThread may not.
     */
    public Handler updateHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                double rand_value = (int) (Math.random());

                // Scales the reading by 0.555 and truncates it. For example, 100 µT gives 55.5,
                // stored as 55.
                int new_value = (int) (0.555 * magneticStrength);

                // Shift all values one place to the left
                for (int i = 0; i < strengthHistory.length - 1; i++) {
                    strengthHistory[i] = strengthHistory[i + 1];
                }
                // Add current strength at end
                strengthHistory[strengthHistory.length - 1] = new_value;

                // Removing and re-adding the chart view makes the container lay it out and draw it
                // again with the shifted samples, four times a second, including while paused.
                graphContainer.removeView(graphView);
                graphContainer.addView(graphView);
            }
        }
    };
}
