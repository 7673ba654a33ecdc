/*
 * Hosts the home screen of a tool-launcher app. onCreate picks a stored theme before inflating the
 * layout, then wires the navigation drawer, the language spinner and one click listener per tool
 * card. It then runs the launch-count prompts, the in-app update check, a daily local notification
 * and the banner ad. The adsRemoved flag, read once in onCreate from private preferences, gates
 * the ads, the notification, two menu items and all but the default theme. Themes are stored as
 * one boolean per theme: clearThemeSelections resets them before showThemeDialog sets one, and the
 * app relaunches through SplashActivity so the choice is read again on the next onCreate.
 * appUpdateManager is assigned in onCreate and then used by onResume, onStop and
 * installStateListener.
 */
package com.cydelor.minitools;

import com.google.android.play.core.appupdate.UpdateManagerSource;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.t_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.core.DispatchWrapper;
import androidx.appcompat.app.ActionBarDrawerToggle;
import app.core.ActivityDelegate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import appupdate.UpdateManagerHolder;
import appupdate.UpdateManagerProvider;

import app.data.AppHelpers;

import app.listeners.IntentFactory;
import listeners.BmiCalculatorOpenListener;
import listeners.BubbleLevelOpenListener;
import app.listeners.OximeterOpenListener;
import app.listeners.StopWatchOpenListener;
import app.listeners.PedometerUserInfoOpenListener;
import app.listeners.RulerOpenListener;
import app.listeners.ProtractorOpenListener;
import app.listeners.OpenFingerDrawListener;
import app.listeners.OpenSketchListener;
import app.listeners.OpenTextScannerListener;
import app.listeners.UpdateButtonListener;
import app.listeners.LanguageSelectListener;
import app.listeners.SensorOpenListener;
import app.listeners.ToastRunnable;
import listeners.LuxLevelsOpenListener;
import listeners.RewardedAdUnlockListener;
import listeners.BatteryInfoOpenListener;
import listeners.RewardedAdDismissListener;
import listeners.ScientificCalcOpenListener;
import listeners.DelayedDialogRunnable;
import app.listeners.MorseCodeOpenListener;
import app.listeners.SunMoonPathOpenListener;
import app.listeners.ColorCodeConverterOpenListener;
import app.listeners.NavigationItemListener;
import app.listeners.ColorPickerFromImageOpenListener;
import app.listeners.MainDrawerToggle;
import app.listeners.TextToSpeechOpenListener;
import app.listeners.RateAppClickListener;
import app.listeners.ThemePreferences;
import app.listeners.OpenLanguageTranslatorListener;
import app.listeners.ContactUsDialogListener;
import app.listeners.OpenImageConverterListener;
import app.listeners.ResetLaunchCountListener;
import app.listeners.OpenQrBarcodeScannerListener;
import app.listeners.AppUpdateResultListener;
import app.listeners.OpenQrCodeGeneratorListener;
import app.listeners.OpenTimerCountdownListener;
import app.listeners.OpenBarcodeGeneratorListener;
import app.listeners.BillingSetupListener;
import app.listeners.AgeCalculatorOpener;
import app.listeners.MainDialogCancelListener;
import app.listeners.SpeechToTextOpener;
import app.listeners.DecibelMeterOpener;
import app.listeners.ColorCodeGeneratorOpener;
import app.listeners.SpeedometerOpener;
import app.listeners.ColorCodePickerOpener;
import app.listeners.CompassOpener;

import updatecheck.ResumeUpdateListener;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;



