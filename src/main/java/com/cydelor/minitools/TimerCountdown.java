/*
 * A countdown timer screen. Its state (full length, remaining time, running flag and wall-clock
 * end time) is saved to "tcd_prefs" in onStop and restored in onStart, which recomputes the
 * remaining time from the saved end time. startTimer runs a CountDownTimer that ticks every
 * second. Each tick calls updateTimeDisplay, which redraws the text and progress ring. While
 * notifications are on and a run was started with the button, each tick also reschedules an alarm
 * broadcast to TimerNotificationPublisher for the remaining seconds. onCreate chooses between ads,
 * reward-point mode and ad-free mode from stored flags, and back navigation may show a loaded
 * interstitial first.
 */
package com.cydelor.minitools;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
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

import app.listeners.IntentFactory;
import app.listeners.TimerMinutesWatcher;


import soup.neumorphism.NeumorphImageButton;

import java.util.Locale;
import java.util.Objects;

public class TimerCountdown extends AppCompatActivity {

    /**
     * Its text is parsed as whole minutes in updateTimeDisplay to set the progress maximum.
     */
    public EditText minutesInput;
    public TextInputLayout minutesLayout;
    public TextView countdownText;
    public NeumorphImageButton startPauseButton, resetButton, notificationButton;
    /**
     * Replaced on each startTimer call, and cancelled on pause and in onStop.
     */
    public CountDownTimer countDownTimer;
    /**
     * Chooses the layout in updateButtons and is saved as tcd_timerRunning.
     */
    public boolean timerRunning;
    /**
     * These three are recomputed from millisLeft on every updateTimeDisplay call.
     */
    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;
    /**
     * endTime is a System.currentTimeMillis deadline, startTimeInMillis is the full run length and
     * millisLeft is the remaining time, all in milliseconds.
     */
    public long endTime, startTimeInMillis, millisLeft;
    public String minutesText;
    /**
     * A start press sets this to 1; a pause press or a finished run sets it to 0. updateTimeDisplay
     * only schedules the notification alarm while it is 1.
     */
    public int clickCount = 0;
    public static final int ZERO = 0;
    public LinearLayout mainLayout;
    public TextView scrollingText;
    /**
     * Starts as true, so no alarm is scheduled until the bell button has been pressed once.
     */
    public boolean notificationDisabled = true;
    /**
     * Name of the SharedPreferences file holding the permanent ad-removal flag. It is read in
     * onBackPressed, onCreate and onCreateOptionsMenu.
     */
    public String adsPrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    /**
     * Holds whichever PendingIntent was built last, by updateTimeDisplay or cancelNotification.
     */
    public PendingIntent pendingIntent;
    public AlarmManager alarmManager;

    public ActivityDelegate themeHelper = new ActivityDelegate(3);

    static {
        VectorEnabledTintResources.a = true;
    }

