/*
 * Builds a settings screen from a preferences XML resource, and onCreate wires each preference to
 * its behaviour. A flag read from a private shared-preferences file decides whether the
 * local-notifications checkbox works or opens an upgrade dialog, and onCreateOptionsMenu reads the
 * same flag to show or hide the remove-ads item. Changing a unit list preference shows a snackbar
 * whose action restarts the screen in a fresh task. onCreate also colours the system bars, fixes
 * the screen orientation, and inflates a toolbar over the list, padding the list so the first row
 * sits below it.
 */
package com.cydelor.minitools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.core.ActivityDelegate;

import app.data.AppHelpers;

import app.listeners.BillingSetupClickListener;
import app.listeners.DelegatingPreferenceActivity;
import app.listeners.IntentFactory;
import app.listeners.SettingsDialogCancelListener;

import java.util.Locale;
import java.util.Objects;

public class SettingsPrefActivity extends DelegatingPreferenceActivity {
	
	public static final int ZERO = 0;

	static {
		// Allow vector drawables to be loaded from resources
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	/**
	 * Set once in onCreate from the unlock file, and false when the key is absent. It selects
	 * which click listener the local-notifications checkbox gets.
	 */
	public boolean adsFreeUnlocked;
	
	/**
	 * Name of the shared-preferences file holding the unlock flag. onCreateOptionsMenu repeats
	 * this name as a literal, so renaming the file means changing both places.
	 */
	public String permanentAdsFreeUnlockKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

	public ActivityDelegate uiDelegate = new ActivityDelegate(3);

	public SettingsPrefActivity() {
		Locale.getDefault().getLanguage();
	}
	
	/**
	 * Shows a long snackbar on the content root. Its action starts a new instance of this activity
	 * with CLEAR_TASK and NEW_TASK, so it replaces the whole current task, and then ends the
	 * process with status 0.
	 */
	public void showRestartSnackbar() {

		View view = findViewById(android.R.id.content);

		// Get the primary text color from the theme
		int textColor;
		TypedValue typedValueTextColor = new TypedValue();
		// resolveAttribute with resolveRefs set fills resourceId, so the theme attribute must
		// point to a colour resource. An inline colour value leaves no resource id to pass to
		// getColor.
		getTheme().resolveAttribute(R.attr.text_color_primary, typedValueTextColor, true);
		textColor = ContextCompat.getColor(SettingsPrefActivity.this, typedValueTextColor.resourceId);


		Snackbar refreshSnackbar = Snackbar.make(view, R.string.validate_options_by, Snackbar.LENGTH_LONG);
		refreshSnackbar.setAction(R.string.refresh, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = SettingsPrefActivity.this;
				final Intent intent = new Intent(context, SettingsPrefActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

				Runtime.getRuntime().exit(ZERO);

				finish();
				refreshSnackbar.dismiss();
			}
		});

		refreshSnackbar.setActionTextColor(textColor);
		refreshSnackbar.show();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		uiDelegate.attach(this);
		super.onCreate(savedInstanceState);
		// Must run before any findPreference call below. Until the XML is loaded, every lookup
		// returns null and the casts and listener calls that follow would fail.
		addPreferencesFromResource(R.xml.settings_preferences);

		Window window = SettingsPrefActivity.this.getWindow();
		// clear FLAG_TRANSLUCENT_STATUS flag:
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// setStatusBarColor and setNavigationBarColor only take effect when the window draws its
		// own system bar backgrounds and the status bar is not translucent.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		int colorPrimaryDark;
		TypedValue typedValuePrimaryDark = new TypedValue();
		getTheme().resolveAttribute(R.attr.statusbar_background_color, typedValuePrimaryDark, true);
		colorPrimaryDark = ContextCompat.getColor(SettingsPrefActivity.this, typedValuePrimaryDark.resourceId);

		window.setStatusBarColor(colorPrimaryDark);
		window.setNavigationBarColor(colorPrimaryDark);

		// Separate from the default preferences. A missing key reads as false, so a fresh install
		// is treated as locked.
		SharedPreferences prefs = getSharedPreferences(permanentAdsFreeUnlockKey, MODE_PRIVATE);
		adsFreeUnlocked = prefs.getBoolean (getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

		final CheckBoxPreference localNotifications = (CheckBoxPreference) getPreferenceManager().findPreference(getString(R.string.local_notifications_pref_key));

		// When unlocked, the box is unchecked once at creation, and each later click only offers
		// the restart snackbar.
		if (adsFreeUnlocked) {
			localNotifications.setChecked(false);
			localNotifications.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {

					showRestartSnackbar();

					return true;
				}
			});
		} else {
			// When locked, the box has already toggled by the time this listener runs. Re-checking
			// it here means it always ends checked before the upgrade dialog appears.
			localNotifications.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {

					localNotifications.setChecked(true);

					final AlertDialog disappearingDialog = new AlertDialog.Builder(SettingsPrefActivity.this, R.style.CustomAlertDialog).create();
					disappearingDialog.setMessage(getString(R.string.requested_feature_not_available));
					// Back presses and outside touches cannot close the dialog, so only its two
					// buttons dismiss it.
					disappearingDialog.setCancelable(false);
					disappearingDialog.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.get_full_version), new BillingSetupClickListener(SettingsPrefActivity.this));
					disappearingDialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.not_now), new SettingsDialogCancelListener(SettingsPrefActivity.this, disappearingDialog));
					disappearingDialog.show();

					return true;
				}
			});
		}

		// The warning is attached only when push notifications are on, so turning them off warns.
		if (AppHelpers.isPushNotificationsEnabled(this)) {

			// requireNonNull fails at once if the push-notifications key is missing from the XML.
			// The listener returns false, so normal click handling still takes place after the
			// toast.
			CheckBoxPreference isNotificationEnabled = (CheckBoxPreference) getPreferenceManager().findPreference(getResources().getString(R.string.push_notifications));
			Objects.requireNonNull(isNotificationEnabled).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {

					Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.missing_important_notifications), Toast.LENGTH_LONG);
							toast.show();
					return false;
				}
			});

		}

        final ListPreference speedListPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.speed_unit));
		// Set summary to be the user-description for the selected value
		Preference speedConnectionPref = findPreference(getString(R.string.speed_unit));
		// The summary is set only here, at creation, from the display text of the current entry,
		// for example the label shown for the stored unit value.
		if (speedConnectionPref instanceof ListPreference) {
			speedConnectionPref.setSummary(((ListPreference) speedConnectionPref).getEntry());
		}
		// The click fires when the choice dialog opens, not after a value is picked, so the
		// snackbar appears while the user is still choosing.
		speedListPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				showRestartSnackbar();

				return false;
			}
		});

		final ListPreference lightListPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.light_unit));
		// Set summary to be the user-description for the selected value
		Preference lightConnectionPref = findPreference(getString(R.string.light_unit));
		// Same pattern as the speed unit: the summary is taken once from the selected entry, and a
		// click offers a restart.
		if (lightConnectionPref instanceof ListPreference) {
			lightConnectionPref.setSummary(((ListPreference) lightConnectionPref).getEntry());
		}
		lightListPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				showRestartSnackbar();

				return false;
			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// With rotation disabled, portrait is requested first and then replaced by landscape when
		// the portrait_only bool is false. For example, rotation off with portrait_only false
		// gives landscape. The else-if branch is taken whenever rotation is enabled.
		if(!AppHelpers.isScreenRotationEnabled(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (!getResources().getBoolean(R.bool.portrait_only)) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else if(AppHelpers.isScreenRotationEnabled(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}

		// Each link preference shows a toast before handing a view intent to whatever app handles
		// web links.
		Preference privacyPolicy = findPreference("privacy_policy");
		privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				// Unicode for the Earth globe emoji
				String earthEmoji = new String(Character.toChars(0x1F30D));

				Toast.makeText(SettingsPrefActivity.this, earthEmoji + getResources().getString(R.string.opening_in_external_browser), Toast.LENGTH_LONG).show();

				Intent launchPrivacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/privacy-policy/"));
				startActivity(launchPrivacyPolicy);

				return true;
			}
		});
		Preference termsConditions = findPreference("terms_conditions");
		termsConditions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				// Unicode for the Earth globe emoji
				String earthEmoji = new String(Character.toChars(0x1F30D));

				Toast.makeText(SettingsPrefActivity.this, earthEmoji + getResources().getString(R.string.opening_in_external_browser), Toast.LENGTH_LONG).show();
				Intent launchConditions = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/terms-conditions/"));
				startActivity(launchConditions);

				return true;
			}
		});

		// The summary becomes "v" followed by versionName. If the package lookup fails, the error
		// is only logged and the summary keeps its XML value.
		Preference versionPreference = findPreference("version");
		try {
			String applicationVersion = "v"
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			versionPreference.setSummary(applicationVersion);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The toolbar is added to the content root on top of the preference list, which is why the
		// list gets top padding below.
		getLayoutInflater().inflate(R.layout.toolbar_primary, (ViewGroup) findViewById(android.R.id.content));
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		getDelegate().setSupportActionBar(toolbar);
		ActionBar actionBar = getDelegate().getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.title_activity_settings);
		}
		final int padding_4dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		final int padding_8dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		final int toolbarHeightDp = (int) (getResources().getDimension(R.dimen.activity_vertical_margin) / getResources().getDisplayMetrics().density);
		final int offsetLess_dp = toolbarHeightDp + 18;
		// getDimension returns pixels, so it is divided by the density to get dp before adding 18.
		// With a 16 dp margin at density 2, this gives 16 + 18 = 34, which becomes 68 px.
		final int padding_36dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetLess_dp, getResources().getDisplayMetrics());
		// Left and right padding are 2 dp each. The top value keeps the first preference clear of
		// the toolbar inflated over the list.
		getListView().setPadding(padding_4dp, padding_36dp, padding_4dp, padding_8dp);
	}

	@Override
	public boolean onIsMultiPane() {
		// Masks out the screen-size bits and returns true only for xlarge screens.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int id = item.getItemId();
		// super gets the first chance to handle the item. For the home item, if super did not
		// handle it, the up intent comes from the parent activity declared in the manifest, and a
		// missing parent throws. Home always reports the item as handled.
		boolean b = super.onMenuItemSelected(featureId, item);
		if (id == android.R.id.home) {
			if (!b) {
				Intent upIntent = NavUtils.getParentActivityIntent(this);
				if (upIntent == null) {
					throw new IllegalArgumentException("Activity "
							+ getClass().getSimpleName() + " does not have a parent activity name specified."
							+ " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> "
							+ " element in your manifest?)");
				}
				navigateUpTo(upIntent);
			}
			return true;
		}
		return b;
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP removes any activities above an existing MainActivity in the stack, and
		// finishing drops this screen.
		Intent intent = new Intent(SettingsPrefActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.options_preferences, menu);

		MenuItem removeAds = menu.findItem(R.id.remove_ads);
		// Reads the same file and key as onCreate, fresh each time the menu is built. The
		// remove-ads item shows only while the flag is false.
		SharedPreferences prefs = getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", MODE_PRIVATE);
		if (prefs.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
			removeAds.setVisible(false);
		} else {
			removeAds.setVisible(true);
		}

		// Hide the theme change item
		MenuItem item = menu.findItem(R.id.theme_change);
		item.setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// Settings is finished and the pro-versus-lite screen is started in its place.
			case R.id.remove_ads:
				Intent launchProActivity = new Intent(SettingsPrefActivity.this, ProVsLite.class);
				finish();
				startActivity(launchProActivity);

				new String(Character.toChars(0x261F));
				new String(Character.toChars(0x261F));

				return true;
			case R.id.send_feedback:
				// Feedback opens with CLEAR_TOP and NEW_TASK, and the settings screen closes.
				this.startActivity(new Intent(this, ContactusActivity.class).setFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK));
				finish();
				return true;
			case R.id.action_share1:
				// Shares plain text made of the share string plus the store listing address for
				// this package name, through a chooser.
				Intent sharingIntent = IntentFactory.create(android.content.Intent.ACTION_SEND, "text/plain");
				final String shareBody = getResources().getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName();
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share app"));
				return true;
			case R.id.rate_app:
			// Rate and check-for-updates share one branch. It tries the market: scheme first and
			// falls back to the web store page when no app handles that scheme.
			case R.id.action_check_for_updates:
				final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				return true;
		}
		// Any other item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
