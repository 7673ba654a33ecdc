/*
 * Runs a scientific calculator screen with two modes, scientific and standard, plus banner and
 * interstitial ads. The display TextView holds the working number as text. Digit, dot, delete and
 * sign keys edit that text, and each function key reads it and writes a result straight back.
 * Arithmetic keys and the two-operand function keys store the display in firstOperand and a key
 * name in lastOperation; resultClickEvent later switches on that name to compute or to relabel.
 * Shared flags tie the handlers together: replaceDisplay makes the next digit start a new number,
 * decimalEntered allows one dot per number, and the three angle counts pick degrees, radians or
 * gradians for the trig keys. firstOperand stays set after = until AC or a mode switch, so
 * function keys keep taking their branch that shows the pending operator.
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
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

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

import app.listeners.ButtonStyler;
import app.listeners.ButtonTinter;
import app.listeners.IntentFactory;
import app.listeners.NumberLabelSetter;
import app.listeners.TextAppender;
import app.listeners.TextNumbers;

import java.util.Objects;

public class ScientificCalculator extends AppCompatActivity {

	/**
	 * Root content layout. When the banner loads, its bottom margin is set to the banner's height.
	 */
	public LinearLayout mainLayout;
	/**
	 * Made visible and loaded only when the remove-ads flag is off and there are no reward points;
	 * otherwise it is set to GONE in onCreate.
	 */
	public AdView bannerAdView;
	/**
	 * Set asynchronously by the load callback in onCreate. It stays null until an ad arrives, and
	 * becomes null again after a failed load or after onBackPressed shows it once.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Marquee line shown only in the ad branch of onCreate. The permanent remove-ads flag hides
	 * it.
	 */
	public TextView scrollingText;
	/**
	 * Assigned in onCreate only after the vibration toggle listener has been set up. Every key
	 * handler calls vibrate on it with one of the three duration fields.
	 */
	public Vibrator vibrator;
	/**
	 * Working value of the calculator, kept as text. Handlers read it with Double.parseDouble or
	 * TextNumbers.parseNumber, so the text must stay something those can read, such as "12", "0."
	 * or "-3.5".
	 */
	public TextView display;
	/**
	 * Line above the display that describes the current expression, for example "2 + " after an
	 * operator key or "sin(30.0) = " after =.
	 */
	public TextView expressionText;
	/**
	 * Shows which of the two modes switchMode last selected, using a caps string resource and a
	 * background colour for each mode.
	 */
	public TextView modelLabel;
	/**
	 * Image keys in this group are greyed out with ButtonTinter in standard mode. The text keys
	 * further down use ButtonStyler, and coth uses setTextColor directly.
	 */
	public ImageButton factorialButton;
	public ImageButton permutationButton;
	public ImageButton combinationButton;
	public ImageButton overXButton;
	public ImageButton modXButton;
	public ImageButton cubeRootButton;
	public ImageButton xPowerEButton;
	public ImageButton xPower2Button;
	public ImageButton yRootXButton;
	public ImageButton yPowerXButton;
	public ImageButton xPow10Button;
	public ImageButton squareRootButton;
	public ImageButton squarePowerXButton;
	public ImageButton cubeButton;
	/**
	 * Its icon switches between on and off as vibrationStep cycles. The field is used only inside
	 * its own click listener and in onCreate.
	 */
	public ImageButton vibrationToggleButton;
	/**
	 * A long press calls switchMode. switchMode also changes its background: button_bg6 in
	 * standard mode, button_bg1 in scientific mode.
	 */
	public Button acButton;
	public Button lnButton;
	public Button logButton;
	public Button sinButton;
	public Button cosButton;
	public Button tanButton;
	public Button cosecButton;
	public Button secButton;
	public Button cotButton;
	public Button sinInverseButton;
	public Button cosInverseButton;
	public Button tanInverseButton;
	public Button cosecInverseButton;
	public Button secInverseButton;
	public Button cotInverseButton;
	public Button sinhButton;
	public Button coshButton;
	public Button tanhButton;
	public Button cosechButton;
	public Button sechButton;
	public Button cothButton;
	public Button piButton;
	public Button eButton;
	public Button percentButton;
	public Button tempConverterButton;
	/**
	 * Angle-mode keys. Each one sets its own count to 1 and the other two to 0. They are disabled
	 * in standard mode and re-enabled when switchMode returns to scientific mode.
	 */
	public Button degreesButton;
	public Button radiansButton;
	public Button gradiansButton;
	/**
	 * Short labels next to the display. Only the label for the selected angle mode holds text
	 * ("DEG", "RAD" or "GRAD"); AC and switchMode blank all three.
	 */
	public TextView degLabel;
	public TextView radLabel;
	public TextView gradLabel;
	/**
	 * Vibration lengths in milliseconds: a normal key press, the clear-type keys (AC, delete, =)
	 * and switchMode. The toggle sets all three to 0 and restores 50, 75 and 100.
	 */
	public int normalVibrateMs = 50;
	public int clearVibrateMs = 75;
	public int resetVibrateMs = 100;
	/**
	 * Position of the vibration toggle. A press moves 0 to 1 (vibration off), and the next press
	 * moves 1 to 2, which turns vibration back on and resets the value to 0 at once, so only 0 and
	 * 1 persist between presses.
	 */
	public int vibrationStep = 0;
	/**
	 * Gradians per degree. The trig keys divide a gradian input by it to get degrees (100 grad /
	 * (10/9) is about 90°), and the inverse keys multiply a degree result by it (90° × 10/9 is
	 * about 100 grad).
	 */
	public double gradFactor = 10.0 / 9.0;
	/**
	 * Angle mode kept as counts. Exactly one count at 1 with the others at 0 is a valid mode.
	 */
	public int radCount = 0;
	public int degCount = 0;
	public int gradCount = 0;
	/**
	 * Only 0 (scientific) and 1 (standard) persist. switchMode adds 1 on each call, and on
	 * reaching 2 it restores scientific mode and sets the value back to 0. clearClickEvent treats
	 * 0 and 2 alike.
	 */
	public int modeIndex = 0;

	/**
	 * Display text captured by resultClickEvent as the right operand, or by piClickEvent as the π
	 * digits. The function-key cases of = write it back to the display unchanged.
	 */
	public String secondOperand;
	/**
	 * True once a dot is in the current number; while true, a further dot does nothing.
	 */
	public boolean decimalEntered;
	/**
	 * Last two-operand result. With no operator pending, = shows it again on a display of "0",
	 * "Infinity" or empty. It starts at 0.
	 */
	public double lastResult = 0;
	/**
	 * Key name that resultClickEvent switches on: "+", "-", "x", "/", a function key's name,
	 * "dot", "temp" and so on. It becomes null after AC or switchMode, and = maps null to "",
	 * which hits the default case.
	 */
	public String lastOperation = "";
	/**
	 * Left operand as display text. onCreate, AC and switchMode set it to null. Each one-operand
	 * key checks it for null to choose between its standalone branch and its pending-operator
	 * branch.
	 */
	public String firstOperand = "";
	/**
	 * True from a two-operand key to the next =, so that an arithmetic key after a typed right
	 * operand works the pending operation out first.
	 */
	public boolean operatorPending;
	/**
	 * Scratch copy of the display text that numberClickEvent builds on before writing it back.
	 */
	public String numberText;
	/**
	 * Last input of each one-operand key. It is stored when the key is pressed so that
	 * resultClickEvent can rebuild the label, such as "(3.0)³ = ", without reading the display
	 * again.
	 */
	public double xCubeOperand;
	public double xPower2Operand;
	public double xPowerEOperand;
	public double cubeRootOperand;
	public double sqrtOperand;
	public double squareOperand;
	public double xPow10Operand;
	public double lnOperand;
	public double overXOperand;
	public double logOperand;
	public double modulusOperand;
	public double factorialOperand;
	public double sinOperand;
	public double cosOperand;
	public double tanOperand;
	public double cosecOperand;
	public double secOperand;
	public double cotOperand;
	public double sinInverseOperand;
	public double cosInverseOperand;
	public double tanInverseOperand;
	public double cosecInverseOperand;
	public double secInverseOperand;
	public double cotInverseOperand;
	public double sinhOperand;
	public double coshOperand;
	public double tanhOperand;
	public double cosechOperand;
	public double sechOperand;
	public double cothOperand;
	/**
	 * Always set to 1 by eClickEvent, so Math.exp of it gives e, 2.718281828459045.
	 */
	public double eConstantOperand;
	/**
	 * When true, the next digit or dot clears the display before typing. It starts true so that
	 * the first digit replaces the initial "0". Operators, function keys, =, AC and the
	 * temperature key set it back to true.
	 */
	public boolean replaceDisplay = true;
	/**
	 * Name of the SharedPreferences file that holds the permanent remove-ads flag. onBackPressed,
	 * onCreate and onCreateOptionsMenu all read it under a key taken from a string resource, with
	 * a default of false.
	 */
	public String adsPrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
	/**
	 * Created with argument 3 and handed the activity at the very start of onCreate, before
	 * super.onCreate and before the layout is set.
	 */
	public ActivityDelegate windowHelper = new ActivityDelegate(3);

	static {
		// Runs once when the class loads, before any instance is created. It lets AppCompat
		// inflate vector drawable resources, which the icon keys set as backgrounds.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// The same flag that onCreate uses to hide every ad. When it is set, back returns straight
		// to the main screen.
		boolean permanentRemoveAds = this.getSharedPreferences(this.adsPrefsName, Context.MODE_PRIVATE).getBoolean(this.getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
		if (permanentRemoveAds) {
			// CLEAR_TOP brings an existing MainActivity in this task forward and removes the
			// activities above it, instead of stacking a new copy.
			startActivity(new Intent(ScientificCalculator.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			ScientificCalculator.this.finish();
		} else {
			// An interstitial is shown only when there is an active, connected network and an ad
			// has finished loading; in every other case back returns to the main screen.
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ninfo = cm.getActiveNetworkInfo();
			boolean isConnected = false;
			if ((ninfo != null) && (ninfo.isConnected()))
				isConnected = true;
			else
				isConnected = false;
			// The ad is shown once and the field is cleared. This branch neither starts
			// MainActivity nor finishes, so the next back press, finding interstitialAd null,
			// takes the else branch and leaves.
			if ((isConnected) && (interstitialAd != null)) {
				interstitialAd.show(ScientificCalculator.this);
				interstitialAd = null;
			} else {
				startActivity(new Intent(ScientificCalculator.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				ScientificCalculator.this.finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// windowHelper receives the activity before super.onCreate and setContentView run. Keep
		// this call first when editing.
		this.windowHelper.attach(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scientific_calculator);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		setSupportActionBar(toolbar);
		// requireNonNull throws if the toolbar did not become the support action bar. The next
		// line relies on that check having passed.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.scientific_calculator));
		mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		bannerAdView = (AdView) this.findViewById(R.id.bannerAdView);
		scrollingText = (TextView) this.findViewById(R.id.scrolling_text);
		// Reward points are read with a default of 0. A positive count hides the banner without
		// loading ads, and the marquee is left as the layout defines it.
		SharedPreferences coins = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
		int rewardPoints = coins.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
		boolean permanentRemoveAds = getSharedPreferences(adsPrefsName, Context.MODE_PRIVATE).getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
		// There are three tiers. The permanent flag hides both banner and marquee. Reward points
		// hide only the banner. Otherwise the SDK is initialised and the banner, the interstitial
		// and the marquee are all set up. Only the last tier can fill interstitialAd.
		if (permanentRemoveAds) {
			bannerAdView.setVisibility(View
					.GONE); /* This line helps you to disable the Admob Banner */
			scrollingText.setVisibility(View.GONE);
		} else if (rewardPoints > 0) {
			bannerAdView.setVisibility(View.GONE);
		} else {
			bannerAdView.setVisibility(View
					.VISIBLE); /* This line helps you to enable the Admob Banner */
			// The completion callback is empty, and loading below does not wait for it.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			bannerAdView.loadAd(adRequest);
			// The params object is captured now. The listener changes its bottomMargin later, when
			// the banner reports a loaded ad.
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
			bannerAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The margin becomes the banner's measured height at load time, so content in
					// mainLayout is laid out clear of the banner.
					marginLayoutParams.bottomMargin = bannerAdView.getHeight();
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
				}

				@Override
				public void onAdClicked() {
				}

				@Override
				public void onAdClosed() {
				}

				@Override public void onAdOpened() { }
			});
			// The same AdRequest is reused for the interstitial. The callbacks run later and only
			// set or clear the field that onBackPressed checks.
			InterstitialAd.load(ScientificCalculator.this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							ScientificCalculator.this.interstitialAd = null;
						}

						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							ScientificCalculator.this.interstitialAd = interstitialAd;
						}
					});
			// A marquee scrolls only when the text is single-line, ellipsized with MARQUEE and
			// selected. All three are set below, and the repeat limit of 1000 keeps it moving.
			scrollingText.setVisibility(View.VISIBLE);
			scrollingText.bringToFront();
			scrollingText.setText(R.string.scrolling_text);
			scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			scrollingText.setSingleLine(true);
			scrollingText.setMarqueeRepeatLimit(1000);
			scrollingText.setSelected(true);
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// With rotation disabled, portrait is requested first. On builds where the portrait_only
		// resource is false, that is replaced by landscape, so the screen is locked either way.
		// With rotation enabled, the sensor picks among all four orientations.
		if (!(AppHelpers.isScreenRotationEnabled(this))) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (!getResources().getBoolean(R.bool.portrait_only)) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else if (AppHelpers.isScreenRotationEnabled(this)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
		// Keeps the screen from dimming while this activity's window is shown, if the app setting
		// is on.
		if (AppHelpers.isKeepScreenOnEnabled(this)) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// Immersive full screen. The combined flags hide the status and navigation bars, sticky
		// immersive brings them back only briefly on a swipe, and the action bar is hidden as
		// well.
		if (AppHelpers.isFullScreenEnabled(this)) {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			Objects.requireNonNull(getSupportActionBar()).hide();
		}
		vibrationToggleButton = (ImageButton) findViewById(R.id.vibration_on_off);
		vibrationToggleButton.setBackgroundResource(R.drawable.vibration_on_icon);
		// The toggle cycles vibrationStep. The first press zeroes all three durations, so every
		// later vibrate call lasts 0 ms. The second press restores 50, 75 and 100, resets the step
		// to 0 and gives one 75 ms buzz as confirmation.
		vibrationToggleButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				vibrationStep = (vibrationStep + 1);
				if (vibrationStep == 1) {
					normalVibrateMs = 0;
					clearVibrateMs = 0;
					resetVibrateMs = 0;
					vibrationToggleButton.setBackgroundResource(R.drawable.vibration_off_icon);
					Toast.makeText(ScientificCalculator.this, getResources().getString(R.string.buttons_vibration_off), Toast.LENGTH_SHORT)
							.show();
				} else if (vibrationStep == 2) {
					normalVibrateMs = 50;
					clearVibrateMs = 75;
					resetVibrateMs = 100;
					vibrationStep = 0;
					vibrator.vibrate(clearVibrateMs);
					vibrationToggleButton.setBackgroundResource(R.drawable.vibration_on_icon);
					Toast.makeText(ScientificCalculator.this, getResources().getString(R.string.buttons_vibration_on), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		// This runs after the listener above is attached but before onCreate returns, so vibrator
		// is set by the time any click can arrive.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		piButton = (Button) findViewById(R.id.button_pi);
		logButton = (Button) findViewById(R.id.button_log);
		lnButton = (Button) findViewById(R.id.button_ln);
		factorialButton = (ImageButton) findViewById(R.id.button_factorial);
		permutationButton = (ImageButton) findViewById(R.id.button_permutation);
		combinationButton = (ImageButton) findViewById(R.id.button_combination);
		sinButton = (Button) findViewById(R.id.button_sin);
		cosButton = (Button) findViewById(R.id.button_cos);
		tanButton = (Button) findViewById(R.id.button_tan);
		secButton = (Button) findViewById(R.id.button_sec);
		cosecButton = (Button) findViewById(R.id.button_cosec);
		cotButton = (Button) findViewById(R.id.button_cot);
		sinInverseButton = (Button) findViewById(R.id.button_sin_inverse);
		cosInverseButton = (Button) findViewById(R.id.button_cos_inverse);
		tanInverseButton = (Button) findViewById(R.id.button_tan_inverse);
		secInverseButton = (Button) findViewById(R.id.button_sec_inverse);
		cosecInverseButton = (Button) findViewById(R.id.button_cosec_inverse);
		cotInverseButton = (Button) findViewById(R.id.button_cot_inverse);
		sinhButton = (Button) findViewById(R.id.button_sin_hyperbolic);
		coshButton = (Button) findViewById(R.id.button_cos_hyperbolic);
		tanhButton = (Button) findViewById(R.id.button_tan_hyperbolic);
		sechButton = (Button) findViewById(R.id.button_sec_hyperbolic);
		cosechButton = (Button) findViewById(R.id.button_cosec_hyperbolic);
		cothButton = (Button) findViewById(R.id.button_cot_hyperbolic);
		eButton = (Button) findViewById(R.id.button_e);
		xPowerEButton = (ImageButton) findViewById(R.id.button_x_pow_e);
		percentButton = (Button) findViewById(R.id.button_percent);
		overXButton = (ImageButton) findViewById(R.id.button_overX);
		modXButton = (ImageButton) findViewById(R.id.button_modX);
		cubeRootButton = (ImageButton) findViewById(R.id.button_cuberoot);
		cubeButton = (ImageButton) findViewById(R.id.button_cube);
		xPower2Button = (ImageButton) findViewById(R.id.button_x_pow_2);
		yRootXButton = (ImageButton) findViewById(R.id.button_y_root_x);
		squareRootButton = (ImageButton) findViewById(R.id.button_square_root);
		squarePowerXButton = (ImageButton) findViewById(R.id.button_square_power_x);
		xPow10Button = (ImageButton) findViewById(R.id.button_x_pow_10);
		yPowerXButton = (ImageButton) findViewById(R.id.button_y_power_x);
		tempConverterButton = (Button) findViewById(R.id.button_temp_converter);
		// The key's own label decides the direction, and every press flips the label, so presses
		// alternate. With "°C⇒°F", a display of 100 becomes 212.0. With "°F⇒°C", 212 becomes
		// 100.0. Any other label leaves the display as it is.
		tempConverterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				vibrator.vibrate(normalVibrateMs);
				if (tempConverterButton.getText().equals("°C⇒°F")) {
					double value = Double.parseDouble(display.getText().toString());
					double fahrenheit = value * 9.0 / 5.0 + 32.0;
					NumberLabelSetter.setLabelText(fahrenheit, "", display);
					tempConverterButton.setText("°F⇒°C");
					expressionText.setText("Temperature (°C to °F) = ");
				} else if (tempConverterButton.getText().equals("°F⇒°C")) {
					double value = Double.parseDouble(display.getText().toString());
					double celsius = (value - 32.0) * 5.0 / 9.0;
					NumberLabelSetter.setLabelText(celsius, "", display);
					tempConverterButton.setText("°C⇒°F");
					expressionText.setText("Temperature (°F to °C) = ");
				}
				// Both directions finish here, so the next digit starts a fresh number in place of
				// the converted value.
				replaceDisplay = true;
				decimalEntered = false;
			}
		});
		// At startup no angle mode is selected: all three labels are blank, all three counts are 0
		// and the mode keys are grey. The trig and hyperbolic keys only show a toast until a mode
		// key is pressed.
		modelLabel = (TextView) findViewById(R.id.calculator_model);
		degLabel = (TextView) findViewById(R.id.input_DEG);
		radLabel = (TextView) findViewById(R.id.input_RAD);
		gradLabel = (TextView) findViewById(R.id.input_GRAD);
		degLabel.setText("");
		radLabel.setText("");
		gradLabel.setText("");
		degreesButton = (Button) findViewById(R.id.button_degrees);
		radiansButton = (Button) findViewById(R.id.button_radians);
		gradiansButton = (Button) findViewById(R.id.button_gradians);
		degreesButton.setEnabled(true);
		degreesButton.setBackgroundResource(R.drawable.button_bg8);
		ButtonStyler.applyTextColor(this, R.color.darkGrey, degreesButton);
		gradiansButton.setEnabled(true);
		gradiansButton.setBackgroundResource(R.drawable.button_bg8);
		ButtonStyler.applyTextColor(this, R.color.darkGrey, gradiansButton);
		radiansButton.setEnabled(true);
		radiansButton.setBackgroundResource(R.drawable.button_bg8);
		ButtonStyler.applyTextColor(this, R.color.darkGrey, radiansButton);
		// Each press sets degCount to 1, zeroes the other two counts and restyles the keys.
		degreesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				vibrator.vibrate(normalVibrateMs);
				degLabel.setText("DEG");
				radLabel.setText("");
				gradLabel.setText("");
				// Only the selected mode key is made unfocusable; the other two stay focusable.
				// The radians and gradians handlers mirror this.
				degreesButton.setFocusable(false);
				radiansButton.setFocusable(true);
				gradiansButton.setFocusable(true);
				degCount = 1;
				if (degCount == 1) {
					radCount = 0;
					gradCount = 0;
					degreesButton.setBackgroundResource(R.drawable.button_bg3);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.colorBlack, degreesButton);
					radiansButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, radiansButton);
					gradiansButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, gradiansButton);
				}
			}
		});
		// Same steps as the degrees handler, with radCount as the count set to 1 and the RAD label
		// and key highlighted.
		radiansButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				vibrator.vibrate(normalVibrateMs);
				degLabel.setText("");
				radLabel.setText("RAD");
				gradLabel.setText("");
				radCount = 1;
				radiansButton.setFocusable(false);
				degreesButton.setFocusable(true);
				gradiansButton.setFocusable(true);
				if (radCount == 1) {
					degCount = 0;
					gradCount = 0;
					radiansButton.setBackgroundResource(R.drawable.button_bg3);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.colorBlack, radiansButton);
					degreesButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, degreesButton);
					gradiansButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, gradiansButton);
				}
			}
		});
		// Same steps as the degrees handler, with gradCount as the count set to 1 and the GRAD
		// label and key highlighted.
		gradiansButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				vibrator.vibrate(normalVibrateMs);
				degLabel.setText("");
				radLabel.setText("");
				gradLabel.setText("GRAD");
				radiansButton.setFocusable(true);
				degreesButton.setFocusable(true);
				gradiansButton.setFocusable(false);
				gradCount = 1;
				if (gradCount == 1) {
					degCount = 0;
					radCount = 0;
					radiansButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, radiansButton);
					degreesButton.setBackgroundResource(R.drawable.button_bg8);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.darkGrey, degreesButton);
					gradiansButton.setBackgroundResource(R.drawable.button_bg3);
					ButtonStyler.applyTextColor(ScientificCalculator.this, R.color.colorBlack, gradiansButton);
				}
			}
		});
		acButton = (Button) findViewById(R.id.button_ac);
		// A long press on AC switches mode and returns true, which consumes the long press.
		acButton.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View view) {
				switchMode(ScientificCalculator.this);
				return true;
			}
		});
		// This toolbar key switches mode with the same call as the AC long press, so both move
		// modeIndex by one step.
		ImageButton switchToStandardCalcButton = (ImageButton) findViewById(R.id.scientific_standard_calc);
		switchToStandardCalcButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				switchMode(ScientificCalculator.this);
			}
		});
		display = (TextView) findViewById(R.id.math_value_input);
		expressionText = (TextView) findViewById(R.id.input_tv_details);
		// Replaces the "" from the field initialiser with null, so function keys start in their
		// standalone branch and = starts with no operator pending.
		firstOperand = null;
		decimalEntered = false;
	}

	/**
	 * Each call first resets the calculation (display "0", operands and operation cleared,
	 * replaceDisplay set, decimalEntered cleared) and then acts on the new modeIndex. The values
	 * go 0 to 1 (standard: scientific keys greyed and disabled) and then 1 to 2 (scientific: keys
	 * restored and modeIndex set back to 0).
	 */
	public static void switchMode(ScientificCalculator scientificCalculator) {
		scientificCalculator.modeIndex = scientificCalculator.modeIndex + 1;
		// Uses resetVibrateMs, the longest of the three durations, which the vibration toggle sets
		// to 0 while vibration is off.
		scientificCalculator.vibrator.vibrate(scientificCalculator.resetVibrateMs);
		scientificCalculator.display.setText("0");
		scientificCalculator.expressionText.setText("");
		scientificCalculator.firstOperand = null;
		scientificCalculator.secondOperand = null;
		scientificCalculator.lastOperation = null;
		scientificCalculator.replaceDisplay = true;
		scientificCalculator.decimalEntered = false;
		// Standard mode. The angle selection is wiped as well, so after returning to scientific
		// mode the trig keys again need a mode key pressed first.
		if (scientificCalculator.modeIndex == 1) {
			scientificCalculator.degLabel.setText("");
			scientificCalculator.radLabel.setText("");
			scientificCalculator.gradLabel.setText("");
			scientificCalculator.degCount = 0;
			scientificCalculator.radCount = 0;
			scientificCalculator.gradCount = 0;
			scientificCalculator.modelLabel.setText(R.string.standard_calc_caps);
			scientificCalculator.modelLabel.setBackgroundColor(scientificCalculator.getResources().getColor(R.color.darkGrey666666));
			scientificCalculator.acButton.setBackgroundResource(R.drawable.button_bg6);
			Toast.makeText(scientificCalculator, scientificCalculator.getResources().getString(R.string.standard_calculator), Toast.LENGTH_SHORT).show();
			scientificCalculator.degreesButton.setEnabled(false);
			scientificCalculator.degreesButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.degreesButton);
			scientificCalculator.radiansButton.setEnabled(false);
			scientificCalculator.radiansButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.radiansButton);
			scientificCalculator.gradiansButton.setEnabled(false);
			scientificCalculator.gradiansButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.gradiansButton);
			scientificCalculator.piButton.setEnabled(false);
			scientificCalculator.piButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.piButton);
			scientificCalculator.logButton.setEnabled(false);
			scientificCalculator.logButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.logButton);
			scientificCalculator.lnButton.setEnabled(false);
			scientificCalculator.lnButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.lnButton);
			scientificCalculator.factorialButton.setEnabled(false);
			scientificCalculator.factorialButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.factorialButton);
			scientificCalculator.permutationButton.setEnabled(false);
			scientificCalculator.permutationButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.permutationButton);
			scientificCalculator.combinationButton.setEnabled(false);
			scientificCalculator.combinationButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.combinationButton);
			scientificCalculator.eButton.setEnabled(false);
			scientificCalculator.eButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.eButton);
			scientificCalculator.xPowerEButton.setEnabled(false);
			scientificCalculator.xPowerEButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.xPowerEButton);
			scientificCalculator.percentButton.setEnabled(false);
			scientificCalculator.percentButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.percentButton);
			scientificCalculator.overXButton.setEnabled(false);
			scientificCalculator.overXButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.overXButton);
			scientificCalculator.modXButton.setEnabled(false);
			scientificCalculator.modXButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.modXButton);
			scientificCalculator.cubeRootButton.setEnabled(false);
			scientificCalculator.cubeRootButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.cubeRootButton);
			scientificCalculator.cubeButton.setEnabled(false);
			scientificCalculator.cubeButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.cubeButton);
			scientificCalculator.xPower2Button.setEnabled(false);
			scientificCalculator.xPower2Button.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.xPower2Button);
			scientificCalculator.yRootXButton.setEnabled(false);
			scientificCalculator.yRootXButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.yRootXButton);
			scientificCalculator.squareRootButton.setEnabled(false);
			scientificCalculator.squareRootButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.squareRootButton);
			scientificCalculator.squarePowerXButton.setEnabled(false);
			scientificCalculator.squarePowerXButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.squarePowerXButton);
			scientificCalculator.xPow10Button.setEnabled(false);
			scientificCalculator.xPow10Button.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.xPow10Button);
			scientificCalculator.yPowerXButton.setEnabled(false);
			scientificCalculator.yPowerXButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonTinter.tintButton(scientificCalculator, R.color.grey, scientificCalculator.yPowerXButton);
			scientificCalculator.sinButton.setEnabled(false);
			scientificCalculator.sinButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.sinButton);
			scientificCalculator.cosButton.setEnabled(false);
			scientificCalculator.cosButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cosButton);
			scientificCalculator.tanButton.setEnabled(false);
			scientificCalculator.tanButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.tanButton);
			scientificCalculator.cosecButton.setEnabled(false);
			scientificCalculator.cosecButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cosecButton);
			scientificCalculator.secButton.setEnabled(false);
			scientificCalculator.secButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.secButton);
			scientificCalculator.cotButton.setEnabled(false);
			scientificCalculator.cotButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cotButton);
			scientificCalculator.sinInverseButton.setEnabled(false);
			scientificCalculator.sinInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.sinInverseButton);
			scientificCalculator.cosInverseButton.setEnabled(false);
			scientificCalculator.cosInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cosInverseButton);
			scientificCalculator.tanInverseButton.setEnabled(false);
			scientificCalculator.tanInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.tanInverseButton);
			scientificCalculator.secInverseButton.setEnabled(false);
			scientificCalculator.secInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.secInverseButton);
			scientificCalculator.cosecInverseButton.setEnabled(false);
			scientificCalculator.cosecInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cosecInverseButton);
			scientificCalculator.cotInverseButton.setEnabled(false);
			scientificCalculator.cotInverseButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cotInverseButton);
			scientificCalculator.sinhButton.setEnabled(false);
			scientificCalculator.sinhButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.sinhButton);
			scientificCalculator.coshButton.setEnabled(false);
			scientificCalculator.coshButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.coshButton);
			scientificCalculator.tanhButton.setEnabled(false);
			scientificCalculator.tanhButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.tanhButton);
			scientificCalculator.sechButton.setEnabled(false);
			scientificCalculator.sechButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.sechButton);
			scientificCalculator.cosechButton.setEnabled(false);
			scientificCalculator.cosechButton.setBackgroundResource(R.drawable.button_bg0);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.grey, scientificCalculator.cosechButton);
			scientificCalculator.cothButton.setEnabled(false);
			scientificCalculator.cothButton.setBackgroundResource(R.drawable.button_bg0);
			scientificCalculator.cothButton.setTextColor(scientificCalculator.getResources().getColor(R.color.grey));
		} else if (scientificCalculator.modeIndex == 2) {
			scientificCalculator.modelLabel.setText(R.string.scientific_calc_caps);
			scientificCalculator.modelLabel.setBackgroundColor(scientificCalculator.getResources().getColor(R.color.greyBlack));
			scientificCalculator.display.setText("0");
			scientificCalculator.expressionText.setText("");
			scientificCalculator.firstOperand = null;
			scientificCalculator.secondOperand = null;
			scientificCalculator.lastOperation = null;
			scientificCalculator.replaceDisplay = true;
			scientificCalculator.decimalEntered = false;
			scientificCalculator.degLabel.setText("");
			scientificCalculator.radLabel.setText("");
			scientificCalculator.gradLabel.setText("");
			scientificCalculator.degCount = 0;
			scientificCalculator.radCount = 0;
			scientificCalculator.gradCount = 0;
			scientificCalculator.degreesButton.setEnabled(true);
			scientificCalculator.degreesButton.setBackgroundResource(R.drawable.button_bg8);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.darkGrey, scientificCalculator.degreesButton);
			scientificCalculator.radiansButton.setEnabled(true);
			scientificCalculator.radiansButton.setBackgroundResource(R.drawable.button_bg8);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.darkGrey, scientificCalculator.radiansButton);
			scientificCalculator.gradiansButton.setEnabled(true);
			scientificCalculator.gradiansButton.setBackgroundResource(R.drawable.button_bg8);
			scientificCalculator.gradiansButton.setTextColor(scientificCalculator.getResources().getColor(R.color.darkGrey));
			Toast.makeText(scientificCalculator, scientificCalculator.getResources().getString(R.string.scientific_calculator), Toast.LENGTH_SHORT).show();
			// Setting the value back to 0 is what makes the mode switch a two-state toggle.
			scientificCalculator.modeIndex = 0;
			scientificCalculator.acButton.setBackgroundResource(R.drawable.button_bg1);
			scientificCalculator.piButton.setEnabled(true);
			scientificCalculator.piButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.piButton);
			scientificCalculator.logButton.setEnabled(true);
			scientificCalculator.logButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.logButton);
			scientificCalculator.lnButton.setEnabled(true);
			scientificCalculator.lnButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.lnButton);
			scientificCalculator.factorialButton.setEnabled(true);
			scientificCalculator.factorialButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.colorBlack, scientificCalculator.factorialButton);
			scientificCalculator.permutationButton.setEnabled(true);
			scientificCalculator.permutationButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.colorBlack, scientificCalculator.permutationButton);
			scientificCalculator.combinationButton.setEnabled(true);
			scientificCalculator.combinationButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.colorBlack, scientificCalculator.combinationButton);
			scientificCalculator.eButton.setEnabled(true);
			scientificCalculator.eButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.eButton);
			scientificCalculator.xPowerEButton.setEnabled(true);
			scientificCalculator.xPowerEButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.colorBlack, scientificCalculator.xPowerEButton);
			scientificCalculator.percentButton.setEnabled(true);
			scientificCalculator.percentButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.percentButton);
			scientificCalculator.overXButton.setEnabled(true);
			scientificCalculator.overXButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.overXButton);
			scientificCalculator.modXButton.setEnabled(true);
			scientificCalculator.modXButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.modXButton);
			scientificCalculator.cubeRootButton.setEnabled(true);
			scientificCalculator.cubeRootButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.cubeRootButton);
			scientificCalculator.cubeButton.setEnabled(true);
			scientificCalculator.cubeButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.cubeButton);
			scientificCalculator.xPower2Button.setEnabled(true);
			scientificCalculator.xPower2Button.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.xPower2Button);
			scientificCalculator.yRootXButton.setEnabled(true);
			scientificCalculator.yRootXButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.yRootXButton);
			scientificCalculator.squareRootButton.setEnabled(true);
			scientificCalculator.squareRootButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.squareRootButton);
			scientificCalculator.squarePowerXButton.setEnabled(true);
			scientificCalculator.squarePowerXButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.squarePowerXButton);
			scientificCalculator.xPow10Button.setEnabled(true);
			scientificCalculator.xPow10Button.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.xPow10Button);
			scientificCalculator.yPowerXButton.setEnabled(true);
			scientificCalculator.yPowerXButton.setBackgroundResource(R.drawable.button_bg4);
			ButtonTinter.tintButton(scientificCalculator, R.color.darkestGrey, scientificCalculator.yPowerXButton);
			scientificCalculator.sinButton.setEnabled(true);
			scientificCalculator.sinButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.sinButton);
			scientificCalculator.cosButton.setEnabled(true);
			scientificCalculator.cosButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cosButton);
			scientificCalculator.tanButton.setEnabled(true);
			scientificCalculator.tanButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.tanButton);
			scientificCalculator.cosecButton.setEnabled(true);
			scientificCalculator.cosecButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cosecButton);
			scientificCalculator.secButton.setEnabled(true);
			scientificCalculator.secButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.secButton);
			scientificCalculator.cotButton.setEnabled(true);
			scientificCalculator.cotButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cotButton);
			scientificCalculator.sinInverseButton.setEnabled(true);
			scientificCalculator.sinInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.sinInverseButton);
			scientificCalculator.cosInverseButton.setEnabled(true);
			scientificCalculator.cosInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cosInverseButton);
			scientificCalculator.tanInverseButton.setEnabled(true);
			scientificCalculator.tanInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.tanInverseButton);
			scientificCalculator.secInverseButton.setEnabled(true);
			scientificCalculator.secInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.secInverseButton);
			scientificCalculator.cosecInverseButton.setEnabled(true);
			scientificCalculator.cosecInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cosecInverseButton);
			scientificCalculator.cotInverseButton.setEnabled(true);
			scientificCalculator.cotInverseButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cotInverseButton);
			scientificCalculator.sinhButton.setEnabled(true);
			scientificCalculator.sinhButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.sinhButton);
			scientificCalculator.coshButton.setEnabled(true);
			scientificCalculator.coshButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.coshButton);
			scientificCalculator.tanhButton.setEnabled(true);
			scientificCalculator.tanhButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.tanhButton);
			scientificCalculator.sechButton.setEnabled(true);
			scientificCalculator.sechButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.sechButton);
			scientificCalculator.cosechButton.setEnabled(true);
			scientificCalculator.cosechButton.setBackgroundResource(R.drawable.button_bg3);
			ButtonStyler.applyTextColor(scientificCalculator, R.color.colorBlack, scientificCalculator.cosechButton);
			scientificCalculator.cothButton.setEnabled(true);
			scientificCalculator.cothButton.setBackgroundResource(R.drawable.button_bg3);
			scientificCalculator.cothButton.setTextColor(scientificCalculator.getResources().getColor(R.color.colorBlack));
		}
	}

	/**
	 * AC. It clears both operands and the operation name but leaves lastResult alone, so a
	 * following = on the "0" display recalls the previous two-operand result.
	 */
	public void clearClickEvent(View view) {
		vibrator.vibrate(clearVibrateMs);
		display.setText("0");
		expressionText.setText("");
		firstOperand = null;
		secondOperand = null;
		lastOperation = null;
		replaceDisplay = true;
		decimalEntered = false;
		// modeIndex is 0 in scientific mode (2 never persists after switchMode), so the angle keys
		// are reset only there. In standard mode they stay disabled and grey.
		if (modeIndex == 2 || modeIndex == 0) {
			degLabel.setText("");
			radLabel.setText("");
			gradLabel.setText("");
			degCount = 0;
			radCount = 0;
			gradCount = 0;
			degreesButton.setEnabled(true);
			degreesButton.setBackgroundResource(R.drawable.button_bg8);
			ButtonStyler.applyTextColor(this, R.color.darkGrey, degreesButton);
			radiansButton.setEnabled(true);
			radiansButton.setBackgroundResource(R.drawable.button_bg8);
			ButtonStyler.applyTextColor(this, R.color.darkGrey, radiansButton);
			gradiansButton.setEnabled(true);
			gradiansButton.setBackgroundResource(R.drawable.button_bg8);
			ButtonStyler.applyTextColor(this, R.color.darkGrey, gradiansButton);
		}
	}

	/**
	 * The shared pattern of the one-operand keys. With an operator pending, the display is parsed
	 * with Double.parseDouble, lastOperation is kept and the label shows the pending expression,
	 * so = then applies the operator to the result: 2 + 3 x² = gives 2 + 9.0 = 11.0. Otherwise
	 * lastOperation becomes the key's name and = only relabels.
	 */
	public void valueSquareClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.squareOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " (" + squareOperand + ")^2 ");
				// String.valueOf of a double always has a decimal part: 3 squared is shown as
				// "9.0".
				this.display.setText(String.valueOf(Math.pow(this.squareOperand, 2)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Standalone branch. The name "square" lets resultClickEvent rebuild the label
			// "(3.0)^2 = " from squareOperand and leave the display as it is.
			this.lastOperation = "square";
			this.squareOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("("), this.squareOperand, ")^2 ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.pow(this.squareOperand, 2), "", this.display);
		}
		// Every one-operand key ends this way, so the next digit replaces the result instead of
		// being appended to it.
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Cube root via cbrt: 27 gives 3.0, and a negative value gives its real negative root.
	 */
	public void cubeRootClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		// Same two branches as valueSquareClickEvent. The pending-operator branch keeps
		// lastOperation, so 1 + cuberoot(8) = gives 1 + 2.0 = 3.0.
		if (this.firstOperand != null) {
			try {
				this.cubeRootOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.display.setText(String.valueOf(Math.cbrt(
						this.cubeRootOperand)));
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " cuberoot(" + this.cubeRootOperand + ") ");
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_cuberoot_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "cubeRoot";
			this.cubeRootOperand = TextNumbers.parseNumber(display);
			NumberLabelSetter.setLabelText(Math.cbrt(this.cubeRootOperand), "", this.display);
			TextAppender.appendAndShow(new StringBuilder("cuberoot("), this.cubeRootOperand,
					") ", this.expressionText);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void xCubeClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			this.vibrator.vibrate(this.normalVibrateMs);
			try {
				this.xCubeOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " (" + this.xCubeOperand + ")" + "\u00B3 ");
				// Cubes the display value: 3 gives 27.0 and -2 gives -8.0.
				this.display.setText(String.valueOf(Math.pow(this.xCubeOperand, 3)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The name "xCube" makes = relabel with "(x)³ = ", using the superscript-three
			// character.
			this.lastOperation = "xCube";
			this.xCubeOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("("), this.xCubeOperand,
					")\u00B3 ", this.expressionText);
			NumberLabelSetter.setLabelText(Math.pow(this.xCubeOperand, 3), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void xPower2ClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.xPower2Operand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " 2^(" + this.xPower2Operand + ") ");
				// Raises 2 to the display value: 3 gives 8.0 and -1 gives 0.5.
				this.display.setText(String.valueOf(Math.pow(2, this.xPower2Operand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The name "xPowerTo2" is the case that = uses to rebuild the "2^(x) = " label.
			this.lastOperation = "xPowerTo2";
			this.xPower2Operand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("2^("), this.xPower2Operand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.pow(2, this.xPower2Operand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void xPowereClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.xPowerEOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " e^(" + this.xPowerEOperand + ") ");
				// Math.exp raises e to the display value: 0 gives 1.0 and 1 gives
				// 2.718281828459045.
				this.display.setText(String.valueOf(Math.exp(this.xPowerEOperand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "xPowerToe";
			this.xPowerEOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("e^("), this.xPowerEOperand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.exp(this.xPowerEOperand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Two-operand key. The display becomes firstOperand and = computes firstOperand ^ (1 /
	 * secondOperand), so 8, this key, 3, = gives 2.0. operatorPending lets an arithmetic key typed
	 * after the second number evaluate this first.
	 */
	public void yRootXClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		this.lastOperation = "yRootX";
		operatorPending = true;
		// The text is stored as shown. A later Double.parseDouble in = reads results such as "5.0"
		// as well as typed text.
		this.firstOperand = this.display.getText().toString();
		this.expressionText.setText(this.firstOperand + "\u221A( ");
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void sqrtClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.sqrtOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " \u221A(" + this.sqrtOperand + ") ");
				// Math.sqrt: 16 gives 4.0, and a negative input gives NaN, shown as "NaN".
				this.display.setText(String.valueOf(Math.sqrt(this.sqrtOperand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "squareRoot";
			this.sqrtOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("\u221A("), this.sqrtOperand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.sqrt(this.sqrtOperand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Two-operand key. = computes Math.pow(firstOperand, secondOperand), so 2, this key, 10, =
	 * gives 1024.0, which also becomes lastResult.
	 */
	public void yPowXClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		this.lastOperation = "yPowerToX";
		operatorPending = true;
		this.firstOperand = this.display.getText().toString();
		this.expressionText.setText(this.firstOperand + " ^ ");
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void xPowTo10ClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.xPow10Operand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " 10^(" + xPow10Operand + ") ");
				// Raises 10 to the display value: 3 gives 1000.0 and -2 gives 0.01.
				this.display.setText(String.valueOf(Math.pow(10, xPow10Operand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "xPowerTo10";
			xPow10Operand = TextNumbers.parseNumber(this.display);
			TextAppender.appendAndShow(new StringBuilder("10^("), this.xPow10Operand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.pow(10, this.xPow10Operand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Natural logarithm through Math.log: 1 gives 0.0, 0 gives -Infinity and a negative input
	 * gives NaN. None of these throw, so the toast appears only when the display text cannot be
	 * parsed.
	 */
	public void nlClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.lnOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.display.setText(String.valueOf(Math.log(this.lnOperand)));
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " ln(" + this.lnOperand + ") ");
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_ln_inout),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "ln";
			this.lnOperand = TextNumbers.parseNumber(display);
			NumberLabelSetter.setLabelText(Math.log(this.lnOperand), "", this.display);
			TextAppender.appendAndShow(new StringBuilder("ln("), this.lnOperand, ") ",
					this.expressionText);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void overXClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.overXOperand = Double.parseDouble(this.display
						.getText().toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " 1 / (" + this.overXOperand + ") ");
				// Floating-point division does not throw. A display of 4 gives 0.25 and a display
				// of 0 gives Infinity.
				this.display.setText(String.valueOf(1 / this.overXOperand));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "overX";
			this.overXOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("1 / ("), this.overXOperand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(1 / this.overXOperand, "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void modXClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		// Unlike the other pending-operator branches, this label shows only "abs(x)" and drops the
		// pending operator. lastOperation is still kept, so = applies it: 10 - abs(-3) = gives
		// 7.0.
		if (this.firstOperand != null) {
			try {
				this.modulusOperand = Double.parseDouble(this.display
						.getText().toString());
				this.expressionText.setText("abs(" + this.modulusOperand
						+ ") ");
				// Math.abs: -7 gives 7.0, and 7 stays 7.0.
				this.display.setText(String.valueOf(Math
						.abs(this.modulusOperand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_x_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "modulus";
			this.modulusOperand = TextNumbers.parseNumber(display);

			TextAppender.appendAndShow(new StringBuilder("abs("), this.modulusOperand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.abs(this.modulusOperand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void logClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.logOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " log(" + this.logOperand + ") ");
				// Base-10 logarithm: 1000 gives 3.0, 0 gives -Infinity and a negative input gives
				// NaN.
				this.display.setText(String.valueOf(Math.log10(this.logOperand)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_log_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.lastOperation = "log";
			this.logOperand = TextNumbers.parseNumber(display);
			TextAppender.appendAndShow(new StringBuilder("log("), this.logOperand, ") ",
					this.expressionText);
			NumberLabelSetter.setLabelText(Math.log10(this.logOperand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Divides the display by 100. With an operator pending, lastOperation is kept, so 200 + 50 % =
	 * gives 200 + 0.5 = 200.5 rather than a percentage of 200.
	 */
	public void percentClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				double percentOperand = Double.parseDouble(this.display
						.getText().toString());
				this.expressionText.setText("percent(" + percentOperand
						+ ") ");
				this.display
						.setText(String.valueOf(percentOperand / (double) 100));
			} catch (Exception e) {
				// A parse failure here is only printed. Unlike most other keys, no toast is shown.
				e.printStackTrace();
			}
		} else {
			// Standalone percent: 50 becomes 0.5, and = then only relabels with " percent = ".
			this.lastOperation = "percent";
			double percentOperand = TextNumbers.parseNumber(display);
			this.expressionText.setText("percent(" + percentOperand
					+ ") ");
			NumberLabelSetter.setLabelText(percentOperand / (double) 100, "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * The display's current value is never read. The key always shows e, computed as Math.exp(1),
	 * and with an operator pending = uses e as the right operand: 2 × e = gives 5.43656365691809.
	 */
	public void eClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.eConstantOperand = 1;
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " e ");
				this.display.setText(String.valueOf(Math.exp(this.eConstantOperand)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			this.lastOperation = "eConstant";
			this.eConstantOperand = 1;
			this.expressionText.setText("e ");
			NumberLabelSetter.setLabelText(Math.exp(this.eConstantOperand), "", this.display);
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public static int computeFactorial(int n) {
		int result = 1;
		for (int i = 1; i <= n; i++) {
			result *= i;
		}
		return result;
	}

	/**
	 * Product of r factors counting down from n. For n 5 and r 2 that is 5 × 4 = 20.0. When r
	 * exceeds n, a factor max(0, n − i) is 0, so 3P5 is 0.0. For r of 0 or less the loop does not
	 * run and the result is 1.0.
	 */
	private static double permutationCount(int n, int r) {
		double result = 1;
		for (int i = 0; i < r; i++) {
			// max(..., 0) keeps factors for positions past n at 0 instead of letting them go
			// negative.
			result *= Math.max(n - i, 0);
		}
		return result;
	}

	/**
	 * Multiplicative binomial. After step i the value is C(n − r + i, i), a whole number, so
	 * dividing by i stays exact for moderate inputs. For n 5 and r 2: step 1 gives 1 × 4 / 1 = 4,
	 * step 2 gives 4 × 5 / 2 = 10.
	 */
	private static double combinationCount(int n, int r) {
		double result = 1;
		for (int i = 1; i <= r; i++) {
			// When r exceeds n, the first factor n − r + 1 is at most 0 and is clamped to 0, so
			// the result is 0.0 for any such r.
			result = result * Math.max(n - r + i, 0) / i;
		}
		return result;
	}

	/**
	 * Factorial by repeated multiplication in double. The operand is multiplied by each value one
	 * lower while that value stays above 0. Whole numbers give the usual result, and 171 or more
	 * gives Infinity. A fraction such as 3.5 gives 3.5 × 2.5 × 1.5 × 0.5 = 6.5625.
	 */
	public void factorialClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		// Pending-operator branch. lastOperation is kept, so 2 + 3 ! = gives 2 + 6.0 = 8.0.
		if ((this.firstOperand != null)) {
			try {
				this.factorialOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText(this.firstOperand + " " + this.lastOperation
						+ " fact(" + this.factorialOperand + ") ");
				double num1 = this.factorialOperand;
				// Trace for 5: num1 goes 4, 3, 2, 1, giving 20, 60, 120 and 120. Each step writes
				// the partial product, so the display ends at "120.0".
				while (--num1 > 0) {
					this.factorialOperand = this.factorialOperand * num1;
					this.display.setText(String.valueOf(this.factorialOperand));
				}
				// An input of 0 never enters the loop and is shown as "1". An input of 1 also
				// skips the loop, so the display keeps its typed text, such as "1".
				if ((this.factorialOperand == 0) || (this.factorialOperand == -0)) {
					this.display.setText("1");
				} else if ((this.factorialOperand < 0)) {
					this.display.setText("0");
					Toast.makeText(this, getResources().getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,
						getResources().getString(R.string.enter_factorial_input),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Standalone branch. Unlike the other keys it parses with Double.parseDouble and
			// catches only NumberFormatException. The label already ends in " = ", so the
			// "factorial" case of = leaves it as it is.
			this.lastOperation = "factorial";
			try {
				this.factorialOperand = Double.parseDouble(this.display.getText()
						.toString());
				this.expressionText.setText("fact(" + this.factorialOperand + ") = ");
				double num1 = this.factorialOperand;
				while (--num1 > 0) {
					this.factorialOperand = this.factorialOperand * num1;
					this.display.setText(String.valueOf(this.factorialOperand));
				}
				if ((this.factorialOperand == 0) || (this.factorialOperand == -0)) {
					this.display.setText("1");
				} else if ((this.factorialOperand < 0)) {
					this.display.setText("0");
					Toast.makeText(this, getResources().getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Toast.makeText(this, getResources().getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
			}
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Two-operand key that records n. = then computes nPr with the display as r, or shows a toast
	 * if either value is below 1.
	 */
	public void permutationClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		this.lastOperation = "permutationP";
		operatorPending = true;
		this.firstOperand = this.display.getText().toString();
		this.expressionText.setText("(" + this.firstOperand + ")P( ");
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Two-operand key that records n. = then computes nCr with the display as r, under the same
	 * check that both values are at least 1.
	 */
	public void combinationClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		this.lastOperation = "combinationC";
		operatorPending = true;
		this.firstOperand = this.display.getText().toString();
		this.expressionText.setText("(" + this.firstOperand + ")C( ");
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Every trig key checks that exactly one count is 1 and matches it to a mode. Degrees go
	 * through Math.toRadians; gradians are divided by gradFactor first and then converted. sin(90)
	 * in degree mode gives 1.0, and sin(30) gives 0.49999999999999994 because of floating-point
	 * rounding.
	 */
	public void sinClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		// Toast text used when the display cannot be parsed in the pending-operator branches.
		String str = getResources().getString(R.string.enter_sin_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.sinOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin(" + this.sinOperand + ") ");
					// With an operator pending, lastOperation is not touched, so = uses this value
					// as the right operand: 2 × sin(90) = in degree mode gives 2.0.
					this.display.setText(String.valueOf(Math.sin(Math.toRadians(this.sinOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				// Standalone branch. The name "sin" makes = rebuild "sin(x) = " from sinOperand
				// and leave the result on the display.
				this.lastOperation = "sin";
				this.sinOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin("), this.sinOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.sin(Math.toRadians(this.sinOperand)), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.sinOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin(" + this.sinOperand + ") ");
					this.display.setText(String.valueOf(Math.sin(this.sinOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sin";
				this.sinOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin("), this.sinOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.sin(this.sinOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.sinOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin(" + this.sinOperand + ") ");
					// Gradians become degrees by dividing by 10/9 and then become radians. 100
					// grad is treated as about 90°, giving a sine of about 1.
					this.display.setText(String.valueOf(Math.sin(Math.toRadians(this.sinOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sin";
				this.sinOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin("), this.sinOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.sin(Math.toRadians(this.sinOperand / gradFactor)),
						"", this.display);
			}
		} else {
			// Reached when no mode is selected.
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Same structure as sinClickEvent, with Math.cos: cos(0) is 1.0 in every mode, and cos(60) in
	 * degree mode is about 0.5.
	 */
	public void cosClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		String str = getResources().getString(R.string.enter_cos_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos(" + this.cosOperand + ") ");
					this.display.setText(String.valueOf(Math.cos(Math.toRadians(this.cosOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos";
				this.cosOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos("), this.cosOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.cos(Math.toRadians(this.cosOperand)), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos(" + this.cosOperand + ") ");
					// In radian mode the value goes to Math.cos directly: cos(3.141592653589793)
					// gives -1.0.
					this.display.setText(String.valueOf(Math.cos(this.cosOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "Enter 'cos' input", Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos";
				this.cosOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos("), this.cosOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.cos(this.cosOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cosOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos(" + this.cosOperand + ") ");
					this.display.setText(String.valueOf(Math.cos(Math.toRadians(this.cosOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos";
				this.cosOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos("), this.cosOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.cos(Math.toRadians(this.cosOperand / gradFactor)),
						"", this.display);
			}
		} else {
			// All three counts are 0 after startup, AC or a mode switch, so this toast appears
			// until a mode key is pressed.
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Same structure as sinClickEvent, with Math.tan. tan(45) in degree mode is about 1.
	 */
	public void tanClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		String str = getResources().getString(R.string.enter_tan_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.tanOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan(" + this.tanOperand + ") ");
					// Math.toRadians(90) is not exactly π/2, so tan(90) in degree mode gives a
					// very large finite number rather than Infinity.
					this.display.setText(String.valueOf(Math.tan(Math.toRadians(this.tanOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan";
				this.tanOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan("), this.tanOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.tan(Math.toRadians(this.tanOperand)), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.tanOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan(" + this.tanOperand + ") ");
					this.display.setText(String.valueOf(Math.tan(this.tanOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan";
				this.tanOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan("), this.tanOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.tan(this.tanOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.tanOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan(" + this.tanOperand + ") ");
					this.display.setText(String.valueOf(Math.tan(Math.toRadians(this.tanOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan";
				this.tanOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan("), this.tanOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.tan(Math.toRadians(this.tanOperand / gradFactor)),
						"", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Cosecant as 1 / sin in each mode. An input whose sine is exactly 0, such as 0, gives
	 * Infinity instead of an error. cosec(30) in degree mode is about 2.
	 */
	public void cosecClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		String str = getResources().getString(R.string.enter_cosec_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosecOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec(" + this.cosecOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.sin(Math
							.toRadians(this.cosecOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec";
				this.cosecOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec("), this.cosecOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.sin(Math.toRadians(this.cosecOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosecOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec(" + this.cosecOperand + ") ");
					this.display.setText(String.valueOf(1 / Math
							.sin(this.cosecOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec";
				this.cosecOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec("), this.cosecOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.sin(this.cosecOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cosecOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec(" + this.cosecOperand + ") ");
					this.display.setText(String.valueOf(1 / Math
							.sin(Math.toRadians(this.cosecOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec";
				this.cosecOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec("), this.cosecOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.sin(Math.toRadians(this.cosecOperand / gradFactor)),
						"", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Secant as 1 / cos in each mode. sec(0) is 1.0, and sec(60) in degree mode is about 2.
	 */
	public void secClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		String str = getResources().getString(R.string.enter_sec_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.secOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec(" + this.secOperand + ") ");
					// cos of toRadians(90) is a tiny nonzero number, so sec(90) in degree mode is
					// a very large finite value, not Infinity.
					this.display.setText(String.valueOf(1 / Math.cos(Math
							.toRadians(this.secOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec";
				this.secOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec("), this.secOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.cos(Math.toRadians(this.secOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.secOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec(" + this.secOperand + ") ");
					this.display.setText(String.valueOf(1 / Math
							.cos(this.secOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec";
				this.secOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec("), this.secOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.cos(this.secOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.secOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec(" + this.secOperand + ") ");
					this.display.setText(String.valueOf(1 / Math
							.cos(Math.toRadians(this.secOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec";
				this.secOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec("), this.secOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.cos(Math.toRadians(this.secOperand / gradFactor)),
						"", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Cotangent as 1 / tan in each mode. cot(0) gives Infinity, and cot(45) in degree mode is
	 * about 1.
	 */
	public void cotClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		String str = getResources().getString(R.string.enter_cot_input);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cotOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot(" + this.cotOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.tan(Math
							.toRadians(this.cotOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot";
				this.cotOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot("), this.cotOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.tan(Math.toRadians(this.cotOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cotOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot(" + this.cotOperand + ") ");
					this.display.setText(String.valueOf(1 / Math
							.tan(this.cotOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot";
				this.cotOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot("), this.cotOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.tan(this.cotOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cotOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot(" + this.cotOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.tan(Math
							.toRadians(this.cotOperand / gradFactor))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot";
				this.cotOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot("), this.cotOperand, ") ",
						this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), 1 / Math.tan(Math.toRadians(this.cotOperand / gradFactor)),
						"", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse sine. Math.asin returns radians and is used as is in radian mode, converted with
	 * Math.toDegrees in degree mode, and further multiplied by gradFactor in gradian mode: an
	 * input of 1 gives 1.5707963267948966 rad, 90.0° or about 100 grad.
	 */
	public void sinInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.sinInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin-1("
							+ this.sinInverseOperand + ") ");
					// Inputs outside -1 to 1 make Math.asin return NaN, which is shown as "NaN"
					// without reaching the catch block.
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.asin(this.sinInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asin_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sin_inverse";
				this.sinInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin-1("),
						this.sinInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.asin(this.sinInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.sinInverseOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin-1("
							+ this.sinInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.asin(this.sinInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asin_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sin_inverse";
				this.sinInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin-1("),
						this.sinInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.asin(this.sinInverseOperand), "",
						this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.sinInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sin-1("
							+ this.sinInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.asin(this.sinInverseOperand))
							* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asin_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sin_inverse";
				this.sinInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sin-1("),
						this.sinInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.asin(this.sinInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse cosine with the same unit handling as the inverse sine. An input of 0 gives 90.0 in
	 * degree mode, and 1 gives 0.0 in every mode.
	 */
	public void cosInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos-1("
							+ this.cosInverseOperand + ") ");
					// Like asin, acos returns NaN for inputs outside -1 to 1 rather than throwing.
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.acos(this.cosInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acos_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos_inverse";
				this.cosInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos-1("),
						this.cosInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.acos(this.cosInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos-1("
							+ this.cosInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.acos(this.cosInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acos_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos_inverse";
				this.cosInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos-1("),
						this.cosInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.acos(this.cosInverseOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cosInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cos-1("
							+ this.cosInverseOperand + ") ");
					this.display
							.setText(String.valueOf(Math.toDegrees(Math
									.acos(this.cosInverseOperand))
									* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acos_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cos_inverse";
				this.cosInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cos-1("),
						this.cosInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.acos(this.cosInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse tangent with the same unit handling. Any finite input is valid: 1 gives 45.0 in
	 * degree mode, and the result stays strictly between -90 and 90 degrees.
	 */
	public void tanInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.tanInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan-1("
							+ this.tanInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.atan(this.tanInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_atan_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan_inverse";
				this.tanInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan-1("),
						this.tanInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.atan(this.tanInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.tanInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan-1("
							+ this.tanInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.atan(this.tanInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_atan_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan_inverse";
				this.tanInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan-1("),
						this.tanInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.atan(this.tanInverseOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.tanInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tan-1("
							+ this.tanInverseOperand + ") ");
					this.display
							.setText(String.valueOf(Math
									.toDegrees(Math
											.atan(this.tanInverseOperand))
									* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_atan_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tan_inverse";
				this.tanInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tan-1("),
						this.tanInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.atan(this.tanInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse secant computed as acos(1 / x): 2 gives acos(0.5) = 60° in degree mode. Inputs
	 * strictly between -1 and 1 push 1 / x outside acos's range and give NaN.
	 */
	public void secInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.secInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec-1("
							+ this.secInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.acos(1 / this.secInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec_inverse";
				this.secInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec-1("),
						this.secInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.acos(1 / this.secInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.secInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec-1("
							+ this.secInverseOperand + ") ");
					this.display.setText(String.valueOf(Math.acos(1 / this.secInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec_inverse";
				this.secInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec-1("),
						this.secInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.acos(1 / this.secInverseOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.secInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sec-1("
							+ this.secInverseOperand + ") ");
					this.display
							.setText(String.valueOf(Math.toDegrees(Math
									.acos(1 / this.secInverseOperand))
									* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_asec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sec_inverse";
				this.secInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sec-1("),
						this.secInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.acos(1 / this.secInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse cosecant computed as asin(1 / x): 2 gives 30° in degree mode. An input of 0 makes 1
	 * / x Infinity, and asin then returns NaN.
	 */
	public void cosecInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosecInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec-1("
							+ this.cosecInverseOperand + ") ");
					this.display.setText(String.valueOf(Math.toDegrees(Math
							.asin(1 / this.cosecInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources()
									.getString(R.string.enter_acosec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec_inverse";
				this.cosecInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec-1("),
						this.cosecInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.asin(1 / this.cosecInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cosecInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec-1("
							+ this.cosecInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.asin(1 / this.cosecInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources()
									.getString(R.string.enter_acosec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec_inverse";
				this.cosecInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec-1("),
						this.cosecInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.asin(1 / this.cosecInverseOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cosecInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosec-1("
							+ this.cosecInverseOperand + ") ");
					this.display
							.setText(String.valueOf(Math.toDegrees(Math
									.asin(1 / this.cosecInverseOperand))
									* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources()
									.getString(R.string.enter_acosec_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosec_inverse";
				this.cosecInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosec-1("),
						this.cosecInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.asin(1 / this.cosecInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Inverse cotangent computed as atan(1 / x). An input of 0 makes 1 / x Infinity, and atan of
	 * that is π/2, so degree mode shows 90.0. Negative inputs give negative angles: -1 gives
	 * -45.0.
	 */
	public void cotInverseClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 && this.radCount == 0 && this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cotInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot-1("
							+ this.cotInverseOperand + ") ");
					this.display.setText(String.valueOf(Math.toDegrees(Math
							.atan(1 / this.cotInverseOperand))));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acot_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot_inverse";
				this.cotInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot-1("),
						this.cotInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.atan(1 / this.cotInverseOperand)),
						"", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 1
				&& this.gradCount == 0) {
			if (this.firstOperand != null) {
				try {
					this.cotInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot-1("
							+ this.cotInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.atan(1 / this.cotInverseOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acot_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot_inverse";
				this.cotInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot-1("),
						this.cotInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.atan(1 / this.cotInverseOperand), "", this.display);
			}
		} else if (this.degCount == 0 && this.radCount == 0
				&& this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cotInverseOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cot-1("
							+ this.cotInverseOperand + ") ");
					this.display.setText(String.valueOf(Math
							.toDegrees(Math.atan(1 / this.cotInverseOperand))
							* gradFactor));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_acot_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cot_inverse";
				this.cotInverseOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cot-1("),
						this.cotInverseOperand, ") ", this.expressionText);
				TextAppender.appendAndShow(new StringBuilder(), Math.toDegrees(Math.atan(1 / this.cotInverseOperand))
						* gradFactor, "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Hyperbolic keys accept any selected mode, but the mode does not change the result. The value
	 * goes straight to Math.sinh, so sinh(0) is 0.0 in all three modes. A mode must still be
	 * selected, or only the toast appears.
	 */
	public void sinHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.sinhOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sinh(" + this.sinhOperand + ") ");
					this.display.setText(String.valueOf(Math.sinh(this.sinhOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_sinh_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sinh";
				this.sinhOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sinh("), this.sinhOperand, ") ",
						this.expressionText);
				NumberLabelSetter.setLabelText(Math.sinh(this.sinhOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Math.cosh ignores the angle mode: cosh(0) is 1.0, and results grow quickly until they reach
	 * Infinity for inputs around 710 and above.
	 */
	public void cosHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.coshOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosh(" + this.coshOperand + ") ");
					this.display.setText(String.valueOf(Math.cosh(this.coshOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_cosh_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosh";
				this.coshOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosh("), this.coshOperand, ") ",
						this.expressionText);
				NumberLabelSetter.setLabelText(Math.cosh(this.coshOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Math.tanh ignores the angle mode and stays within -1 to 1: tanh(0) is 0.0, and large inputs
	 * give 1.0.
	 */
	public void tanHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.tanhOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " tanh(" + this.tanhOperand + ") ");
					this.display.setText(String.valueOf(Math.tanh(this.tanhOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_tanh_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "tanh";
				this.tanhOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("tanh("), this.tanhOperand, ") ", this.expressionText);
				NumberLabelSetter.setLabelText(Math.tanh(this.tanhOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Hyperbolic cosecant as 1 / sinh. An input of 0 divides by 0.0 and shows Infinity.
	 */
	public void cosecHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cosechOperand = Double.parseDouble(this.display
							.getText().toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " cosech(" + this.cosechOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.sinh(this.cosechOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources()
									.getString(R.string.enter_cosech_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "cosech";
				this.cosechOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("cosech("), this.cosechOperand, ") ",
						this.expressionText);
				NumberLabelSetter.setLabelText(1 / Math.sinh(this.cosechOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Hyperbolic secant as 1 / cosh: sech(0) is 1.0, and large inputs approach 0.0.
	 */
	public void secHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.sechOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " sech(" + this.sechOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.cosh(this.sechOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_sech_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "sech";
				this.sechOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("sech("), this.sechOperand, ") ",
						this.expressionText);
				NumberLabelSetter.setLabelText(1 / Math.cosh(this.sechOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Hyperbolic cotangent as 1 / tanh. An input of 0 shows Infinity, and large inputs approach
	 * 1.0.
	 */
	public void cotHClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.degCount == 1 || this.radCount == 1 || this.gradCount == 1) {
			if (this.firstOperand != null) {
				try {
					this.cothOperand = Double.parseDouble(this.display.getText()
							.toString());
					this.expressionText.setText(this.firstOperand + " "
							+ this.lastOperation + " coth(" + this.cothOperand + ") ");
					this.display.setText(String.valueOf(1 / Math.tanh(this.cothOperand)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this,
							getResources().getString(R.string.enter_coth_input),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				this.lastOperation = "coth";
				this.cothOperand = TextNumbers.parseNumber(display);
				TextAppender.appendAndShow(new StringBuilder("coth("), this.cothOperand, ") ",
						this.expressionText);
				NumberLabelSetter.setLabelText(1 / Math.tanh(this.cothOperand), "", this.display);
			}
		} else {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.select_deg_rad_grad_to_get_output),
					Toast.LENGTH_SHORT).show();
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void plusMinusClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		// A pending operator is kept, as the other one-operand keys keep it.
		if (this.firstOperand == null)
			this.lastOperation = "+/-";
		// The display is reparsed, so the result is always written in double form: "5" becomes
		// "-5.0" and "-3" becomes "3.0".
		Double value = Double.parseDouble(this.display.getText().toString());
		// A positive value gets a leading minus sign, a negative nonzero value is negated, and
		// zero falls through to the last branch.
		if (value > 0.0D) {
			this.display.setText(new StringBuilder()
					.append("-").append(value).toString());
		} else if (value != 0.0D) {
			this.display.setText(new StringBuilder()
					.append("").append(-value).toString());
		} else {
			// Zero is written back as parsed: "0" becomes "0.0", which is no longer the exact "0"
			// that makes = recall lastResult. A display of -0.0 equals 0.0, so it also ends here
			// and stays "-0.0".
			this.display.setText(new StringBuilder()
					.append("").append(value).toString());
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	/**
	 * Only records "temp" and resets entry state. The conversion itself is done by the converter
	 * key's listener in onCreate, and = then relabels with " Temperature = ".
	 */
	public void tempClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		this.lastOperation = "temp";
		this.replaceDisplay = true;
		this.decimalEntered = false;
	}

	/**
	 * Appends the pressed digit. When replaceDisplay is set (after a result, an operator, a
	 * function key or AC), the display is emptied first, so the initial "0" does not become a
	 * leading zero; the new number has no dot yet, even after =.
	 */
	public void numberClickEvent(View view) {
		if (replaceDisplay) {
			display.setText("");
			replaceDisplay = false;
			decimalEntered = false;
		}
		// With replaceDisplay false the digit goes after whatever is shown. That includes a "0"
		// left by delete ("05"), which Double.parseDouble reads.
		numberText = display.getText().toString();
		// Each digit key appends its own digit. An id that matches no case leaves the text
		// unchanged and does not vibrate, but the display is still rewritten.
		switch (view.getId()) {
		case R.id.button_0:
			// Concatenating an int onto a String appends its decimal digit, so "12" plus this key
			// gives "120".
			numberText += 0;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_1:
			numberText += 1;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_2:
			numberText += 2;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_3:
			numberText += 3;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_4:
			numberText += 4;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_5:
			numberText += 5;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_6:
			numberText += 6;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_7:
			numberText += 7;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_8:
			numberText += 8;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		case R.id.button_9:
			numberText += 9;
			this.vibrator.vibrate(normalVibrateMs);
			break;
		}
		display.setText(numberText);
	}

	/**
	 * Appends a dot once per number; a second dot does nothing. A dot that starts a new number
	 * shows "0.". The two branches differ only in that the no-operator one sets lastOperation
	 * to "dot". That replaces a function name such as "sin", so = then only keeps the display.
	 */
	public void dotClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (replaceDisplay) {
			display.setText("");
			replaceDisplay = false;
			decimalEntered = false;
		}
		// Reached with the flag still set only when the current number already has a dot. A new
		// number clears the flag in the block above first, so a dot right after = shows "0.".
		if (decimalEntered) return;
		if (this.firstOperand != null) {
			if (this.decimalEntered != true && !this.display.getText().equals("")) {
				this.display.setText(new StringBuilder().append(
						this.display.getText()).append(".").toString());
			} else {
				this.display.setText("0.");
			}
		} else {
			this.lastOperation = "dot";
			if (this.decimalEntered != true && !this.display.getText().equals("")) {
				this.display.setText(new StringBuilder().append(
						this.display.getText()).append(".").toString());
			} else {
				this.display.setText("0.");
			}
		}
		this.decimalEntered = true;
	}

	/**
	 * Writes the digits of π to the display and to secondOperand. With an operator pending,
	 * lastOperation is kept, so 2 × π = gives 6.283185307179586.
	 */
	public void piClickEvent(View view) {
		this.vibrator.vibrate(this.normalVibrateMs);
		if (this.firstOperand != null) {
			try {
				this.display.setText("3.141592653589793");
				this.secondOperand = this.display.getText().toString();
				this.expressionText.setText(this.firstOperand + " "
						+ this.lastOperation + " π ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Standalone π. The name "pi" makes = show "π = " and keep the display.
			this.lastOperation = "pi";
			this.display.setText("3.141592653589793");
			this.secondOperand = this.display.getText().toString();
			this.expressionText.setText("π ");
		}
		replaceDisplay = true;
		decimalEntered = false;
	}

	public void resultClickEvent(View view) {
		this.vibrator.vibrate(this.clearVibrateMs);
		// With no operator pending, a display of exactly "Infinity", "0" or empty recalls
		// lastResult instead of evaluating. Text such as "0.0" or "-Infinity" is not matched.
		if (this.firstOperand == null && (this.display.getText().equals("Infinity")
				|| this.display.getText().equals("0")
				|| this.display.getText().equals(""))) {
			this.display.getText().toString();
			TextAppender.appendAndShow(new StringBuilder(),
					this.lastResult, "", this.display);
			replaceDisplay = true;
			expressionText.setText(R.string.last_result);
		} else {
			// Whatever the display shows now becomes the right operand, whether typed digits or a
			// function key's result, as a String that the arithmetic cases parse.
			this.secondOperand = this.display.getText().toString();
			// A null operation is mapped to "" so the switch does not throw. "" reaches the
			// default case and changes only the flags set below.
			switch (this.lastOperation != null ? this.lastOperation : "") {
			case "+":
				// 2 + 3 = gives 5.0, shown as "5.0". The sum is also kept in lastResult for the
				// recall branch above.
				this.lastResult = Double.parseDouble(this.firstOperand)
						+ Double.parseDouble(this.secondOperand);
				this.expressionText.setText("" + this.firstOperand + " + "
						+ this.secondOperand + " = ");
				this.display.setText(this.lastResult + "");
				break;
			case "-":
				this.lastResult = Double.parseDouble(this.firstOperand)
						- Double.parseDouble(this.secondOperand);
				this.expressionText.setText("" + this.firstOperand + " - "
						+ this.secondOperand + " = ");
				this.display.setText(this.lastResult + "");
				break;
			// The multiply key stores the letter "x" as its name; the label shows ×.
			case "x":
				this.lastResult = Double.parseDouble(this.firstOperand)
						* Double.parseDouble(this.secondOperand);
				this.expressionText.setText("" + this.firstOperand + " × "
						+ this.secondOperand + " = ");
				this.display.setText(this.lastResult + "");
				break;
			// A divisor of 0 gives Infinity (or NaN for 0 / 0) without throwing.
			case "/":
				this.lastResult = Double.parseDouble(this.firstOperand)
						/ Double.parseDouble(this.secondOperand);
				this.expressionText.setText("" + this.firstOperand + " ÷ "
						+ this.secondOperand + " = ");
				this.display.setText(this.lastResult + "");
				break;
			// +/- has already rewritten the display, and = leaves it as it is.
			case "+/-":
				this.display.setText(this.secondOperand + "");
				break;
			// Function cases compute nothing. They rebuild the label from the operand stored when
			// the key was pressed, append " = ", and write the current display back unchanged.
			// lastResult is not updated.
			case "sin":
				TextAppender.appendAndShow(new StringBuilder("sin("),
						this.sinOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cos":
				TextAppender.appendAndShow(new StringBuilder("cos("),
						this.cosOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "tan":
				TextAppender.appendAndShow(new StringBuilder("tan("),
						this.tanOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cosec":
				TextAppender.appendAndShow(new StringBuilder("cosec("),
						this.cosecOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "sec":
				TextAppender.appendAndShow(new StringBuilder("sec("),
						this.secOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cot":
				TextAppender.appendAndShow(new StringBuilder("cot("),
						this.cotOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "sin_inverse":
				TextAppender.appendAndShow(new StringBuilder("sin-1("),
						this.sinInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cos_inverse":
				TextAppender.appendAndShow(new StringBuilder("cos-1("),
						this.cosInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "tan_inverse":
				TextAppender.appendAndShow(new StringBuilder("tan-1("),
						this.tanInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "sec_inverse":
				TextAppender.appendAndShow(new StringBuilder("sec-1("),
						this.secInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cosec_inverse":
				TextAppender.appendAndShow(new StringBuilder("cosec-1("),
						this.cosecInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cot_inverse":
				TextAppender.appendAndShow(new StringBuilder("cot-1("),
						this.cotInverseOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "sinh":
				TextAppender.appendAndShow(new StringBuilder("sinh("),
						this.sinhOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cosh":
				TextAppender.appendAndShow(new StringBuilder("cosh("),
						this.coshOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "tanh":
				TextAppender.appendAndShow(new StringBuilder("tanh("),
						this.tanhOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cosech":
				TextAppender.appendAndShow(new StringBuilder("cosech("),
						this.cosechOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "sech":
				TextAppender.appendAndShow(new StringBuilder("sech("),
						this.sechOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "coth":
				TextAppender.appendAndShow(new StringBuilder("coth("),
						this.cothOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "eConstant":
				this.expressionText.setText("e = ");
				this.display.setText(this.secondOperand + "");
				break;
			case "pi":
				this.expressionText.setText("π = ");
				this.display.setText(this.secondOperand + "");
				break;
			// The label and display here are written in the opposite order from the other cases,
			// with the same effect.
			case "percent":
				this.display.setText("" + this.secondOperand);
				this.expressionText.setText(" percent = ");
				break;
			// factorialClickEvent has already written the label "fact(5.0) = ".
			case "factorial":
				this.display.setText(this.secondOperand + "");
				break;
			case "dot":
				this.display.setText(this.secondOperand + "");
				break;
			case "xPowerToe":
				TextAppender.appendAndShow(new StringBuilder("e^("),
						this.xPowerEOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "xPowerTo2":
				TextAppender.appendAndShow(new StringBuilder("2^("),
						this.xPower2Operand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "xCube":
				TextAppender.appendAndShow(new StringBuilder("("),
						this.xCubeOperand, ")³ = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "cubeRoot":
				TextAppender.appendAndShow(new StringBuilder("cuberoot("),
						this.cubeRootOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "squareRoot":
				TextAppender.appendAndShow(new StringBuilder("√("),
						this.sqrtOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "square":
				TextAppender.appendAndShow(new StringBuilder("("),
						this.squareOperand, ")^2 = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "yRootX":
				// firstOperand is the base and secondOperand the root index: 8, the y-root-x key,
				// 3, = gives 8^(1/3) = 2.0. An index of 0 makes the exponent Infinity.
				this.lastResult = Math.pow(Double.parseDouble(this.firstOperand),
						(1 / Double.parseDouble(this.secondOperand)));
				this.expressionText.setText("" + this.firstOperand + "√("
						+ this.secondOperand + ") = ");
				this.display.setText(this.lastResult + "");
				break;
			case "yPowerToX":
				// 2 ^ (10) = gives 1024.0. A negative base with a fractional exponent gives NaN.
				this.lastResult = Math.pow(Double.parseDouble(this.firstOperand),
						Double.parseDouble(this.secondOperand));
				this.expressionText.setText("" + this.firstOperand + " ^ ("
						+ this.secondOperand + ") = ");
				this.display.setText(this.lastResult + "");
				break;
			case "xPowerTo10":
				TextAppender.appendAndShow(new StringBuilder("10^("),
						this.xPow10Operand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "ln":
				TextAppender.appendAndShow(new StringBuilder("ln("),
						this.lnOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;

			case "log":
				TextAppender.appendAndShow(new StringBuilder("log("),
						this.logOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "overX":
				TextAppender.appendAndShow(new StringBuilder("1 / ("),
						this.overXOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			case "modulus":
				TextAppender.appendAndShow(new StringBuilder("abs("),
						this.modulusOperand, ") = ", this.expressionText);
				this.display.setText(this.secondOperand + "");
				break;
			// The converter key has already written the converted value, so = only relabels.
			case "temp":
				this.display.setText("" + this.secondOperand);
				this.expressionText.setText(" Temperature = ");
				break;
			// n comes from firstOperand and r from the display, both read as whole numbers, so a
			// result such as "5.0" is taken as 5.
			case "permutationP":
				try {
					// Both values must be at least 1 before the (int) casts. Fractions are then
					// truncated toward zero, so 5.7 is read as 5.
					if (Double.parseDouble(this.firstOperand) < 1
							|| Double.parseDouble(this.secondOperand) < 1) {
						Toast.makeText(
								this,
								getResources().getString(R.string.invalid_input),
								Toast.LENGTH_SHORT).show();
					} else {
						// The product of r factors from n downward is taken in double.
						// 5P2 = 5 × 4 = 20, shown as 20.0. When r exceeds n the product is 0.
						this.lastResult = permutationCount((int) Double
								.parseDouble(this.firstOperand), (int) Double
								.parseDouble(this.secondOperand));
						this.expressionText.setText("(" + this.firstOperand
								+ ")P(" + this.secondOperand + ") = ");
						this.display.setText("" + this.lastResult);
					}
				} catch (Exception e) {
					// Only parse errors land here. The check above covers the values below 1.
					e.printStackTrace();
				}
				break;
			case "combinationC":
				try {
					// Same limits as the permutation case: values below 1 show a toast, and
					// fractions are truncated by the (int) casts.
					if (Double.parseDouble(this.firstOperand) < 1
							|| Double.parseDouble(this.secondOperand) < 1) {
						Toast.makeText(
								this,
								getResources().getString(R.string.invalid_input),
								Toast.LENGTH_SHORT).show();
					} else {
						// n! / (r! × (n − r)!) built step by step in double: 5C2 = 10, shown as
						// 10.0. When r exceeds n the result is 0.
						this.lastResult = combinationCount((int) Double
								.parseDouble(this.firstOperand), (int) Double
								.parseDouble(this.secondOperand));
						this.expressionText.setText("(" + this.firstOperand
								+ ")C(" + this.secondOperand + ") = ");
						this.display.setText("" + this.lastResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			// These flags are set after every case, including default. operatorPending false stops
			// a following arithmetic key from evaluating this expression a second time.
			replaceDisplay = true;
			operatorPending = false;
			// After =, a dot or digit starts a new number.
			decimalEntered = true;
			this.display.getText().toString().contains("E");
		}
	}

	/**
	 * Removes the last character of the display. If that character is the dot, decimalEntered is
	 * cleared so a dot can be typed again: "12.5" becomes "12." and then "12", and the second
	 * press allows a new dot.
	 */
	public void deleteClickEvent(View view) {
		this.vibrator.vibrate(this.clearVibrateMs);
		// An empty display has no last character to remove, so it goes straight to the else branch
		// and shows "0".
		if (!this.display.getText().equals("")) {
			int len = this.display.getText().length();
			if (this.display.getText().toString().charAt(len - 1) == '.') {
				this.decimalEntered = false;
			}
			this.display.setText(this.display.getText().subSequence(0,
					this.display.getText().length() - 1));
			// An emptied display, or a lone "-" left from "-5", becomes "0".
			if (this.display.getText().equals("") || this.display.getText().equals("-"))
				this.display.setText("0");
		} else
			this.display.setText("0");
		((ImageButton) this.findViewById(R.id.button_delete))
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						// A long press sets the display to "0" but does not touch decimalEntered
						// or replaceDisplay. Returning false leaves the long press unconsumed.
						display.setText("0");
						return false;
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		// The menu is built from optionsmenu. Only the visibility of the remove-ads item depends
		// on stored state.
		inflater.inflate(R.menu.optionsmenu, menu);
		MenuItem action_remove_ads = menu.findItem(R.id.remove_ads);
		SharedPreferences sharedPref = getSharedPreferences(
				adsPrefsName, Context.MODE_PRIVATE);
		boolean permanentRemoveAds = sharedPref.getBoolean(
				getResources().getString(
						R.string.minitools_pref_permanent_remove_ads_key),
				false);
		// Once the permanent remove-ads flag is set, the remove-ads item is hidden, since there is
		// nothing left to buy.
		if (permanentRemoveAds) {
			action_remove_ads.setVisible(false);
		} else {
			action_remove_ads.setVisible(true);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow calls onBackPressed, so it goes through the same interstitial
		// check as the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else if (item.getItemId() == R.id.remove_ads) {
			// The calculator finishes before the billing screen starts, so leaving that screen
			// does not return here.
			Intent intent = new Intent(ScientificCalculator.this, SetupBillingProcess.class);
			finish();
			startActivity(intent);
			new String(Character.toChars(0x261F));
			new String(Character.toChars(0x261F));
		} else if (item.getItemId() == R.id.action_share1) {
			/* Action to share the app */
			Intent shareIntent = IntentFactory
					.create(Intent.ACTION_SEND, "text/plain");
			// The shared text is a string resource followed by the app's store page address, built
			// from the package name so it matches the installed app.
			shareIntent
					.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text)
							+ " https://play.google.com/store/apps/details?id="
							+ getPackageName());
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));

		} else if (item.getItemId() == R.id.send_feedback) {
			// NEW_TASK with CLEAR_TOP, then finish, so this calculator does not stay on the back
			// stack behind the feedback screen.
			startActivity(new Intent(ScientificCalculator.this,
					ContactusActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP));
			ScientificCalculator.this.finish();
		} else if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(ScientificCalculator.this,
					SettingsPrefActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP));
			ScientificCalculator.this.finish();
		} else if (item.getItemId() == R.id.bug_found) {
			// CLEAR_TASK together with NEW_TASK clears the task the report form starts in, so
			// going back from it does not return to earlier screens.
			startActivity(new Intent(ScientificCalculator.this,
					BugReportForm.class).setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
			ScientificCalculator.this.finish();
		} else if (item.getItemId() == R.id.action_check_for_updates) {
			try {
				// Tries the store app's market: link first. If no app handles that link,
				// ActivityNotFoundException falls back to opening the web address of the same
				// listing.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException anfe) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
						+ getPackageName());
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}
		// Returns true for every item, including ids not matched above.
		return true;
	}

	/**
	 * Captures the display as firstOperand and records the operator. A right operand typed after a
	 * pending two-operand key is worked out first, so 2 + 3 + 4 = gives 5.0 + 4 = 9.0.
	 */
	public void operatorClickEvent(View view) {
		// The three conditions mean a two-operand key is waiting, a left operand exists, and a
		// number has been typed since. Pressing + twice in a row therefore only changes the
		// operator, and after = a further operator never re-evaluates.
		if (operatorPending && firstOperand != null && !replaceDisplay) {
			resultClickEvent(view);
		}
		replaceDisplay = true;
		decimalEntered = false;
		// Read after the evaluation above, so in 2 + 3 + the new left operand is the result "5.0",
		// not the typed "3".
		this.firstOperand = this.display.getText().toString();
		int keyKind;
		switch (view.getId()) {
		case R.id.button_plus:
			this.lastOperation = "+";
			this.expressionText.setText(new StringBuilder()
					.append(firstOperand).append(" + ").toString());
			keyKind = 0;
			break;
		case R.id.button_minus:
			this.lastOperation = "-";
			this.expressionText.setText(new StringBuilder()
					.append(firstOperand).append(" - ").toString());
			keyKind = 0;
			break;
		case R.id.button_multiply:
			this.lastOperation = "x";
			this.expressionText.setText(new StringBuilder()
					.append(firstOperand).append(" × ").toString());
			keyKind = 0;
			break;
		case R.id.button_divide:
			this.lastOperation = "/";
			this.expressionText.setText(new StringBuilder()
					.append(firstOperand).append(" ÷ ").toString());
			keyKind = 0;
			break;
		// An unmatched id still overwrites firstOperand with the display, but it leaves
		// lastOperation and the label unchanged.
		default:
			keyKind = 1;
		}
		// Only the four arithmetic keys leave an operator pending. Any other id clears it, so a
		// later operator press does not evaluate first.
		operatorPending = keyKind == 0;
		// keyKind only gates the vibration. It is 0 for the four arithmetic keys and 1 for anything
		// else.
		if (keyKind == 0) {
			this.vibrator.vibrate(this.normalVibrateMs);
		}
	}
}
