/*
 * Runs a stopwatch screen: a Handler loop recomputes elapsed time from SystemClock.elapsedRealtime
 * and writes it as text into two Chronometer views, plus a seek bar that follows the seconds. The
 * start button toggles between running and paused, adding each finished run span into
 * accumulatedTime; the stop button clears every counter; the lap button appends the shown time to
 * a scrolling list. onCreate reads an ad-free flag and a reward-point count from SharedPreferences
 * to decide whether to load a banner and an interstitial ad, and onBackPressed can show that
 * interstitial once before leaving. The options menu opens sharing, settings, feedback, bug
 * report, billing and store pages.
 */
package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.AppHelpers;

import app.core.ActivityDelegate;

import app.listeners.DialogCancelListener;
import app.listeners.IntentFactory;
import app.listeners.StopWatchResetListener;

import java.util.Objects;



import soup.neumorphism.NeumorphImageButton;


public class StopWatch extends AppCompatActivity {
    /**
     * True while timerRunnable is scheduled; the start button and the lap button branch on it.
     */
    public boolean running;
    /**
     * elapsedRealtime value taken at the most recent start or resume, so each run span is measured
     * from it.
     */
    public long startTime;
    /**
     * Milliseconds since the latest resume, as computed by the most recent tick of timerRunnable.
     */
    public long elapsedSinceResume;
    /**
     * Sum of all earlier run spans; pausing adds elapsedSinceResume here, so resuming with a fresh
     * startTime continues the total.
     */
    public long accumulatedTime;

    /**
     * Derived display fields, rewritten on every tick; the lap button and onBackPressed treat all
     * four being zero as "not started".
     */
    public int seconds;
    public int minutes;
    public int hours;
    public int centiseconds;
    /**
     * Number given to the next lap line; reset to 1 by the stop button.
     */
    public int lapCount = 1;

    public Chronometer mainChronometer;
    public Chronometer millisChronometer;
    public NeumorphImageButton startButton, stopButton, lapButton;
    public TextView lapsText;
    public SeekBar secondsSeekBar;

    public Handler handler;

    public ScrollView lapScrollView;
    public LinearLayout mainLayout;
    public TextView scrollingText;

    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public ActivityDelegate contextHelper = new ActivityDelegate(3);

