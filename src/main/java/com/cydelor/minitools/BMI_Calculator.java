/*
 * Runs a body-mass-index screen. Two decimal pickers start at 75 and 180, and the button handler
 * divides the height by 100 (centimetres to metres). It then computes weight over height squared
 * and shows the result to two decimals, next to a category string chosen by fixed thresholds.
 * Around that, onCreate reads two preference files to decide whether the banner, the interstitial
 * and the scrolling text are set up, and it applies the rotation, keep-screen-on and full-screen
 * settings from AppHelpers. The interstitial field is filled later by the load callback and is
 * read, then cleared, by onBackPressed, so each loaded ad is shown at most once.
 */
package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.ActivityDelegate;

import app.data.AppHelpers;

import app.listeners.IntentFactory;

import java.text.DecimalFormat;
import java.util.Objects;

public class BMI_Calculator extends AppCompatActivity {

    /**
     * Created in the constructor and applied as the very first step of onCreate, before
     * super.onCreate and before the layout is inflated.
     */
    public ActivityDelegate lifecycleHelper;
    public static final int defaultIndex = 0;
    /**
     * Name of the preference file that holds the permanent ad-removal flag; onBackPressed,
     * onCreate and onCreateOptionsMenu all read it, so all three depend on this one value.
     */
    public String adsFreePrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public AdView bannerAdView;
    /**
     * Stays null until the load callback in onCreate delivers an ad, and goes back to null once
     * the ad is shown or when loading fails.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout mainLayout;
    public Button calcButton;
    public TextView bmiValueView;
    public TextView bmiStageView;

    public TextView scrollingTextView;

    static {
        // AppCompat switch for loading vector drawables from resources
        VectorEnabledTintResources.a = true;
    }

    public BMI_Calculator() {
        lifecycleHelper = new ActivityDelegate(3);
    }

    /**
     * Goes to MainActivity when ads are permanently removed, when there is no connection, or when
     * no interstitial has loaded. Otherwise it shows the loaded ad, drops the reference so the
     * next press skips it, and returns without navigating.
     */
    @Override
    public void onBackPressed() {
        Intent intent;

        SharedPreferences sharedPrefsAdsremove = getSharedPreferences(adsFreePrefsName, 0);
        if(sharedPrefsAdsremove.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {

            intent = new Intent(this, MainActivity.class);
        } else {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which is why null is
            // checked before isConnected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd = null;
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        // CLEAR_TOP brings an existing MainActivity in this task to the front and removes the
        // activities above it, rather than stacking a new copy; finish then removes this screen as
        // well.
        intent = intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        lifecycleHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi_calculator);

        Toolbar mToolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(mToolbar);
        // requireNonNull fails at once if the theme supplies no action bar; the title call on the
        // next line relies on the bar being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.bmi_calculator));

        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingTextView = findViewById(R.id.scrolling_text);

        // Reward points are read from their own preference file; a missing key counts as 0.
        SharedPreferences sharedPrefReward = getSharedPreferences(
                getString(R.string.OPTED_REWARD_POINTS), 0);
        int myrewardpoints = sharedPrefReward.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        SharedPreferences sharedPrefsAdsremove = getSharedPreferences(adsFreePrefsName, 0);

        // There are three ad states. A permanent unlock hides both the banner and the scrolling
        // text. A positive reward-point count hides only the banner and skips the interstitial
        // load, so back presses then go straight to MainActivity. Otherwise the banner, the
        // interstitial and the marquee are all set up.
        if (sharedPrefsAdsremove.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            bannerAdView.setVisibility(View.GONE);
            scrollingTextView.setVisibility(View.GONE);
        } else {
            if(myrewardpoints>0) {
                bannerAdView.setVisibility(View.GONE);
            } else {
                bannerAdView.setVisibility(View.VISIBLE);
                MobileAds.initialize(this,
                        new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {}
                        });

                AdRequest.Builder adRequest2 = new AdRequest.Builder();
                // One built request is shared by the banner load here and the interstitial load
                // below.
                final AdRequest adRequest = adRequest2.build();
                bannerAdView.loadAd(adRequest);

                // Captured so the listener can later reserve room for the banner. The cast
                // requires the main layout's parent to supply margin layout params.
                final ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();

                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void a() {}
                    @Override
                    public void b() {}
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                    @Override
                    public void e() {
                        // Sets the main layout's bottom margin to the banner's measured pixel
                        // height, so the content does not sit under the ad.
                        params.bottomMargin = bannerAdView.getHeight();
                    }
                    @Override
                    public void f() {
                    }
                });

                String interstitialAdId = getString(R.string.interstitial_ad_id);
                // The load is asynchronous. Until a callback runs, interstitialAd stays null and a
                // back press navigates directly.
                InterstitialAd.load(this, interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                interstitialAd = null;
                            }
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                BMI_Calculator.this.interstitialAd = interstitialAd;

                            }
                        });

                scrollingTextView.setVisibility(View.VISIBLE);
                scrollingTextView.bringToFront();
                scrollingTextView.setText(R.string.scrolling_text);
                scrollingTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingTextView.setSingleLine(true);
                // A marquee scrolls only while the view is single-line and selected; the limit
                // caps it at 1000 passes.
                scrollingTextView.setMarqueeRepeatLimit(1000);
                scrollingTextView.setSelected(true);
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // With rotation disabled, the portrait_only resource decides: true leaves portrait in
        // force, and false replaces it with landscape.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if(AppHelpers.isScreenRotationEnabled(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }

        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Full screen setting
        if (AppHelpers.isFullScreenEnabled(this))
        {
            // Hides the status and navigation bars. STICKY lets a swipe reveal them briefly before
            // they hide again, and the LAYOUT flags lay the content out as if the bars were
            // absent, so it does not jump when they appear.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // Lets the window extend past the screen decorations; the action bar is hidden too, so
            // full-screen mode shows no toolbar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        calcButton=(Button)findViewById(R.id.calc_bmi);
        bmiValueView=(TextView)findViewById(R.id.result_bmi_value);
        bmiStageView=(TextView)findViewById(R.id.result_bmi_stage);

        final DecimalPicker weightPicker = findViewById(R.id.et_weight);
        // With the defaults, the first press gives 75 / (1.8 × 1.8) = 23.148…, which is shown as
        // 23.15 and falls in the normal band.
        weightPicker.setNumber("75");
        weightPicker.setFormat("%.1f");
        weightPicker.setOnValueChangeListener(new DecimalPicker.OnValueChangeListener() {
            @Override
            public void onValueChanged(DecimalPicker picker, double oldValue, double newValue) {}
        });

        final DecimalPicker heightPicker = findViewById(R.id.et_height);
        heightPicker.setNumber("180");
        heightPicker.setFormat("%.1f");
        heightPicker.setOnValueChangeListener(new DecimalPicker.OnValueChangeListener() {
            @Override
            public void onValueChanged(DecimalPicker picker, double oldValue, double newValue) {}
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strWeight=weightPicker.getNumber();
                String strHeight=heightPicker.getNumber();

                // An empty picker is reset to 0.0 and focused, and the press ends with no result
                // shown; the next press then reaches the positivity check below.
                if (TextUtils.isEmpty(strWeight)) {
                    weightPicker.setNumber("0.0");
                    weightPicker.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(strHeight)) {
                    heightPicker.setNumber("0.0");
                    heightPicker.requestFocus();
                    return;
                }

                float weight=Float.parseFloat(strWeight);
                float height=Float.parseFloat(strHeight)/100;
                // The BMI and its stage are computed before validation. A zero height gives
                // infinity or NaN, but such values are displayed only when both inputs are
                // positive, so the else branch catches them.
                float bmi=calculateBMI(weight,height);
                int bmiDisplayRes = getBMIStage(bmi);
                String bmiDisplay= getString(bmiDisplayRes);
                // With "#.##", trailing zeros are dropped and at most two decimals are kept:
                // 23.148 prints as 23.15, and 25.0 prints as 25.
                DecimalFormat df= new DecimalFormat("#.##");
                if (weight > 0 && height > 0) {
                    bmiValueView.setText("" + df.format(bmi));
                    bmiStageView.setText("" + bmiDisplay);
                } else {
                    bmiValueView.setText("");
                    bmiStageView.setText(R.string.wrong_input);
                }
            }
        });
    }

    /**
     * Expects the height in metres, which the caller produces by dividing by 100; a zero height is
     * handled only by the caller's positivity check.
     */
    private float calculateBMI(float weight,float height) {
        return weight / (height * height);
    }

    /**
     * Bands are tested in ascending order, so each test needs only an upper bound. Below 16 is
     * severe; then 18.5, 25, 30, 35 and 40 are inclusive upper limits; anything above 40,
     * including infinity or NaN (every comparison with NaN is false), falls into the last class.
     * Example: 25.0 is normal, 25.01 is overweight.
     */
    private int getBMIStage(float value) {
        int returnValue;
        if(value < 16f ){
            returnValue = R.string.severly_underweight;
        } else if(value <= 18.5 ){
            returnValue = R.string.underweight;
        } else if(value <= 25f) {
            returnValue = R.string.normal;
        } else if(value <= 30f) {
            returnValue = R.string.overweight;
        } else if(value <= 35f) {
            returnValue = R.string.obese_class_1;
        } else if(value <= 40f) {
            returnValue = R.string.obese_class_2;
        } else {
            returnValue = R.string.extreme_obese_3;
        }
        return returnValue;
    }

    /**
     * Hides the remove-ads entry once the permanent unlock is stored; returning true makes the
     * menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate( R.menu.optionsmenu, menu);

        final MenuItem item = menu.findItem(R.id.remove_ads);

        SharedPreferences sharedPrefs = getSharedPreferences(adsFreePrefsName, 0);
        if (sharedPrefs.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false))
        {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }

        return true;
    }

    /**
     * Home, the up arrow enabled in onCreate, reuses the back-press path, so it can also show the
     * interstitial. Every branch, unknown ids included, returns true and marks the item as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.remove_ads) {
            // finish only schedules this activity's end, so calling it before startActivity still
            // lets the billing screen launch.
            final Intent intent = new Intent(this, SetupBillingProcess.class);
            finish();
            startActivity(intent);
            new String(Character.toChars(0x261F));
            new String(Character.toChars(0x261F));
            return true;
        } else if (item.getItemId() == R.id.action_share1) {
            // Shares a text message that ends with the app's store listing address built from the
            // package name.
            Intent sendIntent = IntentFactory.create("android.intent.action.SEND", "text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text)+ " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
            return true;
        } else if (item.getItemId() == R.id.send_feedback) {
            Intent intent1 = new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent1 = new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.bug_found) {
            // CLEAR_TASK combined with NEW_TASK empties the target task before the bug form
            // starts, leaving the form as its only activity.
            Intent intent1 = new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_check_for_updates) {
            // Tries the store app's market scheme first; if no activity handles it,
            // ActivityNotFoundException falls back to the web listing.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        }
        return true;
    }
}
