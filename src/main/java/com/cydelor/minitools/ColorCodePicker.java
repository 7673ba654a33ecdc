/*
 * Shows a color wheel and subscribes a listener built with this activity, which holds the text
 * views, color box and ARGB fields as public fields. Around that it manages ads. A boolean in the
 * adsFreeUnlockKey preferences decides whether the banner, scrolling text and interstitial are set
 * up at all, and a reward-points preference hides only the banner. The interstitial loaded in
 * onCreate is kept in a field and used at most once in onBackPressed; otherwise back returns to
 * MainActivity. Menu items open other screens, most finishing this one, and NamedColor holds a
 * named ARGB color with a distance score.
 */
package com.cydelor.minitools;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.core.ActivityDelegate;
import app.data.AppHelpers;
import app.listeners.ColorCodePickerColorListener;
import app.listeners.IntentFactory;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import top.defaults.colorpicker.ColorPickerView;

import java.util.Objects;

public class ColorCodePicker extends AppCompatActivity {

    /**
     * Public, so any object given this activity, such as the listener subscribed at the end of
     * onCreate, can reach these views directly.
     */
    public ColorPickerView colorPicker;
    public View colorBox;
    public LinearLayout mainLayout;
    public AdView bannerAdView;
    public TextView scrollingText;
    /**
     * Name of the preferences file read in onBackPressed, onCreate and onCreateOptionsMenu; the
     * remove-ads boolean inside it defaults to false, so ads are active until that key is written
     * as true.
     */
    public String adsFreeUnlockKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    /**
     * Applied at the very start of onCreate, before super.onCreate and before the layout is
     * inflated.
     */
    public ActivityDelegate activityDelegate = new ActivityDelegate(3);

    // User output text fields in the UI
    public TextView hexColorText;
    public TextView argbColorText;
    public TextView hsvColorText;
    public TextView colorNameText;

    // ARGB values of the picked color
    public int alphaValue;
    public int redValue;
    public int greenValue;
    public int blueValue;

    // Interstitial ad
    public InterstitialAd interstitialAd;

    static {
        // Runs once when the class loads, so vector drawables from resources are enabled before
        // any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {

        // An unlocked user skips all ad logic and goes straight back to MainActivity.
        boolean noAds = getSharedPreferences(adsFreeUnlockKey, MODE_PRIVATE).getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (noAds) {
            Intent mainIntent = new Intent(ColorCodePicker.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity in this task to the top, removing
            // activities above it instead of stacking a new copy; finish then removes this screen.
            startActivity(mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            boolean internetAvailable;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, and that case
            // counts as offline instead of throwing.
            internetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();


            // Both an available connection and a loaded ad are required; since the field is nulled
            // after showing, a second back press takes the else branch and returns to
            // MainActivity.
            if (internetAvailable && interstitialAd != null) {
                interstitialAd.show(ColorCodePicker.this);    // show ad
                interstitialAd = null;
            } else {
                // Back to MainActivity
                Intent mainIntent = new Intent(ColorCodePicker.this, MainActivity.class);
                startActivity(mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();

            }
        }
    }


    // Overrides the activity startup method called when the application is first created
    // in order to restore activity state from any saved instance information.
    // Also handles initialization of activity UI elements

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        activityDelegate.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_code_picker);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_main));

        // requireNonNull throws if there is no action bar; the setSupportActionBar call just above
        // makes the toolbar that bar, and the title call below relies on the same.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.color_code_picker));
        mainLayout =
                (LinearLayout) findViewById(R.id.ll_main);
        bannerAdView =

                findViewById(R.id.bannerAdView);
        scrollingText = (TextView)