    /**
     * Goes to MainActivity with CLEAR_TOP and finishes, unless ads are active, a network is
     * connected and an interstitial has loaded. In that case the ad is shown instead and this
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        SharedPreferences sharedPreferences = getSharedPreferences(adsPrefsName, Context.MODE_PRIVATE);
        boolean permaRemoveAds = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (permaRemoveAds) {
            intent = new Intent(TimerCountdown.this, MainActivity.class);
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected && interstitialAd != null) {
                interstitialAd.show(TimerCountdown.this);
                // Cleared so the same ad is not shown twice. The next back press takes the
                // navigation branch.
                interstitialAd = null;
            } else {
                intent = new Intent(TimerCountdown.this, MainActivity.class);
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }
        if (minutesInput.getText().toString().isEmpty()) {
            minutesInput.setText("1");
        }
        sharedPreferences = getSharedPreferences(adsPrefsName, Context.MODE_PRIVATE);
        permaRemoveAds = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set theme and call super first
        themeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_countdown);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if no action bar was installed from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.countdown_timer));
        mainLayout = findViewById(R.id.ll_main);
        adView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);
        // Reward points live in their own prefs file. Any positive count hides the banner but
        // leaves the scrolling text as laid out.
        int currentRewardPoints = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE).getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        SharedPreferences sharedPreferences = getSharedPreferences(adsPrefsName, Context.MODE_PRIVATE);
        boolean permaRemoveAds = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        // Three cases. Permanent removal hides both the banner and the scrolling text. Positive
        // reward points hide only the banner. Otherwise the banner, the interstitial and the
        // marquee are all set up.
        if (permaRemoveAds) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else if (currentRewardPoints > 0) {  // if currentRewardPoints, then they have earn reward points for unlocking the ads
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {
                }
            });
            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            // The main layout's params are captured so the listener below can change their bottom
            // margin later.
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            adView.setAdListener(new AdListener() {
                @Override
                public void c(LoadAdError adError) {
                }

                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void f() {
                }

                @Override
                public void e() {
                    // Sets the captured bottom margin to the banner's height at the time of this
                    // callback.
                    params.bottomMargin = adView.getHeight();
                }
            });
            // Loads asynchronously. Until the success callback runs, interstitialAd stays null and
            // back navigation skips the ad; a load error sets it back to null.
            InterstitialAd.load(
                    this,
                    getString(R.string.interstitial_ad_id),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void b(final Object ad) {
                            InterstitialAd interstitialAd = (InterstitialAd) ad;
                            TimerCountdown.this.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void a(LoadAdError error) {
                            TimerCountdown.this.interstitialAd = null;
                        }
                    }
            );
            //set marquee text
            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();
            scrollingText.setText(R.string.scrolling_text);
            // A marquee only scrolls while the TextView is single-line and selected, which is why
            // setSingleLine and setSelected follow.
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            scrollingText.setMarqueeRepeatLimit(1000);
            scrollingText.setSelected(true);
        }


        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        // With rotation disabled, portrait is requested first and then replaced by landscape when
        // the portrait_only resource is false. With rotation enabled, the sensor picks among all
        // orientations.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }


        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            // This method will stop screen auto lock
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        //fullscreen mode
        if (AppHelpers.isFullScreenEnabled(this)) {
            View decorView = getWindow().getDecorView();
            // Sticky immersive mode hides the status and navigation bars. A swipe shows them only
            // briefly, and the stable layout flags keep content from jumping when that happens.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.hide();
        }


        minutesInput = findViewById(R.id.edit_text_input);
        minutesLayout = findViewById(R.id.ti_minutes_layout);
        countdownText = findViewById(R.id.text_view_countdown);

        startPauseButton = findViewById(R.id.button_start_pause);
        resetButton = findViewById(R.id.button_reset);
        notificationButton = findViewById(R.id.button_notification);
        progressBar = (ProgressBar) findViewById(R.id.tcd_circle_progress);


        hideKeyboard();

        // The minutes text is restored from "tcd_minutes_save" and defaults to "10", matching the
        // 10-minute default duration in onStart. The same prefs are handed to TimerMinutesWatcher.
        SharedPreferences tcdPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);

        minutesInput.setText(tcdPref.getString("tcd_minutes_save", "10"));

        minutesInput.addTextChangedListener(new TimerMinutesWatcher(this, tcdPref));

        // One button toggles the timer. When stopped, it starts a run from millisLeft. When
        // running, it cancels the CountDownTimer, marks the timer stopped and cancels the alarm,
        // while millisLeft keeps its last tick value so the next start resumes from there.
        startPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (minutesInput.getText().toString().isEmpty()) {
                    minutesInput.setText("1");
                }
                clickCount = timerRunning ? 0 : 1;
                if (!timerRunning) {
                    startTimer();
                    return;
                }
                countDownTimer.cancel();
                timerRunning = false;
                updateButtons();
                cancelNotification();
                updateButtons();
            }
        });

        // Reset is only visible while stopped, so it only needs to restore millisLeft to the full
        // length and redraw. With millisLeft equal to startTimeInMillis, updateButtons then hides
        // reset again.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (minutesInput.getText().toString().isEmpty()) {
                    minutesInput.setText("1");
                }
                millisLeft = startTimeInMillis;
                updateTimeDisplay();
                updateButtons();
                cancelNotification();
            }
        });


        // This button is only visible while stopped, per updateButtons. Turning notifications on
        // also cancels any alarm still pending, and the next started run schedules a fresh one.
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notificationDisabled) {
                    Toast.makeText(TimerCountdown.this, getResources().getString(R.string.notification_timer_on), Toast.LENGTH_SHORT).show();
                    notificationButton.setImageResource(R.drawable.ic_notification_on);
                    notificationDisabled = false;
                    cancelNotification();
                } else {
                    Toast.makeText(TimerCountdown.this, getResources().getString(R.string.notification_timer_off), Toast.LENGTH_SHORT).show();
                    notificationButton.setImageResource(R.drawable.ic_notification_off);
                    notificationDisabled = true;

                }
            }
        });


    }


    /**
     * Splits millisLeft into parts. For example, 3 725 000 ms is 3725 s, which gives 1 h, 2 min
     * and 5 s and shows "01:02:05". 125 000 ms shows "02:05".
     */
    public final void updateTimeDisplay() {
        hours = (int) (millisLeft / 1000) / 3600;
        minutes = (int) ((millisLeft / 1000) % 3600) / 60;
        seconds = (int) (millisLeft / 1000) % 60;
        // An empty field would throw NumberFormatException here, so START, RESET, onBackPressed
        // and onStop refill it with "1" first.
        int totalMinutes = Integer.parseInt(minutesInput.getText().toString());

        // progress is the remaining seconds rebuilt from the parts (3725 in the example), so the
        // ring empties as time runs out. The maximum is the typed minutes times 60, so 10 gives
        // 600.
        int progress = (hours * 60 * 60) + (minutes * 60) + seconds;
        progressBar.setMax(totalMinutes * 60);//convert minutes to sec

        progressBar.setProgress(progress);

        final String timeLeftFormatted;
        if (hours > 0) {
            timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
        countdownText.setText(timeLeftFormatted);
        //mention (progress >0) for not calling this at 0 second
        if (totalMinutes > 0 && progress > 0 && clickCount == 1) {
            if (!notificationDisabled) {
                String msg = getString(R.string.contdown_timer_finished_for) + totalMinutes + " " + getString(R.string.minutes);
                int notificationId = 119;

                Notification mNotification;
                String channelId = String.valueOf(notificationId);
                // setChannelId below replaces "default-119", so the notification targets channel
                // "119". TimerNotificationPublisher creates that channel on Android O and later
                // before posting.
                androidx.core.app.NotificationCompat.Builder mBuilder = new androidx.core.app.NotificationCompat.Builder(TimerCountdown.this, "default-119");

                // Creates an explicit intent for an Activity in your app
                Intent resultIntent = new Intent(getApplicationContext(), TimerCountdown.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // This activity PendingIntent is stored inside the built notification, so
                // reassigning the field below does not change what a tap opens.
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(pendingIntent);

                mBuilder.setContentTitle(getString(R.string.countdown_timer_minitools));
                mBuilder.setContentText(msg);
                mBuilder.setSmallIcon(R.drawable.mini_tools_logo_svg);
                mBuilder.setAutoCancel(true);
                mBuilder.setLights(Color.WHITE, 500, 500);
                mBuilder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH);
                mBuilder.setChannelId(channelId);
                mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


                mNotification = mBuilder.build();

                // The built Notification travels as a parcelable extra. TimerNotificationPublisher
                // reads it under "TimerNotification" and the id under "TimerNotification-119".
                Intent notificationIntent = new Intent(getApplicationContext(), TimerNotificationPublisher.class);

                notificationIntent.putExtra("TimerNotification-119", notificationId);
                notificationIntent.putExtra("TimerNotification", mNotification);

                pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // progress is in seconds, so 90 s remaining fires 90 000 ms from now. The
                // elapsed-realtime clock keeps counting in deep sleep, and the WAKEUP type wakes
                // the device.
                long futureInMillis = SystemClock.elapsedRealtime() + progress * 1000;

                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionsmenu, menu);

        // The remove-ads item is hidden once the permanent removal flag is set.
        MenuItem menuItem = menu.findItem(R.id.remove_ads);
        SharedPreferences sharedPreferences = getSharedPreferences(adsPrefsName, Context.MODE_PRIVATE);
        boolean permaRemoveAds = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (permaRemoveAds) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.remove_ads) {
            Intent intent1 = new Intent(TimerCountdown.this, SetupBillingProcess.class);
            TimerCountdown.this.finish();
            startActivity((intent1));
            String wS = new String(Character.toChars(0x261F));
            String money = new String(Character.toChars(0x261F));
            return true;
        }
        if (item.getItemId() == R.id.action_share1) {
            /* Create the Intent */
            final Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");

            /* Fill it with Data */
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            /* Start the Intent */
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));

            return true;
        }
        if (item.getItemId() == R.id.send_feedback) {
            /* Start the Intent */
            startActivity(new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        if (item.getItemId() == R.id.bug_found) {
            // CLEAR_TASK together with NEW_TASK clears the task before the report form starts.
            Intent intent2 = new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            finish();
            return true;

        }
        if (item.getItemId() == R.id.action_check_for_updates) {
            // The market: scheme needs a store app. When none handles it,
            // ActivityNotFoundException is thrown and the web page is opened instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("tcd_prefs", MODE_PRIVATE);

        startTimeInMillis = prefs.getLong("tcd_startTimeInMillis", 600000);
        millisLeft = prefs.getLong("tcd_millisLeft", startTimeInMillis);
        timerRunning = prefs.getBoolean("tcd_timerRunning", false);

        updateTimeDisplay();
        updateButtons();

        if (timerRunning) {
            endTime = prefs.getLong("tcd_endTime", ZERO);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < ZERO) {
                millisLeft = 0;
                timerRunning = false;
                clickCount = 0;
                cancelNotification();
                updateTimeDisplay();
                updateButtons();
            } else {
                // startTimer derives a new endTime from the recomputed millisLeft, so it stays at
                // about the saved deadline.
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("tcd_prefs", MODE_PRIVATE).edit();
        editor.putLong("tcd_startTimeInMillis", startTimeInMillis);
        editor.putLong("tcd_millisLeft", millisLeft);
        editor.putBoolean("tcd_timerRunning", timerRunning);
        editor.putLong("tcd_endTime", endTime);
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (minutesInput.getText().toString().isEmpty()) {
            minutesInput.setText("1");
        }
    }

    /**
     * Builds a PendingIntent that matches the scheduled one: same component, same request code 119
     * and same broadcast type, since extras do not take part in matching. The alarm is then
     * removed and the PendingIntent cancelled. If no alarm was set, the calls find nothing to
     * remove.
     */
    public final void cancelNotification() {
        int notificationId = 119;
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(getApplicationContext(), TimerNotificationPublisher.class);
        notificationIntent.putExtra("TimerNotification-119", notificationId);
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * The keyboard is hidden through the focused view's window token. With no focused view,
     * nothing happens.
     */
    public final void hideKeyboard() {

        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(TimerCountdown.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Starts a run of millisLeft from now and records the wall-clock endTime that onStart uses
     * after a restart. Each second, onTick stores the remaining time and redraws.
     */
    public final void startTimer() {
        endTime = System.currentTimeMillis() + millisLeft;

        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimeDisplay();

            }

            @Override
            public void onFinish() {
                // millisLeft drops to zero, so the display shows 00:00 and updateButtons shows
                // reset.
                timerRunning = false;
                // The next start counts as a first click again, so its alarm is scheduled.
                clickCount = 0;
                millisLeft = 0;
                updateTimeDisplay();
                updateButtons();
            }
        }.start();

        // Set after the timer starts, so updateButtons shows the running layout with the pause
        // icon.
        timerRunning = true;
        updateButtons();
    }


    /**
     * While running, it hides the minutes field, reset and bell, and shows the pause icon. While
     * stopped, it shows the minutes field, bell and start icon, and shows reset only once part of
     * the run has elapsed, e.g. millisLeft 300 000 of 600 000.
     */
    public final void updateButtons() {
        if (timerRunning) {
            minutesLayout.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
            startPauseButton.setImageResource(R.drawable.ic_pause_stopwatch);
            notificationButton.setVisibility(View.INVISIBLE);
        } else {
            minutesLayout.setVisibility(View.VISIBLE);
            notificationButton.setVisibility(View.VISIBLE);
            startPauseButton.setImageResource(R.drawable.ic_start_stopwatch);
            if (millisLeft < startTimeInMillis) {
                resetButton.setVisibility(View.VISIBLE);
            } else {
                resetButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
