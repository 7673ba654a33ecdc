/*
 * Runs a GPS speedometer screen: live speed, trip and total distance, ride time, compass heading
 * and location readouts, plus banner and interstitial ads unless the user is ad-free. onCreate
 * wires the start button only when the GPS provider is on; otherwise a card leads into the
 * permission and location-settings checks, whose success paths start a fresh instance so onCreate
 * re-runs. A start tap runs LocationTask, which registers a SpeedLocationListener, and starts
 * SensorLocationService with a result receiver; a second tap pauses all of this and keeps the
 * counters. The lifecycle callbacks carry the maximum speed through preferences and instance
 * state, and stopTracking folds the trip into the stored total.
 */
package com.cydelor.minitools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.progress.progressview.ProgressView;

import app.data.AppHelpers;
import app.core.ActivityDelegate;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphImageButton;

import app.listeners.SensorLocationService;
import app.listeners.SpeedoConfig;
import app.listeners.GpsSettingsDialogListener;
import app.listeners.CancelDialogListener;
import app.listeners.ChronometerTickListener;
import app.listeners.SpeedLocationListener;
import app.listeners.TextAppender;
import app.listeners.IntentFactory;

/**
 * This Activity displays the Speedometer: a Speedometer using the GPS sensor
 */
public class SpeedometerActivity extends AppCompatActivity implements SensorEventListener{

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; as a static
        // initializer it runs once, when the class is first loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Request code sent with the fine-location permission prompt in requestLocationAccess; it
     * differs from the code 1 used for the settings resolution that onActivityResult handles.
     */
    public static int REQUEST_CODE_LOCATION = 101;
    /**
     * Log tag, the fully qualified class name.
     */
    public static final String TAG = SpeedometerActivity.class.getName();
    public TextView speedText, scrollingText, avgSpeedText, maxSpeedText, avgSpeedUnitText, maxSpeedUnitText,
            tripDistanceText, tripDistanceUnitText, totalDistanceText, latitudeText, longitudeText, headingText,
            speedUnitText, altitudeText, accuracyText, addressText, locationServicesText;
    public double currentLatitude, currentLongitude, altitude, lastBearing, lastAccuracy;
    public double startLatitude, startLongitude, speedSum, averageSpeed;
    public SensorManager sensorManager;
    public Sensor sensor;
    public long lastUpdateTime;
    public long pausedOffset;
    public ProgressView progressView;
    public boolean isRiding = false;
    /**
     * rideStartCount counts start taps over this instance's life and is not reset here; the first
     * start shows the fetching toast, and any value of one or more makes back open the
     * ride-completed dialog.
     */
    public int rideStartCount = 0, locationCount = 0, tickCount;
    /**
     * sessionDistance is added into totalDistance by saveTotalDistance; totalDistance starts from
     * the whole number stored in preferences in onCreate.
     */
    public double sessionDistance = 0, totalDistance;
    public float unusedFloat;
    public com.google.android.gms.ads.AdView adView;
    public LinearLayout gpsServiceLayout, allowLocationLayout, mainLayout;
    public NeumorphCardView allowLocationCard;
    public View locationHoriView;
    public InterstitialAd interstitialAd;
    /**
     * One-based index into SPEED_UNITS parsed from the speed-unit preference string; a value
     * outside 1 to 4 makes every SPEED_UNITS[speedUnitIndex - 1] lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public int speedUnitIndex;
    public long totalPausedTime;
    public LocationRequest locationRequest;
    public NeumorphImageButton startButton, restoreButton;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Ride clock; on each start its base is moved by the offset saved at the last pause, so paused
     * time is not counted.
     */
    public Chronometer rideTimer;
    /**
     * -100 marks no maximum yet: onResume only shows the value when it is above zero, and
     * stopTracking sets it back to -100.
     */
    public double maxSpeed = -100;
    public SharedPreferences preferences;
    /**
     * Name of the private preferences file holding the permanent ad-free flag, read in onCreate,
     * onBackPressed and onCreateOptionsMenu.
     */
    public String adsFreePrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public ActivityDelegate lifecycleHelper = new ActivityDelegate(3);
    public float lastSpeedValue = (float) 0.00;
    /**
     * The GPS listener of the running ride; removeLocationUpdates takes it off on pause and at the
     * ride's end.
     */
    public LocationListener locationListener;
    /**
     * Labels indexed by speedUnitIndex minus one, so preference value 1 is kmph and 4 is knots;
     * the order must match the factor switch in onResume.
     */
    public static final String[] SPEED_UNITS = {"kmph", "mph", "meter/sec", "knots"};
    /**
     * Action and extra key of the Intent that starts SensorLocationService and hands it the result
     * receiver.
     */
    public String REQUEST_LOCATION_ACTION = "requestLocation";
    public String LOCATION_RECEIVER_EXTRA = "locResultReceiver";