                findViewById(R.id.scrolling_text);
        // Mode 0 equals MODE_PRIVATE; the value is only used in the branch below, where a count
        // above zero hides the banner.
        int preferredViewToLoadPointsFromMarket = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), 0).getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        //Remove ads is clicked status restoration process:
        boolean BannerIsDisabled = getSharedPreferences(adsFreeUnlockKey, MODE_PRIVATE).getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        // When unlocked, both ad views are hidden and no ad is requested, so interstitialAd stays
        // null and back navigation never shows an ad.
        if (BannerIsDisabled) {
            //Remove Ads linked activity is triggered
            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else {
            // With reward points above zero only the banner is hidden: no interstitial is loaded
            // and the scrolling text keeps its layout visibility.
            if (preferredViewToLoadPointsFromMarket > 0) {
                bannerAdView.setVisibility(View.GONE);
            } else {
                //Remove Ads linked activity is not triggered
                bannerAdView.setVisibility(View.VISIBLE);
                // Initialize the Mobile Ads SDK.
                MobileAds.initialize(

                        this,

                        new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                            }
                        });

                // Create an ad request.
                AdRequest.Builder builder =

                        new AdRequest.Builder();
                // The same request object is reused for the banner and the interstitial load
                // below.
                AdRequest adRequest = builder.build();

                // Start loading the ad.
                bannerAdView.loadAd(adRequest);
                // Captured once as final so the anonymous listener can adjust the main layout's
                // margins after the banner loads.
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        mainLayout.getLayoutParams();
                // Add the ad listener to the ad
                bannerAdView.setAdListener(
                        new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Pushes the main layout up by the banner's height so the banner
                                // does not cover content; for example a 50 px banner gives a 50 px
                                // bottom margin.
                                layoutParams.bottomMargin = bannerAdView.getHeight();
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Ad failed to load.
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdOpened() {
                            }
                        });

                // Loading is asynchronous: until onAdLoaded runs the field is null, so a back
                // press before then navigates directly.
                InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                                // The parameter has its own name so it does not shadow the field
                                // it is stored into.
                                interstitialAd = interstitialAd1;
                            }
                        });
                scrollingText.setVisibility(View.VISIBLE);
                scrollingText.bringToFront();


                scrollingText.setText(R.string.scrolling_text);

                scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingText.setSingleLine(true);
                scrollingText.setMarqueeRepeatLimit(1000);
                // A marquee only scrolls while the view is single-line and selected, so both are
                // set; it repeats 1000 times.
                scrollingText.setSelected(true);

            }

        }
        // Set the orientation based on the settings and the screen size

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // With rotation disabled, portrait is requested and then overridden to landscape when the
        // portrait_only resource is false; with rotation enabled the sensor picks any of the four
        // orientations.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // Keep the screen on if enabled
        if (AppHelpers.isKeepScreenOnEnabled(this))
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set full screen mode if enabled
        if (AppHelpers.isFullScreenEnabled(this)) {
            // Maximize the full screen usage and hide the navigation bars
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // NO_LIMITS lets the window extend under the system bars, and the action bar is hidden
            // to complete the full-screen look.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(this.getSupportActionBar()).hide();
        }
        // Every field is assigned before subscribing, so they are already set if the listener
        // reads them on its first color event.
        this.colorPicker = findViewById(R.id.circle_color_picker);
        this.hexColorText = findViewById(R.id.tv_hex_color);
        this.argbColorText = findViewById(R.id.tv_argb_color);
        this.hsvColorText = findViewById(R.id.tv_hsv_color);
        this.colorNameText = findViewById(R.id.tv_color_name);
        this.colorBox = findViewById(R.id.view_color_box);
        this.colorPicker.subscribe(new ColorCodePickerColorListener(this));
    }

    //------------------------------------
    // OPTION SELECTION
    //------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The remove-ads entry is shown only while the unlock flag is false, matching the ad
        // checks elsewhere.
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        MenuItem removeAds = menu.findItem(R.id.remove_ads);
        boolean noAds = getSharedPreferences(adsFreeUnlockKey, MODE_PRIVATE).getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (noAds) {
            removeAds.setVisible(false);
        } else {
            removeAds.setVisible(true);
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home (up) button
        if (item.getItemId() == android.R.id.home) {
            // The up button reuses back handling, including the one-time interstitial.
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.remove_ads) {

            // finish only marks this activity to end, so the startActivity call after it still
            // opens the billing screen.
            Intent iListActivity = new Intent(this, SetupBillingProcess.class);
            // finish current activity
            finish();
            startActivity(iListActivity);
            String message = new String(Character.toChars(9759));
            String message1 = new String(Character.toChars(9759));

        } else if (item.getItemId() == R.id.action_share1) {

            Intent share = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            // The shared text is the app's message followed by its store listing address built
            // from the package name.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share_app)));

        } else if (item.getItemId() == R.id.send_feedback) {
            Intent contactIntent = new Intent(this, ContactusActivity.class);
            // start the intent, such that a newer instance can be brought into the foreground
            // and create a new task
            startActivity(contactIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK));

            // finish current activity
            finish();
        } else if (item.getItemId() == R.id.action_settings) {
            Intent settingsIntent = new Intent(this, SettingsPrefActivity.class);
            // start the intent, such that a newer instance can be brought into the foreground
            // and create a new task
            startActivity(settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK));

            // finish current activity
            finish();
        } else if (item.getItemId() == R.id.bug_found) {
            Intent bugReportIntent = new Intent(this, BugReportForm.class);
            //Set the flags and start activity
            bugReportIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(bugReportIntent);
            finish();

        } else if (item.getItemId() == R.id.action_check_for_updates) {
            try {
                // The market scheme is handled by an installed store app; when none is present,
                // startActivity throws ActivityNotFoundException and the catch opens the web
                // listing instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }
        }

        // True is returned for every item, handled or not.
        return true;
    }

    /**
     * Plain holder pairing a name with alpha, red, green and blue values; fields are public and
     * mutable.
     */
    public static class NamedColor {

        public int alpha;
        public int red;
        public int green;
        public int blue;
        public String name;

        public NamedColor(String string, int a, int r, int g, int b) {
            this.alpha = a;
            this.red = r;
            this.green = g;
            this.blue = b;
            this.name = string;
        }

        // Squared distance between this color and the given ARGB values, divided by 4
        public int colorDistance(int a1, int r1, int g1, int b1) {
            // Integer division truncates, so a difference of 1 in one channel scores 1/4 = 0, and
            // red 255 against 0 scores 65025/4 = 16256; with channels in 0..255 the sum is at most
            // 260100, well within int.
            return ((a1 - alpha) * (a1 - alpha) + (r1 - red) * (r1 - red)
                    + (g1 - green) * (g1 - green) + (b1 - blue) * (b1 - blue)) / (4);
        }
    }
}
