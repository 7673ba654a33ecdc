/*
 * Converts a color between an eight-digit hexadecimal ARGB code and four decimal channel fields,
 * with a switch choosing the direction. The switch listener enables one side's inputs and disables
 * the other. The convert button reads the enabled side, fills the other side, colors the preview
 * and shows the nearest named color from findColorName. The results are kept in the argb and hex
 * component fields, which the preview's click dialog reads later. Saved preferences decide whether
 * a banner ad, an interstitial ad and a scrolling notice appear, and back navigation shows a
 * loaded interstitial only once.
 */
package com.cydelor.minitools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.listeners.DialogCancelListener;
import app.listeners.IntentFactory;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;


import soup.neumorphism.NeumorphButton;

/*
Converts hexadecimal color code (ARGB) to red,
green, blue (RGB) color code and vice-versa.
*/


public class ColorCodeConverter extends AppCompatActivity {

    public View colorPreviewView;
    public EditText aInput;
    public EditText rInput;
    public EditText gInput;
    public EditText bInput;
    public EditText hexInput;
    public NeumorphButton conversionButton;
    public TextView conversionText;
    public SwitchCompat colorConversionSwitch;
    public TextInputLayout tilInputHex;
    public TextInputLayout tilInputAlpha;
    public TextInputLayout tilInputRed;
    public TextInputLayout tilInputGreen;
    public TextInputLayout tilInputBlue;
    public TextView colorNameText;
    public TextView scrollingText;
    /**
     * Channel values (0 to 255) from the last ARGB-to-hex conversion that passed the range check.
     * Input that fails leaves them unchanged. Until a conversion succeeds they stay 0, so the
     * preview dialog in this mode shows fully transparent black.
     */
    public int argbAlpha;
    public int argbRed;
    public int argbGreen;
    public int argbBlue;
    /**
     * Channel values from the last hex-to-ARGB attempt. A failed parse sets all four to 255
     * (opaque white) in the catch block, so the preview dialog then matches the reset hex field.
     */
    public int hexAlpha;
    public int hexRed;
    public int hexGreen;
    public int hexBlue;
    public ActivityDelegate adHelper = new ActivityDelegate(3);
    public AdView adView;
    public LinearLayout ll_main;
    /**
     * Holds the loaded interstitial, or null when loading failed or it has already been shown;
     * onBackPressed checks this to decide between showing the ad and leaving.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Name of the SharedPreferences file that holds the permanent ads-free flag. The flag's key
     * itself comes from a string resource, and onCreate, onBackPressed and onCreateOptionsMenu all
     * read it this way.
     */
    public String prefName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    static {
        //static compatibility setup.
        int delegateValue = AppCompatDelegate.p;
        VectorEnabledTintResources.a = true;
    }