    /**
     * Gets the LocationManager on a background thread, then on the UI thread relabels the units
     * and registers a SpeedLocationListener for the chosen provider. The listener is kept in the
     * activity's locationListener field, which lets removeLocationUpdates take it off later.
     */
    public class LocationTask extends AsyncTask<String, Void, String>{
        /**
         * Used for permission checks and system services; the unit labels are reached through the
         * enclosing instance.
         */
        public final SpeedometerActivity activity;
        public LocationManager locationManager;
        public float bearing = 0.0f;
        public float speed;

        public LocationTask(SpeedometerActivity activity){
            this.activity = activity;
        }

        @Override
        public String doInBackground(String... strings) {
            // The only work done off the UI thread; the null result is not used by onPostExecute.
            locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Relabels from speedUnitIndex in case the setting changed after onCreate.
            speedUnitText.setText(SPEED_UNITS[speedUnitIndex-1]);
            avgSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex-1]);
            maxSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex-1]);
            // GPS needs fine location; with coarse alone the network provider is used.
            String provider = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            locationManager.getLastKnownLocation(provider);

            // Built with this task, not the activity. Each start makes a new listener and
            // overwrites the field, which is why the start path removes the previous one before
            // executing the task.
            locationListener = new SpeedLocationListener(this);

            // requestLocationUpdates needs a runtime location permission; with neither granted
            // nothing is registered, though locationListener is still set.
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Minimum time 0 ms and minimum distance 0 m, so every fix the provider produces
                // is delivered to the listener.
                locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the delegate is attached before the base activity's own
        // setup runs.
        lifecycleHelper.attach(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedo_meter);
        final Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow reaches onOptionsItemSelected, which treats it as a back press.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.speedometer));
        mainLayout=findViewById(R.id.ll_main);
        adView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);
        // Reward points opted elsewhere in the app; any positive count hides the banner on this
        // screen.
        SharedPreferences optedPoints = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
        // Three cases in priority order: the permanent ad-free flag hides both banner and
        // scrolling text; opted reward points hide only the banner; otherwise ads are initialised,
        // the banner and an interstitial are loaded and the marquee text is shown.
        int optedRewardPoints = optedPoints.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        //bannerAd removed permanently
        if (getSharedPreferences(adsFreePrefsName, MODE_PRIVATE).getBoolean(getResources()
                .getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        }
        //hide bannerAd if user has opted reward points
        else if (optedRewardPoints > 0){
            adView.setVisibility(View.GONE);
        }else {
                adView.setVisibility(View.VISIBLE);
                // The completion callback is empty; the banner and interstitial requests below are
                // issued without waiting for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                final AdRequest.Builder builder = new AdRequest.Builder();
                // One AdRequest serves both the banner load and the interstitial load.
                AdRequest adRequest = new AdRequest(builder);
                adView.loadAd(adRequest);
                // Captured for the ad listener below, whose callback writes the banner's measured
                // height into these margin parameters of the main layout.
                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                adView.setAdListener(new AdListener() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }

                    @Override
                    public void e() {
                   params.bottomMargin = adView.getHeight();
                    }

                    @Override
                    public void f() {

                    }

                    @Override
                    public void b() {

                    }
                });

                // Load an InterstitialAd for this app, with the AdRequest object.
                InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves interstitialAd null, so onBackPressed goes straight
                        // to MainActivity instead of showing an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Kept until onBackPressed shows it and clears the field, so each loaded
                        // ad is shown at most once.
                        interstitialAd = ad;
                    }
                });
                scrollingText.setVisibility(View.VISIBLE);
                scrollingText.bringToFront();
                scrollingText.setText(R.string.scrolling_text);
                // A marquee scrolls only while the view is single-line and selected;
                // setSelected(true) below starts it and the repeat limit of 1000 keeps it running.
                scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingText.setSingleLine(true);
                scrollingText.setMarqueeRepeatLimit(1000);
                scrollingText.setSelected(true);

            }
        DisplayMetrics difference = new DisplayMetrics();
        Display display = this.getWindowManager()
                .getDefaultDisplay();
        display.getMetrics(difference);
        if (AppHelpers.isScreenRotationEnabled(this) == false){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        else if(AppHelpers.isScreenRotationEnabled(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (AppHelpers.isKeepScreenOnEnabled(this)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Immersive sticky mode hides the status and navigation bars, which return briefly on a
        // swipe; the toolbar action bar is hidden as well, taking the up arrow and menu with it.
        if (AppHelpers.isFullScreenEnabled(this)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        gpsServiceLayout = findViewById(R.id.ll_gps_service);
        speedText =  findViewById(R.id.tvSpeed);
        avgSpeedText = findViewById(R.id.tvAvgSpeed);
        maxSpeedText =  findViewById(R.id.tvMaxSpeed);
        tripDistanceText = findViewById(R.id.tv_trip_distance);
        tripDistanceUnitText = findViewById(R.id.trip_distance_unit);
        totalDistanceText = findViewById(R.id.tv_total_distance);
        speedUnitText = findViewById(R.id.tvUnitc);
        avgSpeedUnitText = findViewById(R.id.tvAvgSpeedUnit);
        maxSpeedUnitText = findViewById(R.id.tvMaxSpeedUnit);
        altitudeText = findViewById(R.id.tv_altitude);
        accuracyText = findViewById(R.id.tvAccuracy);
        headingText = findViewById(R.id.tvHeading);
        latitudeText = findViewById(R.id.tv_lati);
        longitudeText = findViewById(R.id.tv_longi);
        addressText = findViewById(R.id.tv_loc);
        allowLocationLayout = findViewById(R.id.ll_allow_location_services);
        allowLocationCard = findViewById(R.id.allow_location_services);
        // The allow-location panel starts visible; the GPS check below hides it when the GPS
        // provider is on.
        allowLocationLayout.setVisibility(View.VISIBLE);
        locationHoriView =findViewById(R.id.location_hori);
        locationHoriView.setVisibility(View.VISIBLE);
        sensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
        // Orientation sensor whose first value, the azimuth in degrees, onSensorChanged turns into
        // a compass heading; it is registered only while a ride is running.
        sensor=sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        //track the duration
        rideTimer = findViewById(R.id.chronometer_distance);
        startButton = findViewById(R.id.speedo_start);
        restoreButton = findViewById(R.id.speedo_restore);
        restoreButton.setVisibility(View.INVISIBLE);
        locationServicesText=findViewById(R.id.tv_location_services);
        //load total distance traveled in ride
        SharedPreferences total_distance_prefs = getSharedPreferences("Total_Distance_Travelled", Context.MODE_PRIVATE);
        // saveTotalDistance stores an int, so the total loaded here is always a whole number.
        totalDistance = total_distance_prefs.getInt("Total_Distance_Travelled_Key",0);
        TextAppender.appendAndShow(new StringBuilder(), totalDistance, "", totalDistanceText);
        //check whether gps is enabled or not
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The GPS provider is checked once per instance. With it on, the start button gets its
        // handler; with it off, the button gets none and the card asks for access. The permission
        // and settings flows start a new instance, so the check runs again there.
        if ((manager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            gpsServiceLayout.setVisibility(View.VISIBLE);
            allowLocationLayout.setVisibility(View.GONE);
            locationHoriView.setVisibility(View.GONE);
            startButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // This runs on every tap, before the start/pause branch, so a pause tap also
                    // registers the sensor listener. The pause branch then unregisters it.
                    sensorManager.registerListener(SpeedometerActivity.this, sensor,SensorManager.SENSOR_DELAY_NORMAL);
                    restoreButton.setVisibility(View.VISIBLE);
                    if (!isRiding) {
                        // One GPS listener per ride: the one left by a GPS loss goes first.
                        removeLocationUpdates();
                        // doInBackground does not read the string argument.
                        new LocationTask(SpeedometerActivity.this).execute("string");
                        final long startUptimeMillis = SystemClock.uptimeMillis();
                        rideTimer.start();
                        isRiding = true;
                        startButton.setImageResource(R.drawable.ic_pause);
                        rideStartCount++;
                        if (rideStartCount== 1) {
                            Toast.makeText(SpeedometerActivity.this, getResources().getString(R.string.fetching_location_details), Toast.LENGTH_SHORT)
                                    .show();
                        }

                        // Holds the activity weakly, so a receiver still held by the service does
                        // not keep a finished activity reachable.
                        ActivityHolder holder = new ActivityHolder(SpeedometerActivity.this);
                        Objects.requireNonNull(SpeedometerActivity.this);
                        // Built with a Handler on the main looper; a new receiver is created and
                        // sent with every start.
                        SpeedometerResultReceiver speedometerResultReceiver = new SpeedometerResultReceiver(new Handler(getMainLooper()));
                        speedometerResultReceiver.host = holder;
                        Intent intent = new Intent(SpeedometerActivity.this, SensorLocationService.class);
                        intent.setAction(REQUEST_LOCATION_ACTION);
                        intent.putExtra(LOCATION_RECEIVER_EXTRA, speedometerResultReceiver);
                        // From API 26 a background app may not use startService, so
                        // startForegroundService is used there; the platform then expects the
                        // started service to call startForeground within its time limit.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SpeedometerActivity.this.startForegroundService(intent);
                        } else {
                            SpeedometerActivity.this.startService(intent);
                        }
                        rideTimer.setOnChronometerTickListener(new ChronometerTickListener(SpeedometerActivity.this));
                        // pausedOffset is minus the elapsed time at the last pause, and 0 before
                        // the first one. Example: paused after 60 s it is -60000, so a base of now
                        // - 60000 makes the display continue from 01:00.
                        rideTimer.setBase(SystemClock.elapsedRealtime() + pausedOffset);
                        rideTimer.start();
                    } else {
                        totalPausedTime += 0L;
                        pausedOffset = 0;
                        // Elapsed ride time right now, negated: base 1000 and now 61000 give
                        // -60000, which the next start adds to the new base.
                        pausedOffset = rideTimer.getBase() - SystemClock.elapsedRealtime();
                        rideTimer.stop();
                        isRiding = false;
                        startButton.setImageResource(R.drawable.ic_start);
                        // The heading sensor, the GPS listener and the service all stop, but the
                        // distance and speed figures stay; only stopTracking saves the distance.
                        sensorManager.unregisterListener(SpeedometerActivity.this, sensor);
                        removeLocationUpdates();
                        Objects.requireNonNull(SpeedometerActivity.this);
                        stopService(new Intent(SpeedometerActivity.this, SensorLocationService.class));
                    }
                }
            });
        } else {
            gpsServiceLayout.setVisibility(View.GONE);
            // With GPS off the start button has no click handler, so this card is the only way
            // into the permission and settings flow.
            allowLocationCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLocationAccess();
                }
            });
        }
        //show the ride summary dialog
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the summary from the readouts as they are displayed; speeds get the
                // current unit label, while the distance and duration strings are passed as shown.
                FragmentManager fragManger=getSupportFragmentManager();
                SpeedoConfig dialog = new SpeedoConfig();
                Bundle bundleArguments=new Bundle();
                // Same SPEED_UNITS lookup, with the same 1 to 4 precondition on speedUnitIndex.
                final String UNIT=SPEED_UNITS[speedUnitIndex-1];
                String avgSpeed=avgSpeedText.getText().toString().trim();
                bundleArguments.putString("avgspeed",avgSpeed+" "+UNIT);
                String maxSpeed=maxSpeedText.getText().toString().trim();
                bundleArguments.putString("maxspeed",maxSpeed+" "+UNIT);
                String tripDistance=tripDistanceText.getText().toString().trim();
                bundleArguments.putString("distance",tripDistance);
                String rideTime=rideTimer.getText().toString().trim();
                bundleArguments.putString("duration",rideTime);
                dialog.setArguments(bundleArguments);
                dialog.u0 = false;
                dialog.v0 = true;
                androidx.fragment.app.BackStackRecord fragTransaction=new androidx.fragment.app.BackStackRecord(fragManger);
                fragTransaction.doAddOp(0,dialog,"Speedo Fragment",1);
                fragTransaction.commitInternal(false);
            }
        });
        //speedometer notification
        this.notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        // onStop fills the builder and posts it under id 1337 when the activity stops during a
        // ride; onResume cancels that id.
        this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        //load speed unit
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The unit is stored as a numeric string; Integer.parseInt throws NumberFormatException
        // for any other content.
        speedUnitIndex=Integer.parseInt(preferences.getString(getString(R.string.speed_unit), "1"));
        speedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        avgSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        maxSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        //load max speed value
        if (savedInstanceState != null)
            maxSpeed = savedInstanceState.getDouble("maxspeed", -100);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My wakelook");

        // This flag follows the keep-screen-on setting.
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //check location provider with location access
        LocationManager locationManager = (LocationManager) SpeedometerActivity.this.getSystemService(LOCATION_SERVICE);
        boolean gpsEnabledCheck = false;
                if (locationManager !=null){
                    gpsEnabledCheck =locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // The allow label appears only when GPS is off and neither fine nor coarse
                    // permission is granted; every other combination, GPS on without permission
                    // included, shows the enable-GPS label.
                    if (!gpsEnabledCheck && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        TypedValue deactivateWithGPSOff=new TypedValue();
                        Resources.Theme theme1=getTheme();
                        // With resolveRefs true the attribute resolves to a color resource id in
                        // resourceId, which ContextCompat.getColor then reads.
                        theme1.resolveAttribute(R.attr.text_color_secondary, deactivateWithGPSOff,true);
                        locationServicesText.setTextColor(ContextCompat.getColor(this, deactivateWithGPSOff.resourceId));
                        locationServicesText.setText(R.string.allow);
                    }else{
                        TypedValue activateWithGPSON=new TypedValue();
                        Resources.Theme theme=getTheme();
                        theme.resolveAttribute(R.attr.text_color_primary, activateWithGPSON,true);
                        locationServicesText.setTextColor(ContextCompat.getColor(this, activateWithGPSON.resourceId));
                        locationServicesText.setText(R.string.enable_gps);
                    }
                    // With GPS on, location access is requested at once and the start button
                    // blinks; setRepeatCount(4) plays the animation five times in all.
                    if(gpsEnabledCheck)
                    {
                        requestLocationAccess();
                        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.speedo_start_icon_blink);
                        animation1.setRepeatCount(4);
                        startButton.startAnimation(animation1);
                    }
            }
    }
    /**
     * onResume runs after onRestoreInstanceState, so the instance-state maximum is replaced by the
     * float that onPause wrote to preferences, with -100 when nothing was stored. The readout is
     * then rebuilt in the current unit.
     */
    @Override
    public void onResume() {
        super.onResume();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        //load speed unit
        speedUnitIndex=Integer.parseInt(preferences.getString(getString(R.string.speed_unit), "1"));
        maxSpeed = preferences.getFloat("maxspeed", -100);
        speedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        avgSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        maxSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        // Converts the stored maximum to the selected unit; factor starts at the kmph value, which
        // also covers an index outside the four cases. Example: 20 in mph gives 20 × 2.25 = 45; 10
        // in knots gives 19.43856, shown as 19.
        if (maxSpeed > 0) {
            float factor = 3.6f;
            switch (speedUnitIndex) {
                case 1:  // kph
                    factor = 3.6f;
                    break;
                case 2:  // mph
                    factor = 2.25f;
                    break;
                case 3:  // meter/sec
                    factor = 1f;
                    break;
                case 4:  // knots
                    factor = 1.943856f;
                    break;
            }
            // Locale-aware number format with no fraction digits, so the value is rounded and may
            // carry grouping separators.
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMaximumFractionDigits(0);
            maxSpeedText.setText(formatter.format(maxSpeed * factor));
        }
        // Removes the tracking notification that onStop posts, now that the screen is visible
        // again.
        this.notificationManager.cancel(1337);
        // Registers the heading sensor again, which onPause always unregisters, but only while a
        // ride is running.
        if (isRiding) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Same key and -100 default as onSaveInstanceState and onCreate.
        maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("maxspeed", maxSpeed);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing is posted when no ride is running, including while paused.
        if (!isRiding) {
            return;
        }
        // A tracking notification is posted when the activity stops during a ride. Tapping it opens
        // MainActivity with its parent stack.
        this.notificationBuilder.setSmallIcon(R.drawable.mini_tools_logo_svg);
        this.notificationBuilder.setContentTitle(getString(R.string.speedomter_tracking_is_running));
        this.notificationBuilder.setContentText(getString(R.string.click_to_view));
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT, so each repost updates the extras of the same
        // PendingIntent.
        this.notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
        // Id 1337 matches the cancel in onResume.
        this.notificationManager.notify(1337, this.notificationBuilder.build());
    }

    @Override
    public void onPause() {
        super.onPause();
        // This local variable shadows the field. The field, in m/s, is what onResume reads back.
        float maxSpeed = 0.00f;
        try {
            maxSpeed = Float.parseFloat(maxSpeedText.getText().toString());
        } catch (NumberFormatException e) {
        }
        // Writes the field under the key onResume reads back; after stopTracking the field holds
        // -100, so that is the value stored once a ride ends.
        preferences.edit().putFloat("maxspeed", (float) this.maxSpeed).apply();
        // The heading sensor is unregistered on every pause, riding or not; onResume registers it
        // again only during a ride.
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    public void onDestroy() {
        // Also runs when no ride is active: removeLocationUpdates skips a null listener, and
        // stopService on a service that is not running just returns false.
        removeLocationUpdates();
        stopService(new Intent(this, SensorLocationService.class));
        super.onDestroy();
    }

    /**
     * The request code and the results array are ignored, and fine or coarse location is rechecked.
     * When neither is granted, the else branch goes back to MainActivity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] results) {
        // Either permission counts as granted, the same test LocationTask uses before registering
        // updates.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            // The new instance re-runs the GPS and permission checks in onCreate, which is how the
            // new grant takes effect.
            Intent speedometerIntent=new Intent(SpeedometerActivity.this,SpeedometerActivity.class);
            startActivity(speedometerIntent);
            //fade transition between the activities
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        else {
            Intent mainActivityIntent=new Intent(this,MainActivity.class);
            finish();
            startActivity(mainActivityIntent);
            Toast.makeText(this,R.string.required_location_permission,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds this session's distance to the total. The int cast drops the fraction: a total of 12
     * plus a session of 3.6 stores 15.
     */
    public void saveTotalDistance() {
        totalDistance = totalDistance + sessionDistance;
        final SharedPreferences prefs = getSharedPreferences("Total_Distance_Travelled", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int total_distance_1= (int) totalDistance;
        editor.putInt("Total_Distance_Travelled_Key", total_distance_1);
        editor.apply();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        // Like the permission path, this path starts a new instance and
                        // finishes the current one. The toast is posted 1000 ms later through a
                        // Handler on this instance.
                        Intent speedometerIntent = new Intent(SpeedometerActivity.this, SpeedometerActivity.class);
                        startActivity(speedometerIntent);
                        //fade transition between the activities
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast locationServiceEnabledToast = Toast.makeText(SpeedometerActivity.this, R.string.start_when_you_are_ready_to_ride, Toast.LENGTH_LONG);
                                locationServiceEnabledToast.setGravity(Gravity.CENTER, 0, 0);
                                locationServiceEnabledToast.show();
                            }
                        }, 1000);
                        break;
                    // On cancel this instance stays; if GPS was off at creation its start button
                    // still has no handler.
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        Toast.makeText(SpeedometerActivity.this, getResources().getString(R.string.rquired_location_services), Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Once any ride has been started in this instance, back asks whether the ride is
        // completed; yes goes to GpsSettingsDialogListener and the neutral button to
        // CancelDialogListener.
        if (rideStartCount >= 1) {
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
            dialog.setTitle(getString(R.string.is_ride_completed));
            dialog.setMessage(getString(R.string.if_yes_ride_data_will_be_reset));
            dialog.setCancelable(true);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes_caps), new GpsSettingsDialogListener(this));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.no_caps), new CancelDialogListener(this, dialog));
            dialog.show();
        } else {
            // Finish SpeedometerActivity and navigate back to MainActivity
            Intent mainActivityIntent;
            // Without a ride started, the outcome depends on the ad-free flag, the network state
            // and a loaded interstitial; every branch except showing the ad starts MainActivity
            // with CLEAR_TOP and finishes.
            SharedPreferences miniToolsPrefs = getSharedPreferences(adsFreePrefsName, MODE_PRIVATE);
            Resources resources = getResources();
            boolean isAdFree = miniToolsPrefs.getBoolean(resources.getString(R.string.minitools_pref_permanent_remove_ads_key), false);
            if (isAdFree) {
                mainActivityIntent = new Intent(SpeedometerActivity.this, MainActivity.class);
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivityIntent);
                finish();
            } else {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo gives null when there is no network, which is counted as
                // offline.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    if (interstitialAd != null) {
                        // Clearing the field after showing means the next back press takes the
                        // navigation branch.
                        interstitialAd.show(this);
                        interstitialAd = null;
                    } else {
                        mainActivityIntent = new Intent(SpeedometerActivity.this, MainActivity.class);
                        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainActivityIntent);
                        finish();
                    }
                } else {
                    mainActivityIntent = new Intent(SpeedometerActivity.this, MainActivity.class);
                    mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainActivityIntent);
                    finish();
                }
            }
        }
    }
    public final void requestLocationAccess() {
        // Prompts only when neither permission is held, and asks for fine location alone; with
        // either already granted it goes on to the settings check.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        } else{
            checkLocationSettings();
        }
    }


    /**
     * Asks Play services whether the device location settings meet a high-accuracy request. When
     * the user can fix them, the system dialog opens, and its answer comes back to
     * onActivityResult with request code 1.
     */
    public final void checkLocationSettings(){
        locationRequest = new LocationRequest();
        locationRequest.k0(2000);
        locationRequest.q = 2000;
        if (!locationRequest.s) {
            locationRequest.r = (long)((long)2000 / 6.0);
        }
        com.google.android.gms.location.LocationRequest locationRequest1 = locationRequest;
        Objects.requireNonNull(locationRequest1);
        locationRequest.k0(1000);
        locationRequest1.s = true;
        locationRequest1.r = 1000;
        // The settings check is made against this high-accuracy priority.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList arrayList = new ArrayList();
        com.google.android.gms.location.LocationRequest requestToAdd = locationRequest;
        if (requestToAdd != null) {
            arrayList.add(requestToAdd);
        }
        Api client = LocationServices.API;
        Task<LocationSettingsResponse> task = new SettingsClient(this).checkLocationSettings(new LocationSettingsRequest(arrayList, true, false, null));
        // A successful result needs no action, since the settings already meet the request.
        OnCompleteListener<LocationSettingsResponse> apiCallback = new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                } catch (ApiException ex) {
                    com.google.android.gms.common.api.Status status = ex.p;
                    // Only a status equal to RESOLUTION_REQUIRED opens the dialog; any other
                    // failure is dropped with no message to the user.
                    if (status.q == com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED) {
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            com.google.android.gms.common.api.ResolvableApiException resolvable = (com.google.android.gms.common.api.ResolvableApiException) ex;
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(SpeedometerActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                    }

                }
            }
        };

            Objects.requireNonNull(task);
            // MAIN_THREAD runs the callback on the UI thread, so the resolution dialog is started
            // from the activity on that thread.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, apiCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.optionsmenu, menu);
        MenuItem adsFreeMenuItem = menu.findItem(R.id.remove_ads);
        SharedPreferences miniToolsPrefs = getSharedPreferences(adsFreePrefsName, MODE_PRIVATE);
        Resources resources = getResources();
        boolean isAdFree = miniToolsPrefs.getBoolean(resources.getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        // The remove-ads item is hidden once the permanent ad-free flag is set; returning true
        // lets the menu show.
        if (isAdFree) {
            adsFreeMenuItem.setVisible(false);
        } else {
            adsFreeMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar up arrow runs onBackPressed, so after a ride start it also opens the
        // ride-completed dialog.
        if(itemId==android.R.id.home){
            onBackPressed();
            return true;
        }
        else if (item.getItemId() == R.id.remove_ads) {
            final Intent payActivity = new Intent(SpeedometerActivity.this, SetupBillingProcess.class);
            // finish leads to onDestroy, which removes the GPS listener and stops
            // SensorLocationService, so leaving through this item ends any tracking in progress;
            // the feedback, settings and bug-report items finish the same way.
            finish();
            startActivity(payActivity);
            new String(Character.toChars(0x261F));
            new String(Character.toChars(0x261F));
            return true;
        } else if (item.getItemId() == R.id.action_share1) {
            // Plain-text share of the app's store page link, built from the package name.
            Intent intent = IntentFactory.create(android.content.Intent.ACTION_SEND,"text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
            return true;
        } else if (item.getItemId() == R.id.send_feedback) {
            Intent contactusActivityIntent = new Intent(SpeedometerActivity.this, ContactusActivity.class);
            contactusActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(contactusActivityIntent);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent settingsActivity = new Intent(SpeedometerActivity.this, SettingsPrefActivity.class);
            settingsActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settingsActivity);
            finish();
            return true;
        } else if (item.getItemId() == R.id.bug_found) {
            Intent bugReportActivity = new Intent(SpeedometerActivity.this, BugReportForm.class);
            // CLEAR_TASK together with NEW_TASK clears the whole task before the bug form opens.
            bugReportActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(bugReportActivity);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_check_for_updates) {
            // Tries the market scheme first; if no app handles it, startActivity throws
            // ActivityNotFoundException and the web store page opens instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            return true;
        }
        // Items not matched above are also reported as handled.
        return true;
    }

    /**
     * Accuracy changes of the orientation sensor are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The pattern 0 prints the heading with no decimals.
        DecimalFormat decimalPoints = new DecimalFormat("0");
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            String unit=null;
            // The azimuth is rounded to whole degrees before being put into eight 45-degree
            // sectors centred on the compass points. Example: 23.4 rounds to 23, above 22.5, so
            // NE; 337.6 rounds to 338, so N.
            int value = Math.round(event.values[0]);
            double heading = value;
            // North is tested first and covers both ends of the range, above 337.5 or from 0 to
            // 22.5; any value the later ranges miss falls to NW.
            if(heading>337.5 || 0<=value && value<=22.5){unit="N";}
            else if(heading>22.5 && heading<=67.5){unit="NE";}
            else if(heading>67.5 && heading<=112.5){unit="E";}
            else if(heading>112.5 && heading<=157.5){unit="SE";}
            else if(heading>157.5 && heading<=202.5){unit="S";}
            else if(heading>202.5 && heading<=247.5){unit="SW";}
            else if(heading>247.5 && heading<=292.5){unit="W";}
            else {unit="NW";}
            headingText.setText(decimalPoints.format(heading) +"°"+" "+ unit);
        }
    }
    /**
     * Relabels the readouts with the speed unit now set (SpeedLocationListener calls it after a fix
     * in refresh mode 1).
     */
    public void refresh() {
        speedUnitIndex = Integer.parseInt(preferences.getString(getString(R.string.speed_unit), "1"));
        speedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        avgSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
        maxSpeedUnitText.setText(SPEED_UNITS[speedUnitIndex - 1]);
    }

    /**
     * The location service found no address for the last fix.
     */
    public void handleFailedResult() {
        // A dash replaces the last address, so an old one does not stay on screen.
        addressText.setText("-");
    }

    /**
     * Ends the ride: the trip distance joins the saved total, the maximum speed is cleared (onPause
     * saves it), and the timer, the heading sensor, the GPS listener and the location service stop.
     */
    public void stopTracking() {
        // Must run first, while sessionDistance still holds this ride's distance.
        saveTotalDistance();
        // Reset before the next onPause, which then stores -100, so onResume does not redraw the
        // maximum readout.
        maxSpeed = -100;
        rideTimer.stop();
        isRiding = false;
        sensorManager.unregisterListener(this, sensor);
        removeLocationUpdates();
        stopService(new Intent(this, SensorLocationService.class));
    }

    /**
     * Removes the GPS listener that the last LocationTask registered, if any.
     */
    public void removeLocationUpdates() {
        // The field is kept after removal, so a later call asks the LocationManager to remove the
        // same listener again.
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    /**
     * Gives SpeedometerResultReceiver its SpeedometerHost while holding the activity only weakly;
     * once the activity is collected, activityRef.get() returns null, so users of the reference
     * must check for that.
     */
    public static class ActivityHolder implements SpeedometerResultReceiver.SpeedometerHost {

        public WeakReference<SpeedometerActivity> activityRef;

        public ActivityHolder(final SpeedometerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

    }
}