import com.google.android.play.core.install.InstallStateUpdatedListener;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Every field is public, and each listener built below receives a reference to this activity
 * rather than copies of the values it needs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so its value is shared by every instance of this class and outlives a single
     * activity; onCreate resets it to "home" only on a fresh start, when there is no saved state.
     */
    public static String currentFragmentTag = "home";

    //--- ThemePreferences.java variable declaration ---//
    public View themeDialogView;
    /**
     * Created first in onCreate, before setTheme, because the stored theme choice is read through
     * its preferences; clearThemeSelections and showThemeDialog write through the same object.
     */
    public ThemePreferences themePrefs;

    /**
     * Used as the name of a private SharedPreferences file, not as a key inside one; the purchase
     * flag is read from that file under a key taken from string resources.
     */
    public String permanentAdsFreeUnlockKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";


    //--- Navigation Spinner ---//
    public DrawerLayout drawerLayout;
    /**
     * Loaded from a string-array resource; on a fresh start index 0 becomes the action bar title.
     */
    public String[] navItemTitles;
    public Toolbar toolbar;
    public NavigationView navigationView;
    //--- changing language dialog box ---//
    public String[] languageNames;

    //--- home cards ---//
    public LinearLayout sunMoonPathCard, batteryInfoCard, scientificCalcCard, colorGeneratorCard,
            colorPickerCard, colorConverterCard, colorFromImageCard, countdownTimerCard, stopWatchCard, speedometerCard,
            morseConverterCard, textSpeechConverterCard, speechTextConverterCard, textScannerCard,
            multilangTranslatorCard, compassCard, luxLevelsCard, bubbleLevelCard, magneticFieldSensorCard,
            decibelMeterCard, qrBarcodeScannerCard, qrCodeGeneratorCard, barCodeGeneratorCard, ageCalculatorCard, bmiCalculatorCard,
            imageConverterCard, drawByFingerCard, oximeterCard, pedometerCard, rulerCard, protractorCard, sketchImageCard;


    //--- header view setup ---//
    public View headerView;
    public TextView nameText, websiteText, copyrightText;
    //--- Advertisement ---//
    public AdView adView;
    /**
     * Its layout params receive a bottom margin equal to the banner height once an ad has loaded,
     * so the content sits above the banner.
     */
    public CoordinatorLayout coordinatorLayout;

    //--- in-app update setup ---//
    public InstallStateUpdatedListener installStateListener;
    /**
     * Null from construction until onCreate assigns it; onResume dereferences it directly and
     * relies on onCreate having run first, while onStop and installStateListener check it for
     * null.
     */
    public AppUpdateManager appUpdateManager;

    // pro version unlocked
    public boolean adsRemoved;

    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread after
     * the current callback returns.
     */
    public Handler handler;

    /**
     * Runs before onCreate, so appUpdateManager is still null here; the listener reads that field
     * only when a state update arrives, not at construction time.
     */
    public MainActivity() {
        Locale.getDefault().getLanguage();
        installStateListener = new InstallStateUpdatedListener() {

            // The cast argument's a value is compared with InstallStatus constants: DOWNLOADED
            // shows the restart snackbar, INSTALLED unregisters this listener, and any other
            // status is only logged with its value.
            public void onStateUpdate(Object installState) {
                com.google.android.play.core.install.InstallState installState1 = (com.google.android.play.core.install.InstallState) installState;

                int status = installState1.a;
                if (status == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                } else if (status == InstallStatus.INSTALLED) {
                    AppUpdateManager manager = appUpdateManager;
                    if (manager != null) {
                        InstallStateUpdatedListener listener = installStateListener;
                        // Holds the manager's monitor while unregistering, the same lock onStop
                        // takes, so the two unregister paths never run at the same time.
                        synchronized (manager) {
                            manager.listenerRegistry.unregister(listener);
                        }
                    }
                } else {
                    Log.i("InAppBilling", "InstallStateUpdatedListener: state: " + installState1.a);
                }

            }
        };
    }

    /**
     * Starts SplashActivity from the given context with the action set to the splash class name.
     * NEW_TASK lets a context that is not an activity start it, and EXCLUDE_FROM_RECENTS keeps
     * that task off the recents screen. Unlike restartWithFade, no transition animation is set.
     */
    public static void restartSplashActivity(MainActivity activity, Context context) {
        Intent myIntent = new Intent();
        // relaunch through the splash screen in a new task
        myIntent.setClass(context, SplashActivity.class);
        myIntent.setAction(SplashActivity.class.getName());
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(myIntent);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a thread
     * that has one, normally the main thread. The toast runs 1000 ms later, and languageName is
     * returned unchanged.
     */
    public static String postDelayedLanguage(MainActivity mainActivity, Context context, String languageName) {
        // The runnable holds the activity, the context and the name until it fires one second
        // later.
        new Handler().postDelayed(new ToastRunnable(mainActivity, context, languageName), 1000);
        return languageName;
    }

    // offers the full version for a locked feature
    public static void showFeatureUnavailableDialog(MainActivity activity) {
        // Built with the CustomAlertDialog style. setCancelable(false) means back and outside taps
        // do not close it, so the user has to choose one of the two buttons.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).create();
        alertDialog.setMessage(activity.getString(R.string.requested_feature_not_available));
        alertDialog.setCancelable(false);
        // -1 is DialogInterface.BUTTON_POSITIVE and -3 is BUTTON_NEUTRAL, so the upgrade action
        // takes the positive slot and not-now the neutral slot.
        alertDialog.setButton(-1, activity.getResources().getString(R.string.get_full_version), new BillingSetupListener(activity));
        alertDialog.setButton(-3, activity.getString(R.string.not_now), new MainDialogCancelListener(activity, alertDialog));
        alertDialog.show();
    }


    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; a second press
     * while it is true leaves the app.
     */
    public boolean backPressedOnce = false;

    /**
     * An open drawer absorbs the press. Otherwise, when the pref_exit setting is on, the rate
     * dialog replaces the double-press exit entirely. With it off, leaving needs two presses
     * within 2000 ms. A press at 0 s shows the toast and sets the flag, a press at 1.5 s goes home
     * and finishes, and a press at 2.5 s finds the flag cleared and shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (preferences.getBoolean(getString(R.string.pref_exit), false)) {
                showRateDialog();
            } else if (backPressedOnce) {
                // Starts the launcher home screen in a new task and then finishes this activity.
                Intent intent4 = new Intent(Intent.ACTION_MAIN);
                intent4.addCategory(Intent.CATEGORY_HOME);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent4);
                finish();
            } else {
                // Shown centred on the first press only; the flag set next decides what the
                // following press does.
                Toast mToast = Toast.makeText(MainActivity.this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
                backPressedOnce = true;
                // onBackPressed runs on the UI thread, so this handler binds to the main looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread as well, so it never writes the flag at the same
                        // time as onBackPressed reads it.
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    //--- language selected at run-time ---//
    public Locale locale;

    /**
     * Order matters here. The theme is chosen and applied before super.onCreate and
     * setContentView, because views inflated earlier would keep the old theme's attributes.
     * Everything after the layout step assumes the ids from activity_main and the drawer header
     * exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        themePrefs = new ThemePreferences(this);

        int theme;
        // The first key found true wins, checked in order one to twelve. If none is true,
        // including when only the default key is set, the default style is used.
        // clearThemeSelections keeps at most one of these keys true, so the order matters only if
        // stale values remain.
        if (themePrefs.preferences.getBoolean(themePrefs.themeOneKey, false)) theme = R.style.Theme1;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeTwoKey, false)) theme = R.style.Theme2;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeThreeKey, false)) theme = R.style.Theme3;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeFourKey, false)) theme = R.style.Theme4;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeFiveKey, false)) theme = R.style.Theme5;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeSixKey, false)) theme = R.style.Theme6;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeSevenKey, false)) theme = R.style.Theme7;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeEightKey, false)) theme = R.style.Theme8;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeNineKey, false)) theme = R.style.Theme9;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeTenKey, false)) theme = R.style.Theme10;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeElevenKey, false)) theme = R.style.Theme11;
        else if (themePrefs.preferences.getBoolean(themePrefs.themeTwelveKey, false)) theme = R.style.Theme12;
        else theme = R.style.ThemeMiniToolsDefault;

        //actual theme set
        setTheme(theme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the toolbar did not become the support action
        // bar, since the home-as-up slot enabled next is where the drawer toggle draws its icon.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Created here on the main thread, so DelayedDialogRunnable posted below runs on the UI
        // thread.
        handler = new Handler();

        //--- Navigation drawer ---//
        drawerLayout = findViewById(R.id.drawer_layout);

        //.................... Navigation view setup...............
        navigationView = findViewById(R.id.nav_view);

        //.............. drawer header ...........................
        headerView = navigationView.v.q.getChildAt(0);
        // These lookups run inside headerView, not the activity, so the ids resolve only within
        // the drawer header.
        nameText = headerView.findViewById(R.id.name);
        websiteText = headerView.findViewById(R.id.website);
        copyrightText = headerView.findViewById(R.id.year_copyright);
        ImageView header_image = (ImageView) headerView.findViewById(R.id.img_header_bg);
        navItemTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

        String email = "support@mail.example";
        websiteText.setText(Html.fromHtml(email));
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            String name = "MiniTools (v" + version + ")";
            nameText.setText(Html.fromHtml(name));
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);

            String copyright = "<b>\u00a9</b>" + "2021" + " - " + year;
            copyrightText.setText(Html.fromHtml(copyright));

        } catch (PackageManager.NameNotFoundException error) {
            error.printStackTrace();
        }


        //<<<<..... navigation view item selection ...........>>>>>>>>>
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(MainActivity.this));

        // Receives the activity twice, once as activity and once as context, plus the string ids
        // used as content descriptions for the open and closed states.
        ActionBarDrawerToggle mainDrawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer);
        // register the toggle as drawer listener
        DrawerLayout toggleLayout = drawerLayout;
        // The list is created on first use so that the add below never meets null.
        if (toggleLayout.H == null) {
            toggleLayout.H = new ArrayList<>();
        }
        toggleLayout.H.add(mainDrawerToggle);
        // sync the toggle indicator with the drawer state
        mainDrawerToggle.setPosition(mainDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        // The steps below sync the toggle by hand. Position 1.0 draws the arrow for an open drawer
        // and 0.0 the menu icon for a closed one. The content description names the action the
        // icon performs next, so an open drawer gets the close text.
        if (mainDrawerToggle.drawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = mainDrawerToggle.arrowDrawable;
            int contentDescRes = mainDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                    ? mainDrawerToggle.closeDrawerContentDescRes : mainDrawerToggle.openDrawerContentDescRes;
            // Logged at most once per toggle: the flag stops repeated warnings while the
            // navigation icon stays hidden.
            if (!mainDrawerToggle.warnedForDisplayHomeAsUp && !mainDrawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                mainDrawerToggle.warnedForDisplayHomeAsUp = true;
            }
            // Installs the arrow drawable as the action bar up indicator, with the description
            // chosen above.
            mainDrawerToggle.delegate.setActionBarUpIndicator(arrowDrawable, contentDescRes);
        }

        // Runs only on a fresh start, so recreating the activity with saved state neither resets
        // the home selection and title nor posts the startup dialog again.
        if (savedInstanceState == null) {
            currentFragmentTag = "home";
            navigationView.getMenu().getItem(0).setChecked(true);
            getSupportActionBar().setTitle(navItemTitles[0]);
            // If a fragment tagged "home" already exists, the drawer is just closed. Otherwise
            // DelayedDialogRunnable is queued on the main looper, so it runs after onCreate
            // returns rather than in the middle of it.
            if (getSupportFragmentManager().findFragmentByTag(currentFragmentTag) != null) {
                drawerLayout.closeDrawers();
            } else {
                handler.post(new DelayedDialogRunnable(MainActivity.this));
                drawerLayout.closeDrawers();
                // Asks for the options menu to be rebuilt; onCreateOptionsMenu sets item
                // visibility from adsRemoved.
                invalidateOptionsMenu();
            }
        }
        // Default Language name
        languageNames = new String[]{
                getResources().getString(R.string.change_language),
                "AFRIKAANS",
                "ALBANIAN (SHQIPTAR)",
                "AMHARIC (አማርኛ)",
                "ARABIC (عربى)",
                "ARMENIAN (ՀԱՅԵՐԵՆ)",
                "AZERBAIJANI \n(AZƏRBAYCAN)",
                "BASQUE (EUSKARA)",
                "BELARUSIAN \n(БЕЛАРУСКІ)",
                "BENGALI (বাংলা)",
                "BOSNIAN (BOSANSKI)",
                "BULGARIAN \n(БЪЛГАРСКИ)",
                "CATALAN (CATALÀ)",
                "CHINESE_CN (简体中文)",
                "CHINESE_TW (簡體中文)",
                "CROATIAN (HRVATSKI)",
                "CZECH (ČEŠTINA)",
                "DANISH (DANSK)",
                "DUTCH (NEDERLANDS)",
                "ENGLISH",
                "ESPERANTO \n(ESPERANTO)",
                "ESTONIAN (EESTI)",
                "FILIPINO (PILIPINO)",
                "FINNISH \n(SUOMALAINEN)",
                "FRENCH (FRANÇAISE)",
                "GALICIAN (GALEGO)",
                "GEORGIAN (ქართული)",
                "GERMAN (DEUTSCHE)",
                "GREEK (ΕΛΛΗΝΙΚΑ)",
                "GUJARATI (ગુજરતી)",
                "HAITIAN CREOLE \n(AYISYEN)",
                "HAUSA",
                "HAWAIIAN \n(ŌLELO HAWAIʻI)",
                "HEBREW (עִבְרִית)",
                "HINDI (हिंदी)",
                "HUNGARIAN (MAGYAR)",
                "ICELANDIC (ÍSLENSK)",
                "IGBO",
                "INDONESIAN \n(BAHASA INDONESIA)",
                "IRISH (GAEILGE)",
                "ITALIAN (ITALIANO)",
                "JAPANESE (日本)",
                "JAVANESE \n(BAHASA JAWA)",
                "KANNADA (ಕನ್ನಡ)",
                "KAZAKH (ҚАЗАҚ)",
                "KHMER (ខ្មែរ)",
                "KOREAN (한국어)",
                "KURDISH (KURDÎ)",
                "KYRGYZ (КЫРГЫЗЧА)",
                "LATIN (LATINAE)",
                "LATVIAN (LATVIEŠU)",
                "LITHUANIAN \n(LIETUVIŠKAS)",
                "MACEDONIAN \n(МАКЕДОНСКИ)",
                "MALAY (MELAYU)",
                "MALAYALAM \n(മലയാളം)",
                "MALTESE (MALTI)",
                "MARATHI (मराठी)",
                "MONGOLIAN \n(МОНГОЛ ХҮН)",
                "NEPALI (नेपाली)",
                "NORWEGIAN \n(NORSK)",
                "ORIYA (ଓଡିଆ)",
                "PERSIAN (فارسی)",
                "POLISH (POLSKIE)",
                "PORTUGUESE \n(PORTUGUÊS)",
                "PUNJABI (ਪੰਜਾਬਬੀ)",
                "ROMANIAN (ROMÂNĂ)",
                "RUSSIAN (РУССКИЙ)",
                "SERBIAN (СРПСКИ)",
                "SINDHI (سنڌي)",
                "SINHALA (සිංහල)",
                "SLOVAK \n(SLOVENSKÉ)",
                "SLOVENIAN \n(SLOVENŠČINA)",
                "SOMALI (Soomaali)",
                "SPANISH (ESPAÑOLA)",
                "SWAHILI \n(WASWAHILI)",
                "SWEDISH (SVENSKA)",
                "TAMIL (தமிழ்)",
                "TELUGU (తెలుగు)",
                "THAI (ไทย)",
                "TURKISH (TÜRK)",
                "TURKMEN (TÜRKMEN)",
                "UKRAINIAN \n(УКРАЇНСЬКИЙ)",
                "URDU (اردو)",
                "UZBEK (O'ZBEK)",
                "VIETNAMESE \n(TIẾNG VIỆT)",
                "WELSH (Cymraeg)",
                "YIDDISH (יידיש)",
                "YORUBA",
                "ZULU"
        };

        // Initializing an ArrayAdapter
        Spinner spinner = ((Spinner) navigationView.getMenu().findItem(R.id.nav_spinner).getActionView());
        // Position 0 holds the localized change-language prompt and the display names follow
        // alphabetically. Spinner selection reports positions in this array, so inserting or
        // reordering an entry shifts every position after it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.nav_spinner_text_style, languageNames);

        // The spinner is the action view of the nav_spinner menu item, so it lives inside the
        // drawer menu rather than in the activity layout.
        spinner.setAdapter(adapter);

        //<<<<<<<<<<....... Language Change option .........>>>>>>>>>>>>
        spinner.setOnItemSelectedListener(new LanguageSelectListener(this));


        //................. cards ......................
        sunMoonPathCard = findViewById(R.id.sun_moon_path_card);
        // Every card id must exist in activity_main. A missing id gives null here, and the
        // matching setOnClickListener call below then throws.
        batteryInfoCard = findViewById(R.id.battery_info_card);
        scientificCalcCard = findViewById(R.id.scientific_calc_card);
        colorConverterCard = findViewById(R.id.color_converter_card);
        colorPickerCard = findViewById(R.id.color_picker_card);
        colorGeneratorCard = findViewById(R.id.color_generator_card);
        countdownTimerCard = findViewById(R.id.countdown_timer_card);
        stopWatchCard = findViewById(R.id.stop_watch_card);
        speedometerCard = findViewById(R.id.speedometer_card);
        morseConverterCard = findViewById(R.id.morse_converter_card);
        textSpeechConverterCard = findViewById(R.id.textspeech_converter_card);
        speechTextConverterCard = findViewById(R.id.speechtext_converter_card);
        textScannerCard = findViewById(R.id.text_scanner_card);
        compassCard = findViewById(R.id.compass_card);
        luxLevelsCard = findViewById(R.id.lux_levels_card);
        bubbleLevelCard = findViewById(R.id.bubble_level_card);
        magneticFieldSensorCard = findViewById(R.id.magnetic_field_sensor_card);
        decibelMeterCard = findViewById(R.id.decibel_meter_card);
        ageCalculatorCard = findViewById(R.id.age_calculator_card);
        bmiCalculatorCard = findViewById(R.id.bmi_calculator_card);
        qrBarcodeScannerCard = findViewById(R.id.qrbarcode_scanner_card);
        qrCodeGeneratorCard = findViewById(R.id.qr_code_generator_card);
        barCodeGeneratorCard = findViewById(R.id.bar_code_generator_card);

        imageConverterCard = findViewById(R.id.image_converter_card);
        colorFromImageCard = findViewById(R.id.color_from_image_card);
        multilangTranslatorCard = findViewById(R.id.multilang_translator_card);
        drawByFingerCard = findViewById(R.id.draw_by_finger_card);
        oximeterCard = findViewById(R.id.oximeter_card);
        pedometerCard = findViewById(R.id.pedometer_card);
        protractorCard = findViewById(R.id.protractor_card);
        rulerCard = findViewById(R.id.ruler_card);
        sketchImageCard = findViewById(R.id.sketch_image_card);


        // Each card gets its own listener instance, built with this activity, which decides what
        // happens on a tap.
        sunMoonPathCard.setOnClickListener(new SunMoonPathOpenListener(this));
        countdownTimerCard.setOnClickListener(new OpenTimerCountdownListener(this));
        decibelMeterCard.setOnClickListener(new DecibelMeterOpener(this));
        speedometerCard.setOnClickListener(new SpeedometerOpener(this));
        compassCard.setOnClickListener(new CompassOpener(this));
        bubbleLevelCard.setOnClickListener(new BubbleLevelOpenListener(this));
        stopWatchCard.setOnClickListener(new StopWatchOpenListener(this));
        magneticFieldSensorCard.setOnClickListener(new SensorOpenListener(this));
        luxLevelsCard.setOnClickListener(new LuxLevelsOpenListener(this));

        batteryInfoCard.setOnClickListener(new BatteryInfoOpenListener(this));
        scientificCalcCard.setOnClickListener(new ScientificCalcOpenListener(this));
        morseConverterCard.setOnClickListener(new MorseCodeOpenListener(this));
        colorConverterCard.setOnClickListener(new ColorCodeConverterOpenListener(this));
        colorFromImageCard.setOnClickListener(new ColorPickerFromImageOpenListener(this));
        textSpeechConverterCard.setOnClickListener(new TextToSpeechOpenListener(this));
        multilangTranslatorCard.setOnClickListener(new OpenLanguageTranslatorListener(this));
        imageConverterCard.setOnClickListener(new OpenImageConverterListener(this));
        qrBarcodeScannerCard.setOnClickListener(new OpenQrBarcodeScannerListener(this));
        qrCodeGeneratorCard.setOnClickListener(new OpenQrCodeGeneratorListener(this));
        barCodeGeneratorCard.setOnClickListener(new OpenBarcodeGeneratorListener(this));
        ageCalculatorCard.setOnClickListener(new AgeCalculatorOpener(this));
        speechTextConverterCard.setOnClickListener(new SpeechToTextOpener(this));
        colorGeneratorCard.setOnClickListener(new ColorCodeGeneratorOpener(this));
        colorPickerCard.setOnClickListener(new ColorCodePickerOpener(this));
        bmiCalculatorCard.setOnClickListener(new BmiCalculatorOpenListener(this));
        oximeterCard.setOnClickListener(new OximeterOpenListener(this));
        pedometerCard.setOnClickListener(new PedometerUserInfoOpenListener(this));
        rulerCard.setOnClickListener(new RulerOpenListener(this));
        protractorCard.setOnClickListener(new ProtractorOpenListener(this));
        drawByFingerCard.setOnClickListener(new OpenFingerDrawListener(this));
        sketchImageCard.setOnClickListener(new OpenSketchListener(this));
        textScannerCard.setOnClickListener(new OpenTextScannerListener(this));


        //...... Captures device resolution
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // screen orientation from the settings
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            // With rotation off, portrait is requested first and then replaced by landscape when
            // the portrait_only boolean resource is false. The last call decides: portrait_only
            // true keeps portrait, false gives landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            // With rotation on, the sensor may choose any of the four orientations.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        //keeps screen always on whenever user is using the app
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            // The flag keeps the display awake only while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (AppHelpers.isFullScreenEnabled(this)) {
            // Immersive sticky mode hides the status and navigation bars and lays content out as
            // if they were absent; a swipe from the screen edge shows the bars for a while.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // NO_LIMITS lets the window extend beyond the screen decorations, matching the
            // full-screen flags above.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        /*------------------------- SharedPreferences setup ------------------------------*/
        SharedPreferences prefs = getSharedPreferences("appRateDialog", MODE_PRIVATE);
        // Once neverShowDialog is true, launches are no longer counted and the rate prompt never
        // appears again.
        boolean neverShowDialog = prefs.getBoolean("neverShowDialog", false);
        if (!neverShowDialog) {
            SharedPreferences.Editor edit = prefs.edit();
            // The count includes the current launch, so the first launch stores 1.
            long launch_count = prefs.getLong("appLaunchCount", 0) + 1;
            edit.putLong("appLaunchCount", launch_count);
            Long date_first_launch = prefs.getLong("appDateFirstLaunch", 0);
            // A stored 0 means no first-launch time was saved yet, so the current time becomes the
            // reference for the one-day wait.
            if (date_first_launch == 0) {
                // record the time it is when they first installed and launched the app
                date_first_launch = System.currentTimeMillis();
                edit.putLong("appDateFirstLaunch", date_first_launch);
            }
            // Wait at least 1 day before opening
            // and after 2 times launches
            if (launch_count >= 2) {
                // One day is 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an int.
                // Example: first launch at time T and second launch at T + 25 h gives count 2 and
                // an elapsed 90,000,000 ms, so the prompt shows. A second launch at T + 5 h passes
                // the count check but fails the time check, so it waits for a later launch.
                if (System.currentTimeMillis() >= date_first_launch + (1 * 24 * 60 * 60 * 1000)) {
                    //--- coding for custom dialog using layout ---//
                    LayoutInflater dialogInflater = LayoutInflater.from(this);
                    View dialogLayout = dialogInflater.inflate(R.layout.rateapp_customdialog, null);
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setCancelable(false);
                    Button rate_button = (Button) dialogLayout.findViewById(R.id.button_rateapp);
                    Button dont_like_button = (Button) dialogLayout.findViewById(R.id.button_dontlike);
                    Button not_now_button = (Button) dialogLayout.findViewById(R.id.button_notnow);

                    // The three button listeners get the same editor as this method. show() does
                    // not block, so edit.apply() below has already run by the time any button is
                    // pressed.
                    rate_button.setOnClickListener(new RateAppClickListener(this, edit, alertDialog));
                    dont_like_button.setOnClickListener(new ContactUsDialogListener(this, edit, alertDialog));
                    not_now_button.setOnClickListener(new ResetLaunchCountListener(this, edit, alertDialog));
                    AlertController alertController = alertDialog.alertController;
                    alertController.h = dialogLayout;
                    alertController.i = 0;
                    alertController.n = false;
                    alertDialog.show();
                }
            }
            // Applied whether or not the prompt showed, so the new count and the first-launch time
            // persist on every counted launch.
            edit.apply();
        }

        /*------------------ end SharedPreferences setup ----------------------------*/

        /*-------------------- in-app update -------------*/
        //check app update from play store
        t_2 updateHolder;
        // Creates the shared holder once per process under the class lock, so concurrent first
        // calls build only one instance and later calls reuse it.
        synchronized (UpdateManagerHolder.class) {
            if (UpdateManagerHolder.instance == null) {
                DispatchWrapper wrapper = new DispatchWrapper(20);
                Context applicationContext = getApplicationContext();
                UpdateManagerProvider provider = new UpdateManagerProvider(
                        applicationContext == null ? this : applicationContext, 0);
                wrapper.target = provider;
                UpdateManagerHolder.instance = new t_2(provider);
            }
            updateHolder = UpdateManagerHolder.instance;
        }
        // The object supplied through the holder is cast to AppUpdateManager and kept in the field
        // that onResume, onStop and installStateListener use.
        appUpdateManager = (AppUpdateManager) ((UpdateManagerSource) updateHolder.v).get();
        Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        // TaskExecutors.MAIN_THREAD delivers the result on the UI thread, so
        // AppUpdateResultListener can work with this activity's views and dialogs directly.
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateResultListener(MainActivity.this));
        //-------------------- end in-app update ----------------------//


        SharedPreferences sharedPreferences;
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences(permanentAdsFreeUnlockKey, 0);

        // Reads false when the key was never written, so a fresh install shows ads, schedules the
        // reminder and locks all but the default theme.
        adsRemoved = sharedPreferences
                .getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        // The daily reminder is scheduled only when the notification setting is on, which it is by
        // default, and the purchase flag is false.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(
                R.string.local_notifications_pref_key), true) && !adsRemoved) {
            //---  Local Notification setup ---//
            // Set the alarm to start at approximately 4:00 p.m.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 16);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            // If 16:00 today has already passed, the trigger moves to tomorrow so the first alarm
            // is not in the past. At 17:30 the first trigger becomes 16:00 the next day; at 09:00
            // it stays at 16:00 today.
            if (calendar.getTime().compareTo(new Date()) < 0)
                calendar.add(Calendar.DAY_OF_MONTH, 1);


            Intent intent = new Intent(getApplicationContext(), InAppNotificationReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
            // launch, and setRepeating replaces any alarm already set for it, so repeated launches
            // keep a single daily alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC_WAKEUP fires at wall-clock time even if the device is asleep, and
                // INTERVAL_DAY repeats it every 24 hours; the system may deliver repeating alarms
                // inexactly.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }

        //--- Firebase Cloud Messaging - Push Notification setup ---//
        if (AppHelpers.isPushNotificationsEnabled(this)) {
            // For API Levels >= 26
            // Create channel to show notifications.
            String channelImportanceDefault = "MiNiTools_FCM_Message";
            String channel_name_default = "MiNiTools FCM Message";

            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not add a second one, so running this on every launch is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel defaultImportance = new NotificationChannel(channelImportanceDefault, channel_name_default, NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(defaultImportance);
            }
        }

        /*------------------- Advertisement setup ------------------ */

        adView = findViewById(R.id.bannerAdView);
        coordinatorLayout = findViewById(R.id.coordinator_main);

        //check if rewarded ads is opted by the user
        SharedPreferences optedRewardPoints = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        // A missing key reads as 0. Any positive value hides the banner for users who have not
        // bought the upgrade.
        int RewPoints = optedRewardPoints.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        // There are three exclusive states. Bought hides the banner and the two upgrade-related
        // drawer items. Reward points alone hide only the banner. Otherwise the rewarded-ad prompt
        // logic runs and the banner is shown and loaded.
        if (adsRemoved) {

            adView.setVisibility(View.GONE);

            toolbar.setTitle("MiniTools Pro");
            navigationView.getMenu().findItem(R.id.nav_proversion).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_pro_vs_lite).setVisible(false);

        } else if (RewPoints > 0) {
            adView.setVisibility(View.GONE);

            toolbar.setTitle("MiniTools Lite");

        } else {
            toolbar.setTitle("MiniTools Lite");


            SharedPreferences mtSharedPreferences;
            mtSharedPreferences = getSharedPreferences("mt_rewardedAdDialog", MODE_PRIVATE);
            // Uses the same launch-count scheme as the rate prompt, but with its own file and
            // keys, and it needs four launches and two days.
            boolean NeverShowTextDialog = mtSharedPreferences.getBoolean("mt_rewardedAd_neverShowTextDialog", false);

            if (!NeverShowTextDialog) {
                SharedPreferences.Editor edit = mtSharedPreferences.edit();
                long mt_launch_count = mtSharedPreferences.getLong("mt_rewardedAd_appLaunchCount", 0) + 1;
                edit.putLong("mt_rewardedAd_appLaunchCount", mt_launch_count);
                Long mt_date_first_launch = mtSharedPreferences.getLong("mt_rewardedAd_appDateFirstLaunch", 0);
                if (mt_date_first_launch == 0) {
                    // record the time it is when they first installed and launched the app
                    mt_date_first_launch = System.currentTimeMillis();
                    edit.putLong("mt_rewardedAd_appDateFirstLaunch", mt_date_first_launch);
                }
                // Wait at least 2 days before opening
                // and after 4 times launches
                if (mt_launch_count >= 4) {
                    // Two days is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms. Example: first launch
                    // at T and fourth launch at T + 50 h passes both checks. A fourth launch at T
                    // + 30 h does not, and the prompt waits for a launch after T + 48 h.
                    if (System.currentTimeMillis() >= mt_date_first_launch + (2 * 24 * 60 * 60 * 1000)) {
                        //--- coding for custom dialog using layout ---//
                        LayoutInflater dialogInflater = LayoutInflater.from(this);
                        View dialogLayout = dialogInflater.inflate(R.layout.rewarded_ads_dialog, null);
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        // Cancelable, unlike the rate prompt, so back or an outside tap closes it
                        // without either button listener running.
                        alertDialog.setCancelable(true);
                        Button rate_button = (Button) dialogLayout.findViewById(R.id.unlock_adfree_button);
                        Button not_now_button = (Button) dialogLayout.findViewById(R.id.i_got_it_button);

                        rate_button.setOnClickListener(new RewardedAdUnlockListener(this, edit, alertDialog));
                        not_now_button.setOnClickListener(new RewardedAdDismissListener(this, edit, alertDialog));
                        AlertController alertController = alertDialog.alertController;
                        alertController.h = dialogLayout;
                        alertController.i = 0;
                        alertController.n = false;
                        alertDialog.show();
                    }
                }
                // Applied on every counted launch, so the count keeps growing whether or not the
                // prompt appeared.
                edit.apply();
            }
            adView.setVisibility(View.VISIBLE);


            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Built from a default builder, so the request carries no extra options.
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView.loadAd(adRequest);

            // Captured once from the coordinator; the load callback later writes the banner height
            // into this same params object.
            final ViewGroup.MarginLayoutParams bannerParams =
                    (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
            adView.setAdListener(new AdListener() {
                @Override public void onAdClicked() {}

                @Override public void onAdClosed() {}

                @Override public void onAdFailedToLoad(LoadAdError loadAdError) {}

                @Override
                public void onAdLoaded() {
                    // Handle adding banner spacing only when the ad is loaded
                    bannerParams.bottomMargin = adView.getHeight();
                }

                @Override public void onAdOpened() {}
            });

        }


    }


    /**
     * Checks the update status each time the activity returns to the foreground, with
     * ResumeUpdateListener receiving the result on the UI thread. It relies on onCreate having
     * assigned appUpdateManager.
     */
    @Override
    public void onResume() {
        super.onResume();
        Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResumeUpdateListener(this));

    }

    @Override
    public void onStop() {
        super.onStop();
        //---- Important: Don't forget to unregister ----//
        AppUpdateManager manager = appUpdateManager;
        // Unregisters under the manager's lock, as installStateListener does, each time the
        // activity leaves the foreground.
        if (manager != null) {
            InstallStateUpdatedListener listener = installStateListener;
            synchronized (manager) {
                manager.listenerRegistry.unregister(listener);
            }
        }

    }

    /**
     * Builds a dialog around a five-star bar. Choosing 1 to 4 stars opens ContactusActivity, and 5
     * stars opens the store listing and finishes this activity. The positive button finishes
     * without rating and the neutral one only closes the dialog. It is reached from the back-press
     * path and from the rate_app menu item.
     */
    public final void showRateDialog() {
        AlertDialog rateDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();

        LinearLayout.LayoutParams lp;
        LinearLayout ratingContainer = new LinearLayout(this);
        RatingBar ratingBar = new RatingBar(this);

        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ratingBar.setLayoutParams(lp);
        ratingBar.setNumStars(5);
        // A step size of 1 limits the bar to whole stars, so the int cast in the listener loses
        // nothing.
        ratingBar.setStepSize(1);

        // Get the theme icon color
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.button_primary_icon_color, typedValue, true);
        // The attribute must resolve to a colour resource id; an inline colour value would leave
        // resourceId at 0, and getColor would then throw.
        int color = ContextCompat.getColor(this, typedValue.resourceId);


        // A RatingBar progress drawable is a layer list: layer 0 is the empty-star background and
        // layer 2 the filled stars, while layer 1 is left as it is.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.darkGrey), PorterDuff.Mode.SRC_ATOP);
        // lp is already attached to the rating bar, so setting the margin afterwards still takes
        // effect at layout.
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.ratingbar_left_margin);


        TextView ratingMessage = new TextView(this);
        AlertController messageViewController = rateDialog.alertController;
        messageViewController.h = ratingMessage;
        messageViewController.i = 0;
        messageViewController.n = false;
        // Each change first clears the message, then acts on the whole-star value, so text from an
        // earlier choice never lingers.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // clear the dialog message
                AlertController messageController = rateDialog.alertController;
                messageController.f = "";
                TextView messageView = messageController.F;
                if (messageView != null) {
                    messageView.setText("");
                }
                // A tap gives 1 to 5. A rating of 0 falls to the default branch, which only clears
                // the message again.
                int ratingSel = (int) ratingBar.getRating();
                switch (ratingSel) {
                    case 1: {
                        rateDialog.setMessage(getString(R.string.very_bad));
                        Toast toast = Toast.makeText(MainActivity.this, R.string.rating_dialog_star1, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        // With NEW_TASK and CLEAR_TOP, if ContactusActivity is already in the task
                        // it is brought forward and the activities above it are closed, instead of
                        // stacking another copy.
                        Intent reIntent = new Intent(MainActivity.this, ContactusActivity.class);
                        reIntent = reIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(reIntent);

                        // Branches 1 to 4 only dismiss the dialog, while the 5-star branch also
                        // finishes this activity.
                        rateDialog.dismiss();
                        break;
                    }
                    case 2: {
                        rateDialog.setMessage(getString(R.string.need_some_improvement));
                        Toast toast = Toast.makeText(MainActivity.this, R.string.rating_dialog_star2, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Intent reIntent = new Intent(MainActivity.this, ContactusActivity.class);
                        reIntent = reIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(reIntent);

                        rateDialog.dismiss();
                        break;
                    }
                    case 3: {
                        rateDialog.setMessage(getString(R.string.good));
                        Toast toast = Toast.makeText(MainActivity.this, R.string.rating_dialog_star3, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Intent reIntent = new Intent(MainActivity.this, ContactusActivity.class);
                        reIntent = reIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(reIntent);

                        rateDialog.dismiss();
                        break;
                    }
                    case 4: {
                        rateDialog.setMessage(getString(R.string.great_but_needs_little_improvement));
                        Toast toast = Toast.makeText(MainActivity.this, R.string.rating_dialog_star4, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Intent reIntent = new Intent(MainActivity.this, ContactusActivity.class);
                        reIntent = reIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(reIntent);

                        rateDialog.dismiss();
                        break;
                    }
                    case 5: {
                        rateDialog.setMessage(getString(R.string.awesome_loved_it));
                        Toast toast = Toast.makeText(MainActivity.this, R.string.thank_you, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        try {
                            Uri mUri = Uri.parse("market://details?id=" + getPackageName());
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                            startActivity(mIntent);
                        } catch (ActivityNotFoundException e) {
                            Uri mUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                            startActivity(mIntent);
                        }
                        rateDialog.dismiss();
                        // Finishing after the store opens means returning from the store does not
                        // land back on this screen.
                        finish();
                        break;
                    }
                    default: {
                        AlertController resetController = rateDialog.alertController;
                        resetController.f = "";
                        TextView resetView = resetController.F;
                        if (resetView != null) {
                            resetView.setText("");
                        }
                    }
                }
            }
        });
        ratingContainer.addView(ratingBar);

        rateDialog.setIcon(R.drawable.mini_tools_logo_svg);
        AlertController containerController = rateDialog.alertController;
        containerController.h = ratingContainer;
        containerController.i = 0;
        containerController.n = false;
        rateDialog.setTitle(getResources().getString(R.string.rate_minitools));
        rateDialog.setMessage(getResources().getString(R.string.rate_app_message));

        rateDialog.setCancelable(true);
        // The positive button reads exit_app and finishes this activity. Because the dialog is
        // cancelable, back dismisses it and keeps the activity open.
        rateDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.exit_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.finish();
            }
        });


        // Neutral calls cancel() on the same dialog, which has the same effect as a back press.
        rateDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                rateDialog.cancel();
            }
        });

        rateDialog.show();

    }

    /**
     * Called by installStateListener once an update finishes downloading. LENGTH_INDEFINITE keeps
     * the bar up until it is dismissed, so the restart action handled by UpdateButtonListener
     * stays offered.
     */
    public final void showUpdateSnackbar() {
        View contentLayout = findViewById((android.R.id.content));
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.text_color_primary, typedValue, true);
        // The action text uses the theme's primary text colour, resolved through its resource id
        // like the star tint in showRateDialog.
        int colorPrimary = ContextCompat.getColor(this, typedValue.resourceId);

        Snackbar snackbar = Snackbar.make(contentLayout, getResources().getString((R.string.app_update_downloaded)), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new UpdateButtonListener(MainActivity.this));
        snackbar.setActionTextColor(colorPrimary);
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //--- InApp-app update result ---//
        if (requestCode == 11 && resultCode != RESULT_OK) {
            Log.e("InAppBilling", "onActivityResult: App download failed " + requestCode);
            Toast.makeText(MainActivity.this, getResources().getString(R.string.app_download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Exactly one of remove_ads and action_share1 is visible: buyers see share and everyone
        // else sees remove-ads. Returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.options_preferences, menu);
        MenuItem removeAdItem = menu.findItem(R.id.remove_ads);
        MenuItem ShareAppItem = menu.findItem(R.id.action_share1);

        if (adsRemoved) {
            removeAdItem.setVisible(false);
            ShareAppItem.setVisible(true);
        } else {
            removeAdItem.setVisible(true);
            ShareAppItem.setVisible(false);
        }

        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent myIntent;

        // Every id not listed below, the drawer's home item included, falls to default and is
        // reported as handled.
        switch (item.getItemId()) {
            case R.id.remove_ads:
                myIntent = new Intent(this, ProVsLite.class);
                // finish() only schedules the teardown, so the startActivity call on the next line
                // still runs and ProVsLite replaces this screen.
                finish();
                startActivity(myIntent);
                return true;

            case R.id.rate_app:
                // Opens the same rating dialog that the back button shows when the exit setting is
                // on.
                showRateDialog();
                return true;


            case R.id.theme_change:
                // Theme changes relaunch through SplashActivity only when a tile is accepted; a
                // locked tile opens the upgrade dialog instead.
                showThemeDialog();
                return true;
            case R.id.action_share1:

                // Shares plain text made of a localized prefix plus the store URL for this package
                // id; the chooser asks for the target app each time.
                Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
                String text = getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                myIntent = Intent.createChooser(sendIntent, getString(R.string.share_app));
                startActivity(myIntent);

                return true;

            default:
                return true;
        }
    }

    //--- to change the language at run-time ---//
    public void setLanguage(String lang) {
        // Only the codes listed here are applied, and any other code is just logged. The two
        // Chinese entries use resource-qualifier style and are mapped to real locales below.
        if (lang.equals("en") || lang.equals("af") || lang.equals("am") || lang.equals("ar") || lang.equals("az") || lang.equals("be") || lang.equals("bg") || lang.equals("bn") || lang.equals("bs") || lang.equals("ca") || lang.equals("cs") || lang.equals("cy") || lang.equals("da") || lang.equals("de") || lang.equals("el") || lang.equals("eo") || lang.equals("es") || lang.equals("et") || lang.equals("eu") || lang.equals("fa") || lang.equals("fi") || lang.equals("fil") || lang.equals("fr") || lang.equals("ga") || lang.equals("gl") || lang.equals("gu") || lang.equals("ha") || lang.equals("haw") || lang.equals("hi") || lang.equals("hr") || lang.equals("ht") || lang.equals("hu") || lang.equals("hy") || lang.equals("ig") || lang.equals("in") || lang.equals("is") || lang.equals("it") || lang.equals("iw") || lang.equals("ja") || lang.equals("ji") || lang.equals("jv") || lang.equals("ka") || lang.equals("kk") || lang.equals("km") || lang.equals("kn") || lang.equals("ko") || lang.equals("ku") || lang.equals("ky") || lang.equals("la") || lang.equals("lt") || lang.equals("lv") || lang.equals("mk") || lang.equals("ml") || lang.equals("mn") || lang.equals("mr") || lang.equals("ms") || lang.equals("mt") || lang.equals("ne") || lang.equals("nl") || lang.equals("no") || lang.equals("or") || lang.equals("pa") || lang.equals("pl") || lang.equals("pt") || lang.equals("ro") || lang.equals("ru") || lang.equals("sd") || lang.equals("si") || lang.equals("sk") || lang.equals("sl") || lang.equals("so") || lang.equals("sq") || lang.equals("sr") || lang.equals("sv") || lang.equals("sw") || lang.equals("ta") || lang.equals("te") || lang.equals("th") || lang.equals("tk") || lang.equals("tr") || lang.equals("uk") || lang.equals("ur") || lang.equals("uz") || lang.equals("vi") || lang.equals("yo") || lang.equals("zh-rCN") || lang.equals("zh-rTW") || lang.equals("zu")) {

            locale = new Locale(lang);

            Resources resources = getResources();

            // new Locale("zh-rCN") would not give a usable language, so the two Chinese codes are
            // replaced with the standard simplified and traditional Chinese locale constants.
            if (lang.equals("zh-rCN")) {
                locale = Locale.SIMPLIFIED_CHINESE;

            } else if (lang.equals("zh-rTW")) {
                locale = Locale.TRADITIONAL_CHINESE;
            }

            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            // Layout direction follows the locale, so right-to-left languages such as Arabic,
            // Persian, Hebrew and Urdu mirror the layout.
            configuration.setLayoutDirection(configuration.locale);

            // updateConfiguration changes this Resources object in place. Strings already shown
            // keep the old language until their views are inflated again.
            resources.updateConfiguration(configuration, displayMetrics);

            // save data to shared preferences for the updated selected language
            SharedPreferences prefs = getSharedPreferences(getResources().getString(
                    R.string.minitools_language_preference_key), MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The code is stored rather than the Locale, so a later read returns values such as
            // "zh-rCN" that have to be mapped again the same way.
            editor.putString(getResources().getString(
                    R.string.minitools_locale_language_selection), lang);
            editor.apply();
        } else {
            Log.e("home", "Language already selected!");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    // restarts through the splash screen with a fade
    public void restartWithFade(Context context) {
        // Same relaunch as restartSplashActivity, but it is an instance method because
        // overridePendingTransition needs this activity.
        Intent myIntent = new Intent();
        // relaunch through the splash screen in a new task
        myIntent.setClass(context, SplashActivity.class);
        myIntent.setAction(SplashActivity.class.getName());
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(myIntent);
        // Called right after startActivity, so the fade replaces the default transition for this
        // switch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    // clears every stored theme selection; called when a theme is picked
    public void clearThemeSelections() {
        // Each key is written through its own editor and apply(), all into the same preferences.
        // The tile handler then sets the chosen key to true with another editor, so at most one
        // key stays true. Example: picking theme five writes false to the default key and keys one
        // to twelve, thirteen writes in all, then true to key five.
        SharedPreferences.Editor defaultEditor = themePrefs.preferences.edit();
        defaultEditor.putBoolean(themePrefs.themeDefaultKey, false);
        defaultEditor.apply();
        SharedPreferences.Editor oneEditor = themePrefs.preferences.edit();
        oneEditor.putBoolean(themePrefs.themeOneKey, false);
        oneEditor.apply();
        SharedPreferences.Editor twoEditor = themePrefs.preferences.edit();
        twoEditor.putBoolean(themePrefs.themeTwoKey, false);
        twoEditor.apply();
        SharedPreferences.Editor threeEditor = themePrefs.preferences.edit();
        threeEditor.putBoolean(themePrefs.themeThreeKey, false);
        threeEditor.apply();
        SharedPreferences.Editor fourEditor = themePrefs.preferences.edit();
        fourEditor.putBoolean(themePrefs.themeFourKey, false);
        fourEditor.apply();
        SharedPreferences.Editor fiveEditor = themePrefs.preferences.edit();
        fiveEditor.putBoolean(themePrefs.themeFiveKey, false);
        fiveEditor.apply();
        SharedPreferences.Editor sixEditor = themePrefs.preferences.edit();
        sixEditor.putBoolean(themePrefs.themeSixKey, false);
        sixEditor.apply();
        SharedPreferences.Editor sevenEditor = themePrefs.preferences.edit();
        sevenEditor.putBoolean(themePrefs.themeSevenKey, false);
        sevenEditor.apply();
        SharedPreferences.Editor eightEditor = themePrefs.preferences.edit();
        eightEditor.putBoolean(themePrefs.themeEightKey, false);
        eightEditor.apply();
        SharedPreferences.Editor nineEditor = themePrefs.preferences.edit();
        nineEditor.putBoolean(themePrefs.themeNineKey, false);
        nineEditor.apply();
        SharedPreferences.Editor tenEditor = themePrefs.preferences.edit();
        tenEditor.putBoolean(themePrefs.themeTenKey, false);
        tenEditor.apply();
        SharedPreferences.Editor elevenEditor = themePrefs.preferences.edit();
        elevenEditor.putBoolean(themePrefs.themeElevenKey, false);
        elevenEditor.apply();
        SharedPreferences.Editor twelveEditor = themePrefs.preferences.edit();
        twelveEditor.putBoolean(themePrefs.themeTwelveKey, false);
        twelveEditor.apply();
    }

    /**
     * Inflates the colour grid and gives each tile a click handler, and every path closes the
     * dialog. The default tile always applies. The twelve others apply only when adsRemoved is
     * true and otherwise open the feature-unavailable dialog without touching stored preferences.
     */
    public final void showThemeDialog() {
        themeDialogView = LayoutInflater.from(this).inflate(R.layout.theme_colors_dialog, null);
        AlertDialog themeDialog = new AlertDialog.Builder(this).create();
        themeDialog.setCancelable(true);

        RelativeLayout themeDefault = (RelativeLayout) themeDialogView.findViewById(R.id.theme_default);
        RelativeLayout themeOne = (RelativeLayout) themeDialogView.findViewById(R.id.theme_one);
        RelativeLayout themeTwo = (RelativeLayout) themeDialogView.findViewById(R.id.theme_two);
        RelativeLayout themeThree = (RelativeLayout) themeDialogView.findViewById(R.id.theme_three);
        RelativeLayout themeFour = (RelativeLayout) themeDialogView.findViewById(R.id.theme_four);
        RelativeLayout themeFive = (RelativeLayout) themeDialogView.findViewById(R.id.theme_five);
        RelativeLayout themeSix = (RelativeLayout) themeDialogView.findViewById(R.id.theme_six);
        RelativeLayout themeSeven = (RelativeLayout) themeDialogView.findViewById(R.id.theme_seven);
        RelativeLayout themeEight = (RelativeLayout) themeDialogView.findViewById(R.id.theme_eight);
        RelativeLayout themeNine = (RelativeLayout) themeDialogView.findViewById(R.id.theme_nine);
        RelativeLayout themeTen = (RelativeLayout) themeDialogView.findViewById(R.id.theme_ten);
        RelativeLayout themeEleven = (RelativeLayout) themeDialogView.findViewById(R.id.theme_eleven);
        RelativeLayout themeTwelve = (RelativeLayout) themeDialogView.findViewById(R.id.theme_twelve);

        View themeDefaultStroke = themeDialogView.findViewById(R.id.stroke_themedefault);

        View stroke_theme_one = themeDialogView.findViewById(R.id.stroke_theme1);
        View stroke_theme_two = themeDialogView.findViewById(R.id.stroke_theme2);
        View stroke_theme_three = themeDialogView.findViewById(R.id.stroke_theme3);
        View stroke_theme_four = themeDialogView.findViewById(R.id.stroke_theme4);
        View stroke_theme_five = themeDialogView.findViewById(R.id.stroke_theme5);
        View stroke_theme_six = themeDialogView.findViewById(R.id.stroke_theme6);
        View stroke_theme_seven = themeDialogView.findViewById(R.id.stroke_theme7);
        View stroke_theme_eight = themeDialogView.findViewById(R.id.stroke_theme8);
        View stroke_theme_nine = themeDialogView.findViewById(R.id.stroke_theme9);
        View stroke_theme_ten = themeDialogView.findViewById(R.id.stroke_theme10);
        View stroke_theme_eleven = themeDialogView.findViewById(R.id.stroke_theme11);
        View stroke_theme_twelve = themeDialogView.findViewById(R.id.stroke_theme12);


        themeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before setting matters: onCreate takes the first true key, so a stale
                // true key left for a numbered theme would win over a new default choice.
                clearThemeSelections();
                SharedPreferences.Editor editor = themePrefs.preferences.edit();
                editor.putBoolean(themePrefs.themeDefaultKey, true);
                editor.apply();
                ActivityDelegate.applyTheme(2);
                // Relaunches through SplashActivity; the stored choice is read again the next time
                // this activity's onCreate runs.
                restartWithFade(MainActivity.this);
                themeDialog.dismiss();
            }
        });

        themeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adsRemoved holds the value read in onCreate; when it is false, the stored theme
                // stays as it was.
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeOneKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeTwoKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });
        themeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeThreeKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });
        themeFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeFourKey, true);
                    editor.apply();
                    // Unlike the other tiles, this one passes 1 rather than 2 to
                    // ActivityDelegate.applyTheme.
                    ActivityDelegate.applyTheme(1);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });
        themeFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeFiveKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });
        themeSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeSixKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeSevenKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeEightKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeNineKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeTenKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        themeEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeElevenKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();

            }
        });

        themeTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsRemoved) {
                    clearThemeSelections();
                    SharedPreferences.Editor editor = themePrefs.preferences.edit();
                    editor.putBoolean(themePrefs.themeTwelveKey, true);
                    editor.apply();
                    ActivityDelegate.applyTheme(2);
                    restartWithFade(MainActivity.this);
                } else {
                    showFeatureUnavailableDialog(MainActivity.this);
                }
                themeDialog.dismiss();
            }
        });

        // The dialog is shown only after all thirteen tile listeners are attached, so no tap can
        // reach a tile without a handler.
        themeDialog.setView(themeDialogView);
        themeDialog.show();
    }
}