    /**
     * Name of the preferences file holding the permanent ad-free flag, read in onCreate,
     * onBackPressed and onCreateOptionsMenu.
     */
    public String adsFreeUnlockPrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    static {
        // Loads the delegate class, then turns on vector drawables from resources
        int mode = AppCompatDelegate.defaultMode;
        VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so anything it applies to the activity is in place when
        // the base class sets up.
        contextHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stopwatch);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.stopwatch));

        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        // Reward points default to 0 when unset, which leads to the branch that shows ads.
        SharedPreferences sh = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
        int opted_reward_point=sh.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        SharedPreferences pm = getSharedPreferences(adsFreeUnlockPrefsName, MODE_PRIVATE);
        final boolean isEnabled = pm.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        // The ad-free flag hides both the banner and the scrolling text; reward points alone hide
        // only the banner and leave the scrolling text as the layout sets it.
        if (isEnabled) {

            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);

        }
        else if (opted_reward_point > 0) {
            bannerAdView.setVisibility(View.GONE);

        } else {

            bannerAdView.setVisibility(View.VISIBLE);

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            // Load an ad into the AdMob banner view.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The same request object is reused below for the interstitial load.
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            bannerAdView.loadAd(adRequest);

            // Captured once so the listener below can write into the main layout's bottom margin.
            final ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();

            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {

                }

                @Override
                public void a() {
                }

                @Override
                public void e() {
                    // Sets the main layout's bottom margin to the banner's current height when
                    // this callback runs.
                    margin.bottomMargin = bannerAdView.getHeight();
                }

                @Override
                public void b() {
                }

                @Override
                public void f() {
                }
            });

            // The loaded ad is kept in the interstitialAd field; a failed load leaves it null, and
            // onBackPressed then navigates without showing anything.
            InterstitialAd.load(this,getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(Object interstitialAd1) {
                    interstitialAd = (InterstitialAd) interstitialAd1;
                }
            });

                scrollingText.setVisibility(View.VISIBLE);
                scrollingText.bringToFront();
                scrollingText.setText(R.string.scrolling_text);
                scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingText.setSingleLine(true);
                // A large repeat limit keeps the marquee scrolling; setSelected(true) is needed
                // because a marquee only moves while its view is selected or focused.
                scrollingText.setMarqueeRepeatLimit(1000);
                scrollingText.setSelected(true);

        }
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);



        // With rotation disabled, portrait is requested first and replaced by landscape when the
        // portrait_only resource is false; with rotation enabled every sensor orientation is
        // allowed.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (AppHelpers.isFullScreenEnabled(this)) {
            // Immersive sticky mode hides the status and navigation bars, and the layout flags let
            // content extend under them; the action bar is hidden too.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        mainChronometer = findViewById(R.id.chronometer);
        startButton = findViewById(R.id.start_stopwatch);
        stopButton = findViewById(R.id.stop_stopwatch);
        // Stop and lap stay invisible until the first press of the start button makes them
        // visible.
        stopButton.setVisibility(View.INVISIBLE);
        lapButton = findViewById(R.id.lap_stopwatch);
        lapButton.setVisibility(View.INVISIBLE);

        millisChronometer = findViewById(R.id.chrono_millsec);
        lapScrollView = findViewById(R.id.sv_lap);
        lapsText = findViewById(R.id.tv_laps);
        secondsSeekBar = findViewById(R.id.seekbar_seconds);

        handler = new Handler();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.VISIBLE);
                lapButton.setVisibility(View.VISIBLE);
                // Starting or resuming records a new startTime and posts the runnable with no
                // delay, so the display updates at once.
                if (!running) {
                    startTime = SystemClock.elapsedRealtime();
                    handler.postDelayed(timerRunnable, 0);
                    running = true;
                    startButton.setImageResource(R.drawable.ic_pause_stopwatch);
                } else {
                    // Pausing first adds the current span to the total, then cancels the pending
                    // tick so elapsedSinceResume stops changing.
                    accumulatedTime += elapsedSinceResume;
                    handler.removeCallbacks(timerRunnable);
                    mainChronometer.stop();
                    millisChronometer.stop();
                    running = false;
                    startButton.setImageResource(R.drawable.ic_start_stopwatch);
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all timing state, the display text, the lap list and the seek bar,
                // leaving the screen as it was before the first start.
                accumulatedTime += elapsedSinceResume;
                handler.removeCallbacks(timerRunnable);
                mainChronometer.stop();
                millisChronometer.stop();
                elapsedSinceResume = 0;
                startTime = 0;
                accumulatedTime = 0;

                hours = 0;
                seconds = 0;
                minutes = 0;
                centiseconds = 0;
                running = false;
                mainChronometer.setText("00:00:00");
                millisChronometer.setText("00");
                lapsText.setText("");
                lapCount = 1;
                secondsSeekBar.setProgress(0);
                startButton.setImageResource(R.drawable.ic_start_stopwatch);
            }
        });

        lapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four counters at zero means the stopwatch has not run since it was opened or
                // reset, so no lap is recorded.
                if (hours == 0 & minutes == 0 & seconds == 0 & centiseconds == 0) {
                    Toast.makeText(StopWatch.this, getResources().getString(R.string.start_to_get_laps), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (running == false) {
                    Toast.makeText(StopWatch.this, getResources().getString(R.string.resume_to_get_laps), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The lap line copies the text already shown on both chronometers, for example
                // "LAP 3 -    00:01:07:42", and then increments lapCount.
                lapsText.append("LAP " + lapCount++ + " -    " + mainChronometer.getText() + ":" + millisChronometer.getText() + "\n");
                // Posting the scroll lets it run after the appended line is laid out, so the view
                // reaches the new bottom.
                lapScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        lapScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Any nonzero counter means time has been recorded, so the user must confirm before
        // leaving; the dialog's buttons are handled by the two listener classes.
        if ((hours > 0) | (minutes > 0) | (seconds > 0) | (centiseconds > 0)) {
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                    .create();

            dialog.setTitle(getString(R.string.running_chronometer));
            dialog.setMessage(getString(R.string.do_you_want_to_exit));
            dialog.setCancelable(true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes_caps), new StopWatchResetListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.no_caps), new DialogCancelListener(this, dialog));
            dialog.show();

        }

        else {

            SharedPreferences pm = getSharedPreferences(adsFreeUnlockPrefsName, MODE_PRIVATE);
            final boolean isEnabled = pm.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

            Intent intentMain;
            // Ad-free users go straight back to the main activity; FLAG_ACTIVITY_CLEAR_TOP returns
            // to an existing instance rather than stacking a new one.
            if (isEnabled) {
                intentMain = new Intent(StopWatch.this, MainActivity.class);

                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentMain);
                finish();
            } else {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // getActiveNetworkInfo can return null when no network is active, which the null
                // check treats as disconnected.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (isConnected) {

                    // When an interstitial is ready it is shown and the field is cleared so the
                    // same ad is never shown twice; this branch neither finishes the activity nor
                    // starts the main activity.
                    if (interstitialAd != null) {
                        interstitialAd.show(StopWatch.this);
                        interstitialAd = null;
                    } else {
                        intentMain = new Intent(StopWatch.this, MainActivity.class);

                        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intentMain);
                        finish();
                    }
                } else {
                    intentMain = new Intent(StopWatch.this, MainActivity.class);

                    intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intentMain);
                    finish();
                }

            }
        }
    }

    /**
     * Each tick rebuilds the display from accumulatedTime plus the current span, for example
     * 5,025,730 ms gives 5025 s, hours 1, minutes 83 % 60 = 23, seconds 45, shown as "01:23:45"
     * with hundredths 73.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime keeps advancing while the device is in deep sleep, so that time is
            // counted.
            elapsedSinceResume = SystemClock.elapsedRealtime() - startTime;
            long totalElapsed = accumulatedTime + elapsedSinceResume;
            seconds = (int) (totalElapsed / 1000);
            hours = seconds / 3600;
            minutes = (seconds / 60) % 60;
            seconds = seconds % 60;
            // Hundredths of a second, for example 48 for 3,725,480.
            centiseconds = (int) ((totalElapsed / 10 % 100));

            mainChronometer.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            millisChronometer.setText(String.format("%02d", centiseconds));
            // The seek bar's max is 60 while seconds only reaches 59, so the bar never quite fills
            // before wrapping to 0.
            secondsSeekBar.setProgress(seconds);
            secondsSeekBar.setMax(60);

            // The runnable re-posts itself every 60 ms; removeCallbacks in the pause, stop and
            // destroy handlers, or the 23-hour reset, ends the loop.
            StopWatch.this.handler.postDelayed(this, 60);

            // Once the total passes 23:59:59 the stopwatch stops and its time fields reset;
            // removeCallbacks must follow the postDelayed above, since cancelling first would
            // leave the new post in the queue and the loop would continue.
            if (hours > 23) {
                StopWatch.this.handler.removeCallbacks(this);
                running = false;
                elapsedSinceResume = 0;
                startTime = 0;
                accumulatedTime = 0;

                hours = 0;
                seconds = 0;
                minutes = 0;

                mainChronometer.setText("00:00:00");
                mainChronometer.stop();
                millisChronometer.setText("00");
                millisChronometer.stop();
                startButton.setImageResource(R.drawable.ic_start_stopwatch);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels any pending tick so the runnable does not keep writing to this activity's views
        // after it is destroyed.
        handler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.optionsmenu, menu);

        MenuItem removeAdsMenuItem = menu.findItem(R.id.remove_ads);

        SharedPreferences pm = getSharedPreferences(adsFreeUnlockPrefsName, MODE_PRIVATE);
        final boolean isEnabled = pm.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        // The remove-ads entry is shown only while the permanent ad-free flag is unset.
        if (isEnabled) {

            removeAdsMenuItem.setVisible(false);

        } else {

            removeAdsMenuItem.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, including an unmatched item id, returns true.
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow goes through the same confirm-or-leave logic as the back
                // button.
                onBackPressed();

                return true;

            case R.id.remove_ads:
                Intent RemoveAds = new Intent(StopWatch.this, SetupBillingProcess.class);
                // The activity is finished before the billing screen is started, so returning from
                // billing does not land back here.
                finish();
                startActivity(RemoveAds);
                new String(Character.toChars(0x261F));

                new String(Character.toChars(0x261F));

                return true;

            case R.id.action_share1:

                // Shares a text made from a string resource and a store page address built from
                // this package's name, through a chooser.
                Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));

                return true;

            case R.id.send_feedback:

                // These targets are started with new-task and clear-top flags and this activity is
                // finished; the bug report also clears the task, so the report form starts a fresh
                // task.
                Intent contactIntent = new Intent(StopWatch.this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(contactIntent);
                finish();

                return true;

            case R.id.action_settings:

                Intent SettingsActivity = new Intent(StopWatch.this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(SettingsActivity);
                finish();

                return true;

            case R.id.bug_found:

                Intent bugReportIntent = new Intent(StopWatch.this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(bugReportIntent);
                finish();

                return true;

            case R.id.action_check_for_updates:

                try {

                    // Tries the store app's market scheme first; if no activity can handle it,
                    // ActivityNotFoundException switches to the store's web page for the same
                    // package.
                    Uri uri = Uri.parse("market://details?id=" + StopWatch.this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {

                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + StopWatch.this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);

                }

                return true;

        }
        return true;
    }
}
