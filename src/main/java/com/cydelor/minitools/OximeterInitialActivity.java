/*
 * Shows the entry screen for the oximeter tool, whose start button opens OximeterActivity once the
 * camera permission is held. In onCreate it reads two preference files: a stored flag that hides
 * the banner and the marquee text, and a reward-point count that hides only the banner and skips
 * ad loading. Otherwise it initializes the mobile ads SDK and loads a banner and an interstitial
 * with one shared AdRequest. The load callback fills the interstitialAd field later, and
 * onBackPressed uses it once, showing it instead of leaving when the device is online. AppHelpers
 * settings decide orientation, keep-screen-on and immersive full screen, and menu items route to
 * billing, sharing, feedback, settings, bug report and store pages.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.core.ActivityDelegate;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.data.AppHelpers;

import app.listeners.IntentFactory;


import java.util.Objects;

import soup.neumorphism.NeumorphButton;

public class OximeterInitialActivity extends AppCompatActivity {

    /**
     * Name of the SharedPreferences file that holds the ad-removal flag; any code writing that
     * flag must use the same file name, or adsRemoved reads the default false here.
     */
    public String adsFreeUnlockKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public TextView scrollingText;
    public LinearLayout mainLayout;
    /**
     * Constructed with the argument 3 and applied at the start of onCreate.
     */
    public ActivityDelegate edgeToEdgeHelper = new ActivityDelegate(3);
    public com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Set once in onCreate from preferences and read by onBackPressed and onCreateOptionsMenu, so
     * both depend on onCreate having run first.
     */
    public boolean adsRemoved;
    /**
     * Null until the load callback stores an ad, and set back to null once it is shown, so each
     * loaded ad is shown at most one time.
     */
    public InterstitialAd interstitialAd;

    // Library static setup
    static {
        int value = AppCompatDelegate.p;
        VectorEnabledTintResources.a = true;
    }

    /**
     * Leaves for MainActivity unless ads are on, the active network reports connected and an
     * interstitial is loaded; in that case it shows the ad and returns without finishing, so the
     * user stays on this screen. When getActiveNetworkInfo returns null, isConnected is false and
     * navigation goes ahead.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (adsRemoved) {
            intent = new Intent(OximeterInitialActivity.this, MainActivity.class);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                if (interstitialAd != null) {
                    interstitialAd.show(OximeterInitialActivity.this);
                    // Clearing the field makes the next back press skip the ad branch and fall
                    // through to the MainActivity intent.
                    interstitialAd = null;
                    return;
                }
            }
            intent = new Intent(OximeterInitialActivity.this, MainActivity.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and drops the
        // activities above it; finish removes this screen in either case.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called ahead of super.onCreate and setContentView, so it runs before any view of this
        // screen exists.
        edgeToEdgeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oximeter_initial_activity);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.oximter);

        mainLayout = findViewById(R.id.ll_main);
        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        // The reward count defaults to 0 when it was never stored, which leads into the ad-loading
        // path below.
        SharedPreferences rewardSharedPreference = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        int rewardPoints = rewardSharedPreference.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        SharedPreferences sharedPreferences = getSharedPreferences(adsFreeUnlockKey, Context.MODE_PRIVATE);
        adsRemoved = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (adsRemoved) {
            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);

        } else {
            // Example: a count of 5 hides the banner and skips all ad loading, so interstitialAd
            // stays null and back presses go straight to MainActivity; 0 shows and loads the
            // banner. In this branch the marquee text keeps whatever visibility the layout gives
            // it.
            if (rewardPoints > 0) {
                bannerAdView.setVisibility(View.GONE);
            } else {
                bannerAdView.setVisibility(View.VISIBLE);

                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void a(InitializationStatus initializationStatus) {

                    }
                });

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                // One request object is reused for both the banner and the interstitial load
                // below.
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                bannerAdView.loadAd(adRequest);
                // Taken before the listener is attached so the callback can change the bottom
                // margin on the params object that mainLayout holds.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();



                // Only one override has a body; the other four are empty.
                bannerAdView.setAdListener(new AdListener() {
                                         @Override
                                         public void c(LoadAdError loadAdError) {
                                         }

                                         @Override
                                         public void f() {
                                         }

                                         @Override
                                         public void a() {
                                         }

                                         @Override
                                         public void b() {
                                         }

                                         @Override
                                         public void e() {
                                         // Keep the main layout clear of the banner
                                         marginParams.bottomMargin = bannerAdView.getHeight();

                                         }
                                         }
                );


                // The ad unit id comes from a string resource. The callback runs later, so a back
                // press made before it fires finds interstitialAd still null and leaves normally.
                InterstitialAd.load(this, getString(R.string.interstitial_ad_id),
                        adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void a(LoadAdError adError) {
                                // This override clears the field, so a stale ad is never kept.
                                interstitialAd = null;
                            }

                            @Override
                            public void b(Object ad) {
                                // This override stores the object it receives, cast to
                                // InterstitialAd, for onBackPressed to show.
                                interstitialAd = (InterstitialAd) ad;
                            }
                        });


                // A TextView marquee runs only on a single line with its selected state set, so
                // setSingleLine and setSelected(true) are both needed; bringToFront keeps it drawn
                // above its siblings.
                scrollingText.setVisibility(View.VISIBLE);
                scrollingText.bringToFront();
                scrollingText.setText(R.string.scrolling_text);
                scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingText.setSingleLine(true);
                scrollingText.setMarqueeRepeatLimit(1000);
                scrollingText.setSelected(true);

            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // With rotation disabled the orientation is set to portrait, then overridden to landscape
        // when the portrait_only resource is false. Example: portrait_only false gives a final
        // landscape orientation. With rotation enabled, all four sensor orientations are allowed.
        if (!AppHelpers.isScreenRotationEnabled(OximeterInitialActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(OximeterInitialActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        if (AppHelpers.isKeepScreenOnEnabled(OximeterInitialActivity.this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Full screen Mode setup
        if (AppHelpers.isFullScreenEnabled(OximeterInitialActivity.this)) {
            // Hides the status and navigation bars and lays the content out beneath them;
            // IMMERSIVE_STICKY lets swiped-in bars hide again by themselves.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            // Let the window extend outside the screen bounds
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // The action bar is hidden in full screen, so the title and the up button set above
            // are not shown.
            actionBar = getSupportActionBar();

            Objects.requireNonNull(actionBar);
            actionBar.hide();

        }

        // The permission is checked on every click. Without it, the request uses code 137 and the
        // screen stays open until onRequestPermissionsResult decides where to go.
        NeumorphButton startButton = findViewById(R.id.startVS);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (androidx.core.app.ActivityCompat.checkSelfPermission(OximeterInitialActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)     // check, if the camera permission is available for the app or not
                {
                    androidx.core.app.ActivityCompat.requestPermissions(OximeterInitialActivity.this, new String[]{Manifest.permission.CAMERA}, 137);
                } else {
                    Intent intent = new Intent(OximeterInitialActivity.this, OximeterActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * The remove_ads item is shown only while adsRemoved is false.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.optionsmenu, menu);
        MenuItem removeAdsMenuItem = menu.findItem(R.id.remove_ads);
        if (adsRemoved) {
            removeAdsMenuItem.setVisible(false);
        } else {
            removeAdsMenuItem.setVisible(true);
        }
        return true;

    }

    /**
     * Returns true for every item, including ids that none of the branches handle.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.remove_ads) {
            Intent intent = new Intent(OximeterInitialActivity.this, SetupBillingProcess.class);
            // This screen is finished before the billing screen is started.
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
            Intent intent = new Intent(OximeterInitialActivity.this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (id == R.id.action_settings) {
            Intent intent = new Intent(OximeterInitialActivity.this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (id == R.id.bug_found) {
            Intent intent = new Intent(OximeterInitialActivity.this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        // Tries the market: scheme first, which throws ActivityNotFoundException when no app
        // handles it, then falls back to the https store page. This branch has no return of its
        // own and reaches the final return true.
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
     * Decides from the current camera permission state, not from requestCode or grantResults.
     * Granted opens OximeterActivity with a fade transition; denied shows a toast and returns to
     * MainActivity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(OximeterInitialActivity.this, OximeterActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.required_camera_permission), Toast.LENGTH_SHORT).show();
            Intent i = new Intent(OximeterInitialActivity.this, MainActivity.class);
            finish();
            startActivity(i);
        }
    }

}