    /**
     * Resolves a theme attribute on this activity's theme, then loads the color through the passed
     * context by the attribute's resource id. The attribute must point to a color resource: when
     * it holds a literal color, resourceId is 0, and the color lookup fails for an id of 0.
     */
    public int resolveThemeColor(Context context, int colorAttr) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(colorAttr, typedValue, true);
        return androidx.core.app.ActivityCompat.getColor(context, typedValue.resourceId);
    }

    /**
     * Decides how to leave the screen. With the ads-free flag set, or with no connected network,
     * or with no interstitial loaded, it returns to MainActivity with CLEAR_TOP, which reuses an
     * existing MainActivity in the task, and finishes this activity.
     */
    @Override
    public void onBackPressed() {

        SharedPreferences sharedPreferences2 = this.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (sharedPreferences2.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            //Network check for interstitial ad.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnectedToNetwork = activeNetwork != null && activeNetwork.isConnected();
            if (isConnectedToNetwork) {
                // When an interstitial is ready it is shown instead of navigating, and this branch
                // neither starts MainActivity nor finishes. Clearing the field makes the ad show
                // only once, so a second back press finds null and takes the navigation branch.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    mInterstitialAd = null;
                } else {
                    startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            } else {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }

    }

    /**
     * Builds the screen in several steps. It sets up the toolbar, chooses the ad tier from
     * preferences, applies the orientation, keep-screen-on and full-screen settings, and then
     * wires the inputs, the switch, the hex filter, the convert button and the preview dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        adHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_code_converter);
        Toolbar toolbar = findViewById(R.id.toolbar_main);

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);//for backward arrow in toolbar.
        getSupportActionBar().setTitle(getResources().getString(R.string.color_code_converter));
        ll_main = findViewById(R.id.ll_main);
        adView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        //Shared preference for opted reward points.
        SharedPreferences optedLayoutManager = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        // Reads the reward points stored under a separate preferences file, defaulting to 0 when
        // nothing was saved, so the banner is shown unless points were earned.
        int rewardedPoints = optedLayoutManager.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        SharedPreferences sharedPreferences2 = this.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Three ad tiers. The permanent flag hides both the banner and the scrolling notice.
        // Positive reward points hide only the banner and leave the notice at its layout default.
        // Otherwise the banner and interstitial load and the notice scrolls.
        if (sharedPreferences2.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else if (rewardedPoints > 0) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {
                }
            });

            // The same AdRequest is used for both the banner and the interstitial load below.
            AdRequest.Builder adRequest1 = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequest1);
            adView.loadAd(adRequest);

            // The layout params of the main container are captured here so the listener below can
            // update their bottom margin from the banner's height later.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_main.getLayoutParams();

            adView.setAdListener(new AdListener() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c(LoadAdError adError) {
                }

                @Override
                public void e() {
                    //Keep the content above the banner.
                    params.bottomMargin = adView.getHeight();
                }

                @Override
                public void f() {
                }
            });

            // Starts the interstitial load. Its result reaches mInterstitialAd only through the
            // callback, so the ad may still be null if back is pressed early.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {

                // Callback a receives a load error and leaves the field null, so onBackPressed
                // navigates directly.
                @Override
                public void a(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }

                // Callback b receives the loaded ad as an Object and stores it after a cast.
                @Override
                public void b(Object interstitialAd) {
                    mInterstitialAd = (InterstitialAd) interstitialAd;
                }
            });

            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();      //to make scrolling text visible initially.
            scrollingText.setText(R.string.scrolling_text);
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            scrollingText.setMarqueeRepeatLimit(1000);  //marquee time repeat limit.
            scrollingText.setSelected(true);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        //Set screen orientation.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            //disable rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // With rotation disabled, portrait is requested first. Then the portrait_only resource
            // decides: when it is false, the request is replaced by landscape, so the screen is
            // locked to one orientation either way.
            boolean isPortraitOnly = getResources().getBoolean(R.bool.portrait_only);

            if (!isPortraitOnly) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            //enable sensor.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }


        //Keep screen on.
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            // The screen stays awake only while this window is showing, because the flag is set on
            // the window and not system-wide.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Full screen view.
        if (AppHelpers.isFullScreenEnabled(this)) {
            // Hides the status and navigation bars. Immersive sticky lets a swipe bring them back
            // briefly without clearing these flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN //hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Lets the window draw under the system bar areas, and the toolbar is hidden as well
            // so the content takes the whole screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
            Objects.requireNonNull(actionBar2).hide();
        }

        //Hooks
        colorPreviewView = findViewById(R.id.view_color2);
        aInput = findViewById(R.id.et_argb_alpha);
        rInput = findViewById(R.id.et_argb_red);
        gInput = findViewById(R.id.et_argb_green);
        bInput = findViewById(R.id.et_argb_blue);
        hexInput = findViewById(R.id.et_hex_color);
        conversionButton = findViewById(R.id.button_convert);
        conversionText = findViewById(R.id.tv_conversion);
        tilInputHex = findViewById(R.id.ti_hex_color);
        tilInputAlpha = findViewById(R.id.ti_alpha_color);
        tilInputRed = findViewById(R.id.ti_red_color);
        tilInputGreen = findViewById(R.id.ti_green_color);
        tilInputBlue = findViewById(R.id.ti_blue_color);
        colorNameText = findViewById(R.id.tv_color_name);
        colorConversionSwitch = findViewById(R.id.switch_conversion);
        // These enabled states match the switch's unchecked (hex-to-ARGB) state. The
        // checked-change listener runs only when the switch changes, so the starting state has to
        // be set here.
        hexInput.setEnabled(true);
        aInput.setEnabled(false);
        rInput.setEnabled(false);
        gInput.setEnabled(false);
        bInput.setEnabled(false);

        //Set on Toggle listener on switch.
        colorConversionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Swaps which side accepts input and updates the labels to match. Hint colors mark the
            // enabled fields, and the button and title text show the current direction.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                int textColor;
                // Checked means ARGB-to-hex: the hex field is locked, the four channel fields
                // accept input, and each hint gets its channel's color.
                if (colorConversionSwitch.isChecked()) {
                    Toast toast = Toast.makeText(ColorCodeConverter.this, R.string.hex_color_input_disabled, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    hexInput.setEnabled(false);
                    tilInputHex.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.darkGrey)));
                    aInput.setEnabled(true);
                    tilInputAlpha.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
                    rInput.setEnabled(true);
                    tilInputRed.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    gInput.setEnabled(true);
                    tilInputGreen.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.green_dark)));
                    bInput.setEnabled(true);
                    tilInputBlue.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorThirdaryLight)));
                    conversionText.setText(R.string.argb_hex_color_code);
                    textColor = resolveThemeColor(getApplicationContext(), R.attr.color_code_converter_switch_text_color);
                    conversionText.setTextColor(textColor);
                    conversionButton.setText(R.string.argb_hex_conversion);
                    conversionButton.setTextColor(textColor);
                } else {
                    Toast toast = Toast.makeText(ColorCodeConverter.this, R.string.argb_color_inputs_disabled, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    // Unchecked means hex-to-ARGB: the hex hint and the texts use the theme's
                    // primary text color, and the channel hints turn grey.
                    textColor = resolveThemeColor(getApplicationContext(),R.attr.text_color_primary);
                    hexInput.setEnabled(true);
                    tilInputHex.setDefaultHintTextColor(ColorStateList.valueOf(textColor));
                    aInput.setEnabled(false);
                    tilInputAlpha.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.mediumDarkGrey)));
                    rInput.setEnabled(false);
                    tilInputRed.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.mediumDarkGrey)));
                    gInput.setEnabled(false);
                    tilInputGreen.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.mediumDarkGrey)));
                    bInput.setEnabled(false);
                    tilInputBlue.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.mediumDarkGrey)));
                    conversionText.setText(R.string.hex_argb_color_code);
                    conversionText.setTextColor(textColor);
                    conversionButton.setText(R.string.hex_argb_conversion);
                    conversionButton.setTextColor(textColor);
                }
            }
        });

        hexInput.requestFocus();    //request focus on Hex input.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(hexInput, InputMethodManager.SHOW_IMPLICIT);   //Show soft keypad.

        // Keeps the hex field limited to hex digits by checking the text after each edit.
        hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //it is to make sure only hexadecimal characters are entered in Hex Input.
                String enteredData = editable.toString();
                int editableLength = editable.length();
                // When the text contains any non-hex character, only the last character is
                // removed. The deletion is itself an edit, so this method runs again until the
                // text matches or is empty. For example, "ABG" becomes "AB". The length check
                // stops deletion once the text is empty, since the pattern needs at least one
                // character.
                if (!enteredData.matches("[a-fA-F0-9]+") && editableLength > 0)
                    editable.delete(editableLength - 1, editableLength);
            }
        });

        // Converts in the direction the switch shows, then hides the keypad. Each branch handles
        // its own failures with a toast, and neither branch lets an exception escape.
        conversionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Color Conversion
                if (colorConversionSwitch.isChecked()) {
                    //ARGB to Hex
                    try {

                        //Fetching values entered.
                        String aInputText = aInput.getText().toString();
                        String rInputText = rInput.getText().toString();
                        String gInputText = gInput.getText().toString();
                        String bInputText = bInput.getText().toString();

                        // When any of the four fields is empty, parsing is skipped and an
                        // empty-input toast is shown.
                        if (!(TextUtils.isEmpty(aInputText) || TextUtils.isEmpty(rInputText)
                                || TextUtils.isEmpty(gInputText) || TextUtils.isEmpty(bInputText))) {
                            // Any entry that is not a whole number throws here and lands in the
                            // catch below. The catch resets the fields to opaque black (255, 0, 0, 0).
                            int alpha = Integer.parseInt(aInputText);
                            int red = Integer.parseInt(rInputText);
                            int green = Integer.parseInt(gInputText);
                            int blue = Integer.parseInt(bInputText);
                            // Each channel must be within 0 to 255. For example, 256 or -1 parse
                            // without error but fail here, so the fields keep what was typed and
                            // the stored argb values stay as before.
                            if ((alpha >= 0 && alpha <= 255) && (red >= 0 && red <= 255)
                                    && (green >= 0 && green <= 255) && (blue >= 0 && blue <= 255)) {
                                argbAlpha = alpha;
                                argbRed = red;
                                argbGreen = green;
                                argbBlue = blue;
                                //Perform Calculation.
                                String aInputHex = Integer.toString(argbAlpha, 16);
                                String rInputHex = Integer.toString(argbRed, 16);
                                String gInputHex = Integer.toString(argbGreen, 16);
                                String bInputHex = Integer.toString(argbBlue, 16);
                                // Each channel is written as two uppercase hex digits with zero
                                // padding. For example, 255, 16, 0, 10 gives "FF10000A", always
                                // eight characters for values in range.
                                String hexColor = String.format(Locale.getDefault(), "%02X%02X%02X%02X", argbAlpha, argbRed, argbGreen, argbBlue);  //Set color Hex decimal 8 digit.
                                hexInput.setText(hexColor.toUpperCase());
                                // Color.argb packs the four channels into one int, so the preview
                                // shows the alpha as well as the RGB.
                                colorPreviewView.setBackgroundColor(Color.argb(argbAlpha, argbRed, argbGreen, argbBlue));

                                //Find color name using color input in Integer Argb values.
                                colorNameText.setText(findColorName(argbAlpha, argbRed, argbGreen, argbBlue) + "");

                            } else {
                                Toast toast = Toast.makeText(ColorCodeConverter.this, getResources().getString(R.string.wrong_inputs), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            Toast toast = Toast.makeText(ColorCodeConverter.this, getResources().getString(R.string.empty_inputs), Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } catch (Exception exception) {
                        //set default argb colors.
                        aInput.setText("255");
                        rInput.setText("0");
                        gInput.setText("0");
                        bInput.setText("0");
                        Toast toast = Toast.makeText(ColorCodeConverter.this, getResources().getString(R.string.wrong_inputs), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    //Hex to ARGB
                    int color = 0xFFFFFFFF;
                    // Expects exactly the eight hex digits AARRGGBB. Fewer than eight digits makes
                    // a substring call throw, and the catch then resets to white.
                    try {
                        String hexInputText = hexInput.getText().toString();
                        // The digits after the alpha pair are parsed as the RGB part. For example,
                        // "80FF0000" gives "FF0000", which is 0xFF0000.
                        int parsedRgb = Integer.parseInt(hexInputText.substring(2), 16);
                        // The alpha byte is shifted into the top eight bits. In the example, 0x80
                        // shifted left by 24 wraps to the negative int 0x80000000, and adding
                        // 0xFF0000 gives 0x80FF0000, the packed color the preview uses.
                        color = (Integer.parseInt(hexInputText.substring(0, 2), 16) << 24) + parsedRgb;
                        // Each channel is parsed again from its own pair of digits. For "80FF0000"
                        // this gives alpha 128, red 255, green 0 and blue 0, which go into the
                        // channel fields and the name lookup.
                        hexAlpha = Integer.parseInt(hexInputText.substring(0, 2), 16);
                        hexRed = Integer.parseInt(hexInputText.substring(2, 4), 16);
                        hexGreen = Integer.parseInt(hexInputText.substring(4, 6), 16);
                        hexBlue = Integer.parseInt(hexInputText.substring(6, 8), 16);
                        aInput.setText(hexAlpha + "");
                        rInput.setText(hexRed + "");
                        gInput.setText(hexGreen + "");
                        bInput.setText(hexBlue + "");

                        //Find color name using color input in Integer Argb values.
                        colorNameText.setText(findColorName(hexAlpha, hexRed, hexGreen, hexBlue) + "");

                    } catch (Exception exception) {
                        // Resets both the field and the stored components to opaque white, so the
                        // preview, the dialog and the hex field agree after bad input.
                        hexInput.setText("FFFFFFFF");
                        color = 0xFFFFFFFF;
                        hexAlpha = 255;
                        hexRed = 255;
                        hexGreen = 255;
                        hexBlue = 255;
                        Toast toast = Toast.makeText(ColorCodeConverter.this, getResources().getString(R.string.invalid_input), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    // This runs after the try/catch, so the preview shows the converted color, or
                    // the white of the reset field when parsing failed.
                    colorPreviewView.setBackgroundColor(color);
                }

                //Hide the soft keypad after the conversion.
                Activity activity = ColorCodeConverter.this;
                // Uses whichever view currently has focus. When no view has focus, there is no
                // window token to pass, and the keypad is left as it is.
                View view1 = activity.getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });

        // The listener passes itself to DialogCancelListener as the dialog's source. Any exception
        // while building the dialog is printed and no dialog appears.
        colorPreviewView.setOnClickListener(new DialogOpener() {
            @Override
            public void onClick(View view) {
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                try {
                    AlertDialog d = new AlertDialog.Builder(ColorCodeConverter.this).create();
                    View v = li.inflate(R.layout.view_color_dialog, null);
                    d.setView(v);
                    View colorView = v.findViewById(R.id.dialog_color_view);
                    colorView.bringToFront();

                    // The dialog shows the stored components of the current direction, not the
                    // field text. Values typed but not yet converted are not shown.
                    int viewColor;
                    if (colorConversionSwitch.isChecked()) {
                        //Argb to Hex
                        viewColor = Color.argb(argbAlpha, argbRed, argbGreen, argbBlue);
                    } else {
                        // hex to argb
                        viewColor = Color.argb(hexAlpha, hexRed, hexGreen, hexBlue);
                    }

                    colorView.setBackgroundColor(viewColor);
                    d.setTitle(Html.fromHtml(getString(R.string.color_preview)));
                    d.setCancelable(true);
                    // The positive button's handler gets both this listener and the dialog.
                    d.setButton(DialogInterface.BUTTON_POSITIVE, Html.fromHtml(getString(R.string.okay_caps)), new DialogCancelListener(this, d));
                    d.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The preview's click listener; DialogCancelListener takes it as the source of the dialog.
     */
    public interface DialogOpener extends View.OnClickListener {
    }

    //Method to find Name of color using entered Color argb values.
    public String findColorName(int alpha, int red, int green, int blue) {

        // Finds the named color with the smallest distance reported by colorDistance for the given
        // channels.
        ColorCodePicker.NamedColor matchingColor = null;
        ArrayList<ColorCodePicker.NamedColor> colorList = AppHelpers.createColorList();
        // The best distance starts at Integer.MAX_VALUE, so the first color with a smaller
        // distance is taken. The strict comparison keeps the earliest color when two are tied.
        int pos = Integer.MAX_VALUE;
        for (ColorCodePicker.NamedColor color : colorList) {
            int d = color.colorDistance(alpha, red, green, blue);
            if (d < pos) {
                matchingColor = color;
                pos = d;
            }
        }
        // matchingColor stays null only when the list is empty or every distance is
        // Integer.MAX_VALUE. In that case the fallback string is returned.
        if (matchingColor != null) {
            return matchingColor.name;
        }

        return getString(R.string.no_matched_color_name);
    }

    /**
     * The remove-ads item is shown only when the permanent ads-free flag is absent. Returning true
     * makes the menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionsmenu, menu);

        //to hide remove ads option from overflow menu.
        MenuItem remove_adds = menu.findItem(R.id.remove_ads);
        SharedPreferences sharedPreferences2 = this.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (sharedPreferences2.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            remove_adds.setVisible(false);
        } else {
            remove_adds.setVisible(true);
        }

        return true;
    }

    /**
     * Each handled item returns true. Any other id also reaches the final return true, so every
     * selection is treated as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it follows the same ad and
            // navigation rules as the back key.
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.remove_ads) {
            // Finishes this screen and opens the billing screen. Both are only queued at this
            // point, so their order here does not change what appears.
            Intent intent = new Intent(this, SetupBillingProcess.class);
            finish();
            startActivity(intent);
            String firstEmoji = new String(Character.toChars(0x261F));
            String secondEmoji = new String(Character.toChars(0x261F));
            return true;
        }
        if (item.getItemId() == R.id.action_share1) {
            Intent sendIntent = IntentFactory.create("android.intent.action.SEND", "text/plain");
            // The shared text ends with the app's store listing address, built from this package
            // name, so it follows whatever package the app is installed under.
            sendIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            this.startActivity(Intent.createChooser(sendIntent, this.getString(R.string.share_app)));
            return true;
        }
        if (item.getItemId() == R.id.send_feedback) {
            // CLEAR_TOP with NEW_TASK reuses an existing instance of the target in its task, and
            // this screen is finished so back does not return here.
            Intent intent2 = new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intentSettings = new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentSettings);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.bug_found) {
            // CLEAR_TASK also removes every activity in the target task before starting the bug
            // report screen.
            Intent intent3 = new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent3);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_check_for_updates) {
            try {
                // Tries the store app's market scheme first. ActivityNotFoundException means no
                // installed app handles it, and the catch then opens the same listing as a web
                // page.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketIntent);
            }
        }
        return true;
    }
}
