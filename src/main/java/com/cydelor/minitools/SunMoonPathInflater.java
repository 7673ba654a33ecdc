/*
 * Runs the sun and moon path screen. onCreate builds the toolbar and scrolling sky background,
 * then reads two preference files to decide whether the banner, the marquee text and an
 * interstitial ad are loaded. It then applies the orientation, keep-screen-on and fullscreen
 * settings, and either asks for location permission or registers locationListener with a provider
 * chosen from GPS state and connectivity. The listener fills the latitude, longitude and
 * place-name views and hides the progress bars, and onDestroy unregisters it. Permission results
 * restart this screen, and back navigation may show the loaded interstitial once before returning
 * to MainActivity.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import listeners.AllowLocationClickListener;
import listeners.EnableGpsClickListener;
import app.listeners.IntentFactory;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


public class SunMoonPathInflater extends AppCompatActivity {

    /**
     * Serves as zero for the toolbar elevation, as the default reward-point count and as the
     * threshold those points are compared with.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * The same code is sent with requestPermissions and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 67;
    public TextView longitudeText;
    public TextView latitudeText;
    public TextView locationText;
    public ProgressBar latitudeProgress;
    public ProgressBar longitudeProgress;
    /**
     * Overwritten on every location update and read right away for display and geocoding.
     */
    public double latitude;
    public double longitude;
    public RelativeLayout mainLayout;
    public LocationRequest locationRequest;
    public LocationManager locationManager;
    public com.google.android.gms.ads.AdView adView;
    public TextView scrollingText;
    /**
     * Name of the preference file holding the permanent ad-free flag, read in onCreate,
     * onBackPressed and onCreateOptionsMenu. A missing key reads as false, which means ads are
     * shown.
     */
    public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public Toolbar toolbar;
    public ActivityDelegate activityDelegate = new ActivityDelegate(3);
    /**
     * Stays null until the load callback stores an ad. It is reset to null after a failed load or
     * after being shown once in onBackPressed, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;

    // static library setup run once when the class loads
    static {
        int delegateState = AppCompatDelegate.p;
        VectorEnabledTintResources.a = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        activityDelegate.onCreate(SunMoonPathInflater.this);
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        setContentView(R.layout.sun_moon_path_inflater);
        SlideImageView imageView = (SlideImageView) findViewById(R.id.sky_image_bg);
        imageView.setSource(R.drawable.day_sky_clouds_bg);
        imageView.setRate(0.5f);
        imageView.setAxis(SlideImageView.Orientation.HORIZONTAL);
        SunMoonPathView sunMoonPathView = (SunMoonPathView) findViewById(R.id.sun_moon_path_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setElevation(ZERO_VALUE);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar exists; setSupportActionBar on the line above is
        // what supplies one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.sun_moon_view));
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        adView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        //fetching points earned if any, to continue without having to watch ads
        SharedPreferences prefs = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
        // Defaults to 0 when the key is absent, so only a positive stored count hides the banner.
        int rewardPoints = prefs.getInt((getString(R.string.OPTED_REWARD_POINTS_KEY)), ZERO_VALUE);

        //fetch sharedPreference and based on purchase of particular product remove ads forever from the app
        SharedPreferences sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Boolean customPref = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        // The permanent flag is checked first and hides both banner and marquee. Positive reward
        // points hide only the banner and load no interstitial, so back navigation goes straight
        // to MainActivity. Only the last branch loads any ads.
        if (customPref == true) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else if (rewardPoints > ZERO_VALUE) {
            adView.setVisibility(View.GONE);

        } else {
            adView.setVisibility(View.VISIBLE);
            //initialize mobile ads
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {
                }
            });
            // Create an ad request.
            AdRequest.Builder builder = new AdRequest.Builder();
            // This single request is reused for both the banner and the interstitial load below.
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);


            // Captured as final so the anonymous ad listener can change the margin after the
            // banner loads.
            final ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams)
                    mainLayout.getLayoutParams();

            adView.setAdListener(new AdListener() {
                @Override
                public void e() {
                    // keep the main layout clear of the banner
                    int height = adView.getHeight();
                    // The margin equals the banner's measured height, so a banner 150 pixels tall
                    // gives a 150-pixel bottom margin.
                    params1.bottomMargin = height;
                }

                @Override
                public void c(LoadAdError loadAdError) {
                }

                @Override
                public void a() {
                }

                @Override
                public void f() {
                }

                @Override
                public void b() {
                }
            });
            // Loading is asynchronous, so interstitialAd is still null if back is pressed before
            // this callback runs, and navigation then proceeds without an ad.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_id),
                    adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void b(Object loadedAd) {
                            // The loaded object is cast and kept for onBackPressed to show.
                            interstitialAd = (InterstitialAd) loadedAd;
                        }

                        @Override
                        public void a(LoadAdError loadAdError) {
                            // Handle the error
                            interstitialAd = null;
                        }

                    });
            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();
            scrollingText.setText(R.string.scrolling_text);
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            // A TextView marquee only scrolls while the view is selected or focused, so
            // setSelected(true) is what starts the scrolling text.
            scrollingText.setMarqueeRepeatLimit(1000);
            scrollingText.setSelected(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Every branch of this check, the nested one included, ends with the activity requested in
        // portrait.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (getResources().getBoolean(R.bool.portrait_only)) {
                //Do nothing i.e keep oriented in portrait
            } else {
                //Make it oriented in portrait
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            SunMoonPathInflater.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (AppHelpers.isFullScreenEnabled(this)) {

            View decorView = getWindow().getDecorView();
            // Immersive-sticky mode lets a swipe bring the bars back briefly, after which they
            // hide again without the app having to react.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    //Set the content to appear under the system bars so that the content
                    // doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
        latitudeText = findViewById(R.id.tv_lati);
        longitudeText = findViewById(R.id.tv_longi);
        locationText = findViewById(R.id.tv_loc);
        // provide progressbars  to indicate loading located co ordinates in latitude and longitude
        latitudeProgress = findViewById(R.id.progress_lati);
        // Both bars stay visible until the first fix arrives in onLocationChanged.
        latitudeProgress.setVisibility(View.VISIBLE);
        longitudeProgress = findViewById(R.id.progress_longi);
        longitudeProgress.setVisibility(View.VISIBLE);

        //fetch Location using GPS and Network request method
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The request is only made when neither fine nor coarse access is granted, and it asks for
        // fine access alone. The answer arrives in onRequestPermissionsResult, which restarts the
        // screen.
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,

                    }, REQUEST_CODE);

            // create an instance of snack-bar to show information.
            View sbView = findViewById(android.R.id.content);
            // The theme attribute is resolved to a color resource ID, which is then turned into
            // the action text color for the snackbar.
            TypedValue typedValue = new TypedValue();
            // Obtain TextView text color from current theme with resolveAttribute() method.
            this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
            int light_text_color = androidx.core.app.ActivityCompat.getColor(this, typedValue.resourceId);
            final Snackbar snackbar = Snackbar.make(sbView,
                    R.string.required_location_services, Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.allow),
                    new AllowLocationClickListener(this, snackbar));
            snackbar.setActionTextColor(light_text_color);
            snackbar.show();

        } else if (locationManager != null) {

            // The provider is chosen as follows: GPS when fine access is granted and GPS is on;
            // otherwise the passive provider plus a prompt when offline; otherwise the network
            // provider. For example, with only coarse access and a working connection, the network
            // branch runs. A time of 0 and a distance of 0 ask for every available update.
            if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, locationListener);
            } else if (!isNetworkConnected()) {
                // The passive provider delivers only fixes that other requesters cause, so the
                // bars may keep spinning until one arrives.
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0.0f, locationListener);
                final View sbView = findViewById(android.R.id.content);
                TypedValue typedValue = new TypedValue();
                // Obtain TextView text color from current theme with resolveAttribute() method.
                this.getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
                int light_text_color = androidx.core.app.ActivityCompat.getColor(this, typedValue.resourceId);
                final Snackbar snackbar = Snackbar.make(sbView,
                        R.string.gps_network_required, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getResources().getString(R.string.enable_gps),
                        new EnableGpsClickListener(this, snackbar));
                snackbar.setActionTextColor(light_text_color);
                snackbar.show();

            } else {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, locationListener);
            }

        }


    }

    /**
     * Created when the activity is constructed, registered in onCreate and removed in onDestroy,
     * so it must exist before onCreate runs.
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMaximumFractionDigits(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            double altitude = location.getAltitude();
            // Both comparisons fail only for NaN, so any real coordinate hides the bar on the
            // first fix.
            if (latitude >= 0.0 || latitude < 0.0) {
                latitudeProgress.setVisibility(View.GONE);
            }
            if (longitude >= 0.0 || longitude < 0.0) {
                longitudeProgress.setVisibility(View.GONE);
            }
            NumberFormat lamm = NumberFormat.getInstance();
            // Uses the default locale with at most five fraction digits; in an English locale
            // 51.5073509 becomes "51.50735".
            lamm.setMaximumFractionDigits(5);
            latitudeText.setText(lamm.format(latitude));
            longitudeText.setText(lamm.format(longitude));
            // The Geocoder class from the android.location package provides the APIs that offer geocoding and reverse geocoding capabilities. Reverse geocoding involves the translation of a pair of latitude and longitude coordinates into a specific human-readable address.
            Geocoder geocoder = new Geocoder(SunMoonPathInflater.this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // The lookup runs synchronously inside the callback. An IOException leaves
                // addresses null, and the place text then keeps its previous value.
                addresses = geocoder.getFromLocation(latitude, longitude, 1); // Here 1 represents the max number of location results to return
            } catch (IOException e) {
                e.printStackTrace();

            }

            // The fallback order is locality, then premises, then sub-admin area, then admin area,
            // else empty text. An address whose locality is null but whose premises are set shows
            // the premises.
            if (addresses != null && addresses.size() > 0) {

                String address = addresses.get(0).getLocality(); // Only if available else return NULL
                String buildingNumber = addresses.get(0).getPremises();
                String city = addresses.get(0).getSubAdminArea();
                String state = addresses.get(0).getAdminArea();

                if (address != null) {
                    locationText.setText(address);
                } else if (buildingNumber != null) {
                    locationText.setText(buildingNumber);
                } else if (city != null) {
                    locationText.setText(city);
                } else if (state != null) {
                    locationText.setText(state);
                } else {
                    locationText.setText("");
                }

            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // Enabling or disabling a provider clears all three texts; the next fix refills them,
            // but the progress bars are not shown again.
            latitudeText.setText("");
            longitudeText.setText("");
            locationText.setText("");
        }

        @Override
        public void onProviderDisabled(String provider) {
            latitudeText.setText("");
            longitudeText.setText("");
            locationText.setText("");

        }


    };

    @Override
    protected void onDestroy() {
        // Without removeUpdates the manager would keep calling the listener, and through it this
        // destroyed activity's views. The null check covers a missing location service.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQUEST_CODE starts a fresh instance of this screen, and the
        // current instance is not finished here.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(SunMoonPathInflater.this,
                        SunMoonPathInflater.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad-free flag goes straight to MainActivity with CLEAR_TOP and finishes. Otherwise a
        // loaded interstitial is shown when online, and the method returns without navigating, so
        // the next back press performs the navigation.
        SharedPreferences sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Boolean customPref = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (customPref == true) {
            Intent intent = new Intent(SunMoonPathInflater.this,
                    MainActivity.class); // Launch MainActivity
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // Start the new activity
            finish(); // Close the calling activity
        } else if (isNetworkConnected() && interstitialAd != null) {
            interstitialAd.show(SunMoonPathInflater.this);
            interstitialAd = null;
            return;
        } else {
            Intent intent = new Intent(SunMoonPathInflater.this,
                    MainActivity.class); // Launch MainActivity
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // Start the new activity
            finish(); // Close the calling activity
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.optionsmenu, menu);
        // The remove-ads item is hidden exactly when the permanent ad-free flag is true.
        MenuItem item = menu.findItem(R.id.remove_ads);

        SharedPreferences sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Boolean customPref = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        if (customPref == true) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button reuses the back logic, so it can also show the interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.remove_ads) {
            Intent intent = new Intent(SunMoonPathInflater.this,
                    SetupBillingProcess.class);
            // finish only schedules this activity to close, so the startActivity call that follows
            // still launches the billing screen.
            finish();
            startActivity(intent);
            String shopEnd = new String(Character.toChars(9759));
            String shopEndRepeat = new String(Character.toChars(9759));

            return true;
        }
        if (item.getItemId() == R.id.action_share1) {

            Intent intent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            // The share text is the app's message followed by a store link built from this package
            // name.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) +
                    " https://play.google.com/store/apps/details?id=" + getPackageName()
            );
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
            return true;
        }
        // send feedback if user has suggesiton
        if (item.getItemId() == R.id.send_feedback) {
            Intent intent = new Intent(SunMoonPathInflater.this,
                    ContactusActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent); // Start the new activity
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {

            Intent intent = new Intent(SunMoonPathInflater.this,
                    SettingsPrefActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent); // Start the new activity
            finish();
            return true;
        }
        if (item.getItemId() == R.id.bug_found) {

            // CLEAR_TASK together with NEW_TASK clears the existing task before the bug report
            // form starts.
            Intent intent = new Intent(SunMoonPathInflater.this,
                    BugReportForm.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent); // Start the new activity
            finish();
            return true;
        }
        //check for updates
        if (item.getItemId() == R.id.action_check_for_updates) {
            try {
                // The market scheme opens the store app. When no app handles it,
                // ActivityNotFoundException triggers the web URL instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent updateintent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(updateintent);
            } catch (ActivityNotFoundException e) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent updateintent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(updateintent);
            }
            return true;


        }
        // Unmatched items also return true, so they are reported as handled without any action.
        return true;

    }

    /**
     * The superclass method is not called. The decision uses the current permission state rather
     * than grantResults: fine or coarse access restarts this screen with a fade, and neither sends
     * the user to MainActivity with a toast.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(SunMoonPathInflater.this, SunMoonPathInflater.class);
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        } else {
            Intent i = new Intent(SunMoonPathInflater.this, MainActivity.class);
            finish();
            startActivity(i);
            Toast.makeText(this, R.string.app_required_location_permission, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * A null active network, as when no connection exists, yields false, and so does one that is
     * present but not connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
