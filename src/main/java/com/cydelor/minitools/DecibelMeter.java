/*
 * Turns microphone input into a live sound-level readout with a minimum, a maximum, a running
 * average, a colour-coded dial and a scrolling history graph. A MediaRecorder writing to /dev/null
 * is used only for its peak amplitude. A polling thread posts sampleRunnable to the main thread
 * every 500 ms, and that runnable converts the peak to decibels and stores it in currentDb. A
 * second thread sends a message every 250 ms to graphHandler, which pushes currentDb into the
 * history array. Both loops stop through fields cleared in onDestroy, which also releases the
 * recorder. The banner, the marquee text and the back-button interstitial depend on stored
 * ad-removal and reward-point preferences.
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
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f2_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.AppHelpers;

import app.core.ActivityDelegate;

import app.listeners.GraphView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;


import soup.neumorphism.NeumorphCardView;

public class DecibelMeter extends AppCompatActivity   {

    public TextView valueText, unitText,minText ,maxText, avgText, scrollingText;

    /**
     * Created in onCreate only when RECORD_AUDIO is already held. sampleRunnable reads its peak
     * amplitude, and onDestroy releases it.
     */
    public MediaRecorder recorder;
    public NeumorphCardView infoCard, resetCard;
    /**
     * maxDb starts at 0 and minDb at 85. So the minimum label only changes once a reading at or
     * below 85 dB arrives. sampleCount is the divisor for avgDb, starting at 1.
     */
    public double maxDb=0.0;
    /**
     * Written by sampleRunnable and read by graphHandler. Both run on the main thread, so the two
     * never write or read it at the same time.
     */
    public double currentDb;
    public double minDb=85.0;
    public float sumDb = 0;
    public float avgDb = 0;
    public int sampleCount = 1;

    public ProgressBar circleProgress;
    /**
     * Set by the load callback in onCreate and read by onBackPressed, which clears it after
     * showing it.
     */
    public InterstitialAd interstitialAd;

    public AdView mAdView;
    public LinearLayout mainLayout;
    /**
     * Name of the preferences file holding the remove-ads flag. onBackPressed, onCreate and
     * onCreateOptionsMenu each read it with the same key resource.
     */
    public String prefKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    private static final int ZERO_VALUE = 0;


    /**
     * When ads are not removed, a connection exists and an interstitial has loaded, the ad is
     * shown and the method returns without leaving. The field is cleared, so the next back press
     * takes the navigation path. Every other case opens MainActivity with CLEAR_TOP, which closes
     * activities above an existing MainActivity in the task, and finishes this one.
     */
    public void onBackPressed()
    {
        Intent intent;
        SharedPreferences preferences = getSharedPreferences(prefKey, MODE_PRIVATE);
        String removeAdsKey = getResources().getString(R.string.minitools_pref_permanent_remove_ads_key);
        if(preferences.getBoolean(removeAdsKey,false)) {
            intent = new Intent(DecibelMeter.this, MainActivity.class);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so the null
            // check has to come before isConnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd = null;
                    return;
                } else {
                    intent = new Intent(DecibelMeter.this, MainActivity.class);
                }
            } else {
                intent = new Intent(DecibelMeter.this, MainActivity.class);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.helper.apply(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.decibel_meter);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.decibel_meter));


        // Without RECORD_AUDIO the permission is requested and recorder stays null. Once it is
        // granted, onRequestPermissionsResult recreates the activity, so this method runs again
        // and takes the recording branch.
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_AUDIO);
        } else {
            try {
                if (recorder == null) {
                    // MediaRecorder needs this order: source, output format, encoder, output file,
                    // then prepare and start. Output goes to /dev/null, so nothing is stored, and
                    // the recorder runs only so that getMaxAmplitude has input.
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    recorder.setOutputFile("/dev/null");
                    try {
                        recorder.prepare();
                    } catch (IOException e) {
                        Log.e("[deciBel]", "IOException: " +
                                Log.getStackTraceString(e));

                    } catch (SecurityException e) {
                        Log.e("[deciBel]", "SecurityException: " +
                                Log.getStackTraceString(e));
                    }

                    try {
                        // start is attempted even when prepare failed above. An
                        // IllegalStateException from it is a RuntimeException and lands in the
                        // outer catch.
                        recorder.start();
                    } catch (SecurityException e) {
                        Log.e("[deciBel]", "SecurityException: " +
                                Log.getStackTraceString(e));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mainLayout = (LinearLayout)findViewById(R.id.ll_main);
        mAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        // Reward points come from their own preferences file. Any count above ZERO_VALUE hides the
        // banner below.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS),MODE_PRIVATE);
        String opted_reward_points_key = getString(R.string.OPTED_REWARD_POINTS_KEY);
        int opted_reward_points = sharedPreferences.getInt(opted_reward_points_key,0);

        SharedPreferences prefs = getSharedPreferences(prefKey, MODE_PRIVATE);
        String removeAdsKey = getResources().getString(R.string.minitools_pref_permanent_remove_ads_key);
        boolean removeAds = prefs.getBoolean(removeAdsKey, false);

        // Ad removal hides both the banner and the marquee. A positive reward count hides only the
        // banner and leaves the marquee at its layout visibility. Otherwise ads are initialised
        // and loaded and the marquee starts.
        if(removeAds) {
            mAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else {
            if(opted_reward_points > ZERO_VALUE) {
                mAdView.setVisibility(View.GONE);
            } else {
                mAdView.setVisibility(View.VISIBLE);

                // initialize ads //
                MobileAds.initialize(
                        this,
                        new OnInitializationCompleteListener() {
                            @Override
                            public void a(InitializationStatus initializationStatus) {
                            }
                        });

                // loading ads //
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // The same request object is reused for the interstitial load further down.
                mAdView.loadAd(adRequest);

                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void a()
                    {
                    }

                    @Override
                    public void b()
                    {
                    }

                    @Override
                    public void c(LoadAdError error)
                    {
                    }

                    @Override
                    public void e()
                    {
                        // keep the main layout clear of the banner
                        params.bottomMargin = mAdView.getHeight();
                    }

                    @Override
                    public void f()
                    {
                    }

                });

                String adId=getString(R.string.interstitial_ad_id);
                // A loaded ad is stored in interstitialAd for onBackPressed. A failed load leaves
                // it null, so back then navigates directly.
                InterstitialAd.load(this,adId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void a(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                    @Override
                    public void b(Object interstitialAdInstance) {
                        interstitialAd = (InterstitialAd) interstitialAdInstance;
                    }
                });
                scrollingText.setVisibility(View.VISIBLE);
                scrollingText.bringToFront();
                scrollingText.setText(R.string.scrolling_text);
                // A TextView marquee only scrolls when the view is single-line and selected, which
                // is why setSingleLine and setSelected accompany MARQUEE.
                scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingText.setSingleLine(true);
                scrollingText.setMarqueeRepeatLimit(1000);
                scrollingText.setSelected(true);
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        // lock screen orientation //
        if(AppHelpers.isScreenRotationEnabled(this) == false)
        {
            // Whatever the rotation setting and the portrait_only value are, each branch ends up
            // requesting portrait orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
            if(!portraitOnly)
            {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        else if(AppHelpers.isScreenRotationEnabled(this))
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // keep Screen On
        if(AppHelpers.isKeepScreenOnEnabled(this))
        {
            // FLAG_KEEP_SCREEN_ON holds only while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // FullScreen
        if(AppHelpers.isFullScreenEnabled(this))
        {
            // Immersive sticky mode lets the hidden status and navigation bars reappear briefly on
            // a swipe and then hide again. The LAYOUT flags lay content out as if the bars were
            // absent, and the action bar is hidden as well.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        valueText = (TextView) findViewById(R.id.decibel_value);
        unitText = (TextView) findViewById(R.id.decibel_db);
        final ImageView arrowPositionView = (ImageView) findViewById(R.id.arrow_position);
        circleProgress = (ProgressBar) findViewById(R.id.decibel_circle_progress);
        infoCard = (NeumorphCardView) findViewById(R.id.decibel_info);
        resetCard = (NeumorphCardView) findViewById(R.id.decibel_reset);
        minText = (TextView) findViewById(R.id.decibel_min);
        avgText = (TextView) findViewById(R.id.decibel_avg);
        maxText = (TextView) findViewById(R.id.decibel_max);

        infoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap inflates a fresh dialog layout and creates a fresh cancelable
                // AlertDialog, so nothing is kept between taps.
                final View alertLayout = LayoutInflater.from(DecibelMeter.this).inflate(R.layout.decibel_info_dialog, null);
                final AlertDialog builder = new AlertDialog.Builder(DecibelMeter.this).create();
                builder.setCancelable(true);
                TextView okay = alertLayout.findViewById(R.id.okay);
                okay.setOnClickListener(new f2_2(this,builder));
                builder.r.h=alertLayout;
                builder.r.i=0;
                builder.r.n=false;
                builder.show();

            }
        });

        // Y labels run from 120 down to 0 dB and X labels from -80s up to 0sec. graphHandler
        // writes the newest sample at the last index of history.
        String [] yLabels = { "120","100","80","60","40","20","0 dB"};
        String [] xLabels = { "-80s","-70s","-60s","-50s", "-40s","-30s","-20s","-10s","0sec"};
        graphContainer = (LinearLayout)findViewById(R.id.graph);
        graphView = new GraphView(this, history, "",xLabels,yLabels,false);

        graphContainer.addView(graphView);
        // running must be true before graphThread starts, because its loop tests the flag before
        // sending the first message.
        running=true;
        graphThread.start();
        // The reset card is hidden here. Its listener starts a new DecibelMeter instance with a
        // fade, and that instance's min, max and average fields start again at their initial
        // values. This instance is not finished.
        resetCard.setVisibility(View.INVISIBLE);
        resetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DecibelMeter.this, DecibelMeter.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        // The null check keeps one polling thread per instance. The loop tests the field itself,
        // so onDestroy stops it by setting the field to null. An interrupt is swallowed and the
        // loop continues. Each pass sleeps 500 ms and then posts sampleRunnable so the views are
        // touched only on the UI thread.
        if (pollingThread == null) {
            pollingThread = new Thread() {
                @Override public void run() {
                    while (pollingThread != null) {
                        try {
                            Thread.sleep(500);
                            Log.i("DecibelMeter", "Tock");
                        } catch (InterruptedException e) {
                        }
                        mainHandler.post(sampleRunnable);
                    }
                }
            };
            pollingThread.start();
            Log.d("DecibelMeter", "start runner()");
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so posted work runs on the main looper. graphHandler is bound the same way.
     */
    public final Handler mainHandler = new Handler();

    public Thread pollingThread;

    /**
     * getMaxAmplitude reports the peak since its previous call, so each sample covers roughly the
     * last 500 ms. A result of 0 is skipped, which keeps log10 away from zero. While recorder is
     * null the call throws, and the catch at the end drops the sample.
     */
    public final Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                double amplitude = recorder.getMaxAmplitude();
                if (amplitude > 0 && amplitude < 1000000){
                    SharedPreferences sh_Pref = getSharedPreferences("device-base",
                            Context.MODE_PRIVATE);
                    // The stored amplitude is only logged and takes no part in the calculation.
                    float amp = sh_Pref.getFloat("amplitude", 0.0f);
                    Log.d("db",Double.toString(amp));
                    double amp1 = amplitude *0.6;
                    double amp2 = 51805.5336;
                    double dblevel = 0;
                    // Worked example: a peak of 1000 gives amp1 = 600. 600 / 51805.5336 /
                    // 0.000028251 is about 409.96, log10 of that is about 2.613, and times 20
                    // gives about 52.25 dB. dblevel is still 0 when added, and the log is narrowed
                    // to float before scaling.
                    dblevel = (20 * (float) Math.log10((amp1+ dblevel) / amp2/0.000028251));
                    currentDb=dblevel;
                    // Pattern "0" prints no decimals and rounds half-even, so 52.25 is shown as
                    // 52.
                    DecimalFormat df = new DecimalFormat("0");
                    valueText.setText("" + df.format(currentDb));
                    unitText.setText("dB");
                    // <= and >= also rewrite the labels when a reading equals the current extreme.
                    if (maxDb <= currentDb) {
                        maxDb = currentDb;
                        maxText.setText(df.format(maxDb)+" dB");
                    }
                    if(minDb>=currentDb){
                        minDb = currentDb;
                        minText.setText(df.format(minDb)+" dB");
                    }
                    // Running mean over all accepted samples. For readings 50 and 60, sumDb is 110
                    // and sampleCount is 2, giving 55. It is incremented after dividing so it always
                    // equals the samples summed.
                    sumDb+=currentDb;
                    // The compound assignment above narrows the double sum to float implicitly, so
                    // sumDb and avgDb carry float precision.
                    avgDb=sumDb/sampleCount;
                    avgText.setText(df.format(avgDb)+" dB");
                    sampleCount += 1;
                    // The cast truncates toward zero, so 52.25 becomes level 52. ProgressBar
                    // clamps the value to its own range.
                    int level = (int) currentDb;
                    circleProgress.setProgress(level);
                    // The bands use the truncated level, so 60.9 dB counts as 60 and stays green.
                    // Levels 61 through 85 are yellow, and 86 and above use colorSecondaryLight.
                    if (level <= 60) {
                        valueText.setTextColor(getResources().getColor(R.color.green_dark));
                        unitText.setTextColor(getResources().getColor(R.color.green_dark));
                    } else if (level <= 85) {
                        valueText.setTextColor(getResources().getColor(R.color.colorYellowDark));
                        unitText.setTextColor(getResources().getColor(R.color.colorYellowDark));
                    } else {
                        valueText.setTextColor(getResources().getColor(R.color.colorSecondaryLight));
                        unitText.setTextColor(getResources().getColor(R.color.colorSecondaryLight));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A fixed window of 300 samples, with the oldest at index 0 and the newest at the last index.
     * At one sample per 250 ms it spans 75 seconds.
     */
    public float[] history=new float[300];
    public LinearLayout graphContainer;
    public GraphView graphView;
    public boolean running = false;

    /**
     * Only paces the updates: it sends message 1 every 250 ms, and the work happens in
     * graphHandler on the main thread.
     */
    public Thread graphThread = new Thread(){

        @Override
        public void run() {
            while(running){
                graphHandler.sendEmptyMessage(1);
                try {
                    Thread.sleep(250);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public Handler graphHandler = new Handler(){
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            // Only what == 1, the code graphThread sends, is handled. Each message shifts history
            // one slot left, dropping the oldest value, and appends currentDb * 1.67 truncated, so
            // 60 dB is stored as 100. currentDb keeps its last value between accepted samples, so
            // the graph repeats it until a new reading arrives.
            if(msg.what==1){
                double r=Math.random();
                int rv=(int)(currentDb*1.67);
                for(int i=0;i<history.length-1;i++){
                    history[i]=history[i+1];
                }
                history[history.length-1]=rv;
                // Removing and re-adding graphView makes the container lay it out and draw it
                // again on every tick.
                graphContainer.removeView(graphView);
                graphContainer.addView(graphView);
            }
        }
    };

    public ActivityDelegate helper = new ActivityDelegate(3);



    @Override
    public void onDestroy() {
        super.onDestroy();
        // graphThread checks running after each 250 ms sleep, so it exits within one tick.
        running=false;
        // Ends the polling thread and frees the microphone.
        pollingThread = null;
        if (recorder != null) {
            recorder.release();
        }
    }

    public final String permissions[] = {Manifest.permission.RECORD_AUDIO};

    private final static int REQUEST_CODE_AUDIO = 23;



    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.optionsmenu, menu);

        // Get the menu item
        MenuItem menuItem = menu.findItem(R.id.remove_ads);

        // get shared preference for remove ads
        SharedPreferences prefs = getSharedPreferences(prefKey, MODE_PRIVATE);

        String removeAdsKey = getResources().getString(R.string.minitools_pref_permanent_remove_ads_key);
        boolean removeAds = prefs.getBoolean(removeAdsKey, false);

        // Hide the remove-ads item once ads have been removed
        if(removeAds) {
            // Hide the menu item
            menuItem.setVisible(false);
        } else {
            // Show the menu item
            menuItem.setVisible(true);
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow reuses the back logic, including the interstitial.
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.remove_ads) {
            // finish only marks this activity to close, so calling it before startActivity still
            // opens the billing screen.
            Intent intent = new Intent(DecibelMeter.this, SetupBillingProcess.class);
            finish();
            startActivity(intent);
            String emojiString = new String(Character.toChars(0x261F));
            String emojiString2 = new String(Character.toChars(0x261F));
            return true;
        }

        if (item.getItemId() == R.id.action_share1) {
            // Shares a plain-text message with the app's store page through the system chooser.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());

            startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
            return true;
        }

        if (item.getItemId() == R.id.send_feedback) {
            // NEW_TASK with CLEAR_TOP, followed by finish, so this screen is not left behind the
            // feedback screen. Settings below follows the same pattern.
            Intent intent = new Intent(DecibelMeter.this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(DecibelMeter.this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.bug_found) {
            // CLEAR_TASK together with NEW_TASK clears the whole task before the bug report form
            // starts, so back from it does not return to earlier screens.
            Intent intent = new Intent(DecibelMeter.this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_check_for_updates) {
            try {
                // The market scheme opens a store app. If no app handles it, the
                // ActivityNotFoundException branch opens the same page over https instead. This
                // branch has no return of its own and falls through to the final return.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(updateIntent);
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }
        }
        // Reached by the update branch and by any item not matched above, and true marks the
        // selection handled either way.
        return true;
    }
    /**
     * onPause, onResume and onStop only delegate to the superclass. The recorder and both threads
     * keep running while the activity is paused or stopped, and they stop only in onDestroy.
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

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and grantResults are not read, and the permission is checked directly
        // instead. When it is granted, recreate builds a fresh instance whose onCreate starts the
        // recorder.
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            this.recreate();
        } else {
            // When the permission is refused, this screen finishes, MainActivity opens, and the
            // app_required_audio_permission toast is shown.
            Intent accessIntent = new Intent(DecibelMeter.this,MainActivity.class);
            finish();
            startActivity(accessIntent);

            Toast.makeText(DecibelMeter.this, R.string.app_required_audio_permission, Toast.LENGTH_SHORT).show();

        }

    }
}
