/*
 * Runs one screen that reads typed text aloud through the platform TextToSpeech engine, wrapped in
 * the app's shared toolbar menu, ads and display settings. onCreate reads two preference files to
 * pick one of three ad states, applies the orientation, keep-screen-on and full-screen settings,
 * then wires the speak and clear buttons to the engine it creates. The interstitialAd field is
 * filled only by the load callback started in the ad-showing branch of onCreate, and onBackPressed
 * consumes it once. onDestroy stops and shuts down the engine that onCreate created.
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
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.data.AppHelpers;
import app.listeners.IntentFactory;
import app.core.ActivityDelegate;


import java.util.Locale;

public class TextToSpeechConverter extends AppCompatActivity
{
	public TextView scrollingText;
	public AdView bannerAdView;
	/**
	 * Null until the load callback stores a loaded ad; onBackPressed shows it at most once and
	 * then resets it to null.
	 */
	public InterstitialAd interstitialAd;
	public LinearLayout mainLayout;
	/**
	 * Name of the preferences file that holds the permanent ad-removal flag; onBackPressed,
	 * onCreate and onCreateOptionsMenu each read it with mode 0 (MODE_PRIVATE).
	 */
	public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
	public EditText speechInput;
	public Button speakButton,clearButton,speechToTextButton;
	public TextToSpeech tts;
	public ActivityDelegate themeHelper = new ActivityDelegate( 3 );

	// Loads the compat delegate class and turns on the vector resources flag
	static
	{
		int p = AppCompatDelegate.p;
		VectorEnabledTintResources.a = true;
	}

	/**
	 * If the ad-removal flag is false, the device is connected and an interstitial has loaded, the
	 * ad is shown and the method returns without leaving the screen, so the next back press
	 * navigates. In every other case it starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
	 * finishes this activity.
	 */
	@Override
	public void onBackPressed()
	{
		SharedPreferences sharedPref=getSharedPreferences(prefsName, 0);
		boolean toShowAds = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
		Intent intent = null;
		if (toShowAds)
		{
			intent = new Intent (TextToSpeechConverter.this, MainActivity.class);	
		}
		else
		{
			ConnectivityManager cm =
					(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, so the null check must
			// come before isConnected.
			boolean isConnected = activeNetwork != null &&
					activeNetwork.isConnected();
			if (isConnected && interstitialAd != null ){
				interstitialAd.show(TextToSpeechConverter.this);
				// Cleared so the same ad object is never shown twice.
				interstitialAd = null;
				return;
			}
			intent = new Intent (TextToSpeechConverter.this, MainActivity.class);
		}
		startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		themeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		setContentView (R.layout.text_to_speech_converter);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.text_to_speech_converter));
		mainLayout=(LinearLayout) findViewById(R.id.ll_main);
		bannerAdView = (AdView) findViewById(R.id.bannerAdView);
		scrollingText = (TextView) findViewById(R.id.scrolling_text);
		// Two preferences pick the ad state: the permanent flag from prefsName and a reward point
		// count that defaults to 0 when absent.
		SharedPreferences sharedPref2 = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
		int pref_rewardPoints = sharedPref2.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
		SharedPreferences sharedPref=getSharedPreferences(prefsName, 0);
		boolean showAds = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
		// A true flag hides both the banner and the scrolling text. Reward points above zero hide
		// only the banner. Otherwise ads are initialised and loaded. For example, a false flag
		// with 5 points takes the second branch and never loads an interstitial.
		if (showAds)
		{
			bannerAdView.setVisibility (View.GONE);
			scrollingText.setVisibility(View.GONE);
		}
		else if(pref_rewardPoints > 0)
		{
			bannerAdView.setVisibility (View.GONE);
		}
		else
		{
			bannerAdView.setVisibility (View.VISIBLE);
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void a(InitializationStatus initializationStatus) {}});
			AdRequest.Builder builder = new AdRequest.Builder();
			// One request object serves both the banner load and the interstitial load below.
			final AdRequest adRequestInterstitial = new AdRequest(builder);
			bannerAdView.loadAd(adRequestInterstitial);
			final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
			bannerAdView.setAdListener( new AdListener()
			{
				@Override
				public void a()
				{
				}
				@Override
				public void b()
				{
				}
				@Override
				public void c(LoadAdError loadAdError)
				{
				}
				@Override
				public void e()
				{
					// Sets the main layout's bottom margin to the banner's height, using the
					// params object captured before the listener was attached.
					params.bottomMargin = bannerAdView.getHeight();
				}
				@Override
				public void f()
				{
				}
			});
			InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequestInterstitial, new InterstitialAdLoadCallback()
			{

				// a clears the field; b casts the received object and stores it for onBackPressed
				// to show.
				@Override
				public void a(LoadAdError loadAdError){
					interstitialAd = null;
				}
				@Override
				public void b(Object ad){
					interstitialAd = (InterstitialAd) ad;
				}
			});
			scrollingText.setVisibility(View.VISIBLE);
			scrollingText.bringToFront();
			// A marquee only scrolls when the text is single-line, ellipsized with MARQUEE and the
			// view is selected, so all three are set together.
			scrollingText.setText(R.string.scrolling_text);scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			scrollingText.setSingleLine(true);
			scrollingText.setMarqueeRepeatLimit(1000);
			scrollingText.setSelected(true);
		}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// With rotation disabled, portrait is requested first and is replaced by landscape when
		// the portrait_only resource is false; in that case the final request is landscape. With
		// rotation enabled, the full sensor decides.
		if( !AppHelpers.isScreenRotationEnabled(this))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if(!getResources().getBoolean(R.bool.portrait_only))
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		else if(AppHelpers.isScreenRotationEnabled(this))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
		
		if (AppHelpers.isKeepScreenOnEnabled(this))
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		if(AppHelpers.isFullScreenEnabled(this))
		{
			// Immersive sticky mode hides the status and navigation bars, which reappear only
			// briefly after an edge swipe; the action bar is hidden as well.
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							|View.SYSTEM_UI_FLAG_FULLSCREEN
							|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
								 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			getSupportActionBar().hide();
		}
		speechInput=(EditText) findViewById(R.id.et_text2speech);
		speakButton= (Button) findViewById(R.id.button_speak_text);
		clearButton= (Button) findViewById(R.id.button_clear_text);
		speechToTextButton= (Button) findViewById(R.id.button_speechtotext);
		// The button is hidden here, so its listener below runs only if something makes the button
		// visible again.
		speechToTextButton.setVisibility(View.GONE);
		// The engine initialises asynchronously; onInit sets the device's default locale only on
		// SUCCESS, and otherwise leaves the engine's own language in place.
		tts=new TextToSpeech(this, new TextToSpeech.OnInitListener()
		{

				@Override
				public void onInit(int status)
				{
					if(status == TextToSpeech.SUCCESS)
					{
						tts.setLanguage(Locale.getDefault());
					}
				}
			});
		speakButton.setOnClickListener(new View.OnClickListener()
		{

				@Override
				public void onClick(View view)
				{
					String data = speechInput.getText().toString();
					// QUEUE_FLUSH drops anything still queued or being spoken, so each press
					// speaks only the current text; empty input is passed on unchanged. The
					// keyboard is then hidden, but only if some view has focus.
					tts.speak(data, TextToSpeech.QUEUE_FLUSH, null);
					View currentFocus = getCurrentFocus();
					if (currentFocus != null)
					{
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
					}
				}
			});
		clearButton.setOnClickListener(new View.OnClickListener()
		{

				@Override
				public void onClick(View view)
				{
					// Clears the text, moves focus back to the input and asks for the keyboard;
					// SHOW_IMPLICIT marks the request as implicit rather than forced.
					speechInput.setText("");
					speechInput.requestFocus();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(speechInput,InputMethodManager.SHOW_IMPLICIT);
				}
			});
		speechToTextButton.setOnClickListener(new View.OnClickListener()
		{

				@Override
				public void onClick(View view)
				{
					Intent intent = new Intent(TextToSpeechConverter.this,SpeechToTextConverter.class);
					startActivity(intent);
				}
			});
	}
	@Override
	protected void onDestroy()
	{
		// Stops any speech in progress, then shutdown releases the engine; the field is null only
		// if onCreate never reached its creation.
		if (tts != null)
		{
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu, menu);
		MenuItem removeAd = menu.findItem(R.id.remove_ads);
		SharedPreferences sharedPref=getSharedPreferences(prefsName, 0);
		boolean showAds = sharedPref.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
		// The remove-ads item is hidden once the permanent flag is true and shown otherwise.
		if (showAds)
		{
			removeAd.setVisible(false);
		}
		else
		{
			removeAd.setVisible(true);
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle presses on the action bar items
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
			// Finishes this screen before starting the billing screen.
			case R.id.remove_ads:
				Intent intent = new Intent (TextToSpeechConverter.this, SetupBillingProcess.class);
				finish();
				startActivity(intent);
				new String(Character.toChars(0x261F));
				new String(Character.toChars(0x261F));
				return true;
			case R.id.action_share1:
				Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
				// The shared text is the share_app_main_text string followed by a Play Store link
				// built from this package name.
				sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
				Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_app));
				startActivity(shareIntent);
				return true;
			case R.id.send_feedback:
				startActivity(new Intent(TextToSpeechConverter.this,ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
				finish();
				return true;
			case R.id.action_settings:
				startActivity(new Intent(TextToSpeechConverter.this,SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
				finish();
				return true;
			case R.id.bug_found:
				// Adds FLAG_ACTIVITY_CLEAR_TASK, which together with NEW_TASK clears the existing
				// task before the form starts, unlike the feedback and settings items.
				startActivity(new Intent(TextToSpeechConverter.this,BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
				finish();
				return true;
			case R.id.action_check_for_updates:
				Uri uri;
				try {
					uri = Uri.parse("market://details?id=" + getPackageName());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException anfe) {
					uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			// The update case falls through to here, so every handled id and any unknown id
			// returns true.
			default:
				return true;
		}
	}
}
