/*
 * Shows the sun and moon path screen with a sliding sky background, toolbar, ad banner and
 * latitude and longitude fields whose progress bars stay visible until values arrive. onCreate
 * checks location permission first; without it, it asks for fine location, shows a snackbar and
 * returns before any location updates are requested. With permission it picks a provider in order
 * GPS, network, passive and sends every fix to a single LocationUpdateListener, which onDestroy
 * unregisters. A permission answer or any configuration change finishes this instance and starts a
 * new one, so setup always runs again from onCreate.
 */
package com.cydelor.minitools;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;
import appearance.ThemeApplier;
import com.cydelor.minitools.SlideImageView.Orientation;
import shared.SnackbarActionListener;

import support.AdBannerLoader;
import androidx.appcompat.app.ActionBar;

import java.util.Objects;

import android.util.ArraySet;

import location.LocationUpdateListener;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;

public class SunMoonPathActivity extends AppCompatActivity{
	public static String TAG = "SunMoonPathActivity";

	public Toolbar toolbar;

	public ProgressBar latitudeProgress;
	public ProgressBar longitudeProgress;

	public TextView latitudeText;
	public TextView longitudeText;

	public TextView locationText;
	public LinearLayout mainLayout;

	public AdView adView;

	public double latitude;
	public double longitude;

	public LocationManager locationManager;
	public LocationRequest locationRequest;

	public AdBannerLoader adManager = new AdBannerLoader(25, null);
	public ThemeApplier appHelper = new ThemeApplier();

	/**
	 * One listener instance is used for every provider request and for removeUpdates in onDestroy,
	 * so the same object must be passed in both places.
	 */
	public LocationUpdateListener locationListener = new LocationUpdateListener(this, 3);

	static {
		// Reading the delegate registry makes sure its class is initialised
		ArraySet delegates = AppCompatDelegate.activeDelegates;
		VectorEnabledTintResources.a = true;
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 67 is also the request code passed to requestPermissions below. On an OK result for that
		// code, a new instance of this screen is started.
		if(requestCode == 67 && resultCode == RESULT_OK) {
			Intent i = new Intent(SunMoonPathActivity.this,SunMoonPathActivity.class);
			startActivity(i);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		appHelper.apply(this);
		super.onCreate(savedInstanceState);
		// These window flags let the layout extend past the screen limits, keep the navigation bar
		// non-translucent and have the window draw the system bar backgrounds.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		getWindow().setAttributes(lp);

		setContentView(R.layout.sun_moon_path_activity);

		// OutOfMemoryError is an Error, not an Exception, so it is named separately. On failure a
		// toast is shown and the rest of onCreate still runs.
		try {
			final SlideImageView backGround = (SlideImageView) findViewById(R.id.sky_image_bg);
			backGround.setVisibility(View.VISIBLE);
			backGround.setSource(2131230985);
			backGround.setRate(0.5f);
			backGround.setAxis(Orientation.HORIZONTAL);
		} catch (OutOfMemoryError | Exception e) {
			Log.d(TAG, "onCreate: SlideImageView Error");
			Toast.makeText(this, "Out of memory error!", Toast.LENGTH_SHORT).show();
		}

		SunMoonPathView sunMoonPathView;
		sunMoonPathView = (SunMoonPathView) findViewById(R.id.sun_moon_path_view);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Zero elevation removes the toolbar's shadow over the content below it.
		toolbar.setElevation(0);
		setSupportActionBar(toolbar);

		ActionBar mActionBar =
			Objects.requireNonNull(getSupportActionBar());
		mActionBar.setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.sun_moon_view));

		/* --------------------------------------------------------------------------------------------------------------------
		 * Set Ads
		 * -------------------------------------------------------------------------------------------------------------------- */
		mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		adView = (AdView) findViewById(R.id.bannerAdView);
		TextView scrollingText = (TextView) findViewById(R.id.scrolling_text);
		adManager.setup(this, mainLayout, adView, scrollingText);
		finishSetup();

		/* --------------------------------------------------------------------------------------------------------------------
		 * Set the displays
		 * -------------------------------------------------------------------------------------------------------------------- */
		latitudeText = (TextView) findViewById(R.id.tv_lati);
		longitudeText = (TextView) findViewById(R.id.tv_longi);
		locationText = (TextView) findViewById(R.id.tv_loc);

		latitudeProgress = (ProgressBar) findViewById(R.id.progress_lati);
		latitudeProgress.setVisibility(View.VISIBLE);
		longitudeProgress = (ProgressBar) findViewById(R.id.progress_longi);
		longitudeProgress.setVisibility(View.VISIBLE);

		/* --------------------------------------------------------------------------------------------------------------------
		 * Initialize location manager and check location permissions
		 * -------------------------------------------------------------------------------------------------------------------- */

		locationManager = (LocationManager) SunMoonPathActivity.this.getSystemService(Context.LOCATION_SERVICE);
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Only fine location is requested, and onRequestPermissionsResult accepts fine or
			// coarse location.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 67);
			final View parentLayout = findViewById(android.R.id.content);
			TypedValue textColorPrimary = new TypedValue();
			getTheme().resolveAttribute(R
					.attr.text_color_primary,
				textColorPrimary, true);
			int textColorPrimaryId = textColorPrimary.resourceId;
			int textColorPrimaryColor = ContextCompat
				.getColor(this,
					textColorPrimaryId);
			// Duration 0 is Snackbar.LENGTH_LONG in the Material library.
			final Snackbar snackbar = Snackbar
				.make(parentLayout, R.string.required_location_services, 0);

			// The listener gets the snackbar itself and index 0; the provider-warning snackbar
			// below uses index 1 to select a different action.
			snackbar.setAction(getResources().getString(R.string.allow), new SnackbarActionListener(this, snackbar, 0));
			snackbar.setActionTextColor(textColorPrimaryColor);
			snackbar.show();
			// Returning here skips location requests. If permission is later granted,
			// onRequestPermissionsResult restarts the activity and this check passes on the next
			// onCreate.
			return;
		}

		// getSystemService may return null, in which case no updates are requested and no warning
		// is shown.
		if(locationManager != null) {

			// GPS is chosen only when fine location is granted and the GPS provider is enabled;
			// with only coarse permission, control falls through to the network check.
			if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// A minimum time of 0 ms and distance of 0 m ask for every fix the provider
				// produces.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);

			} else if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && isNetworkEnabled()) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, locationListener);

			} else {
				// The passive provider delivers only fixes that other requesters cause, so the
				// indefinite snackbar (duration -2, LENGTH_INDEFINITE) stays up to ask for GPS or
				// network.
				locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0.0f, locationListener);
				final View parentLayout = findViewById(android.R.id.content);
				TypedValue textColorPrimary = new TypedValue();
				getTheme().resolveAttribute(R
						.attr.text_color_primary,
					textColorPrimary, true);
				int textColorPrimaryId = textColorPrimary.resourceId;
				int textColorPrimaryColor = ContextCompat
					.getColor(this,
						textColorPrimaryId);
				final Snackbar snackbar = Snackbar
					.make(parentLayout, R.string.gps_network_required, -2);

				snackbar.setAction(getResources().getString(R.string.enable_gps), new SnackbarActionListener(this, snackbar, 1));
				snackbar.setActionTextColor(textColorPrimaryColor);
				snackbar.show();
			}

		}
	}

	@Override
	protected final void onDestroy() {
		// The null check matches onCreate, which only requests updates when the manager exists.
		if(locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rather than adapting in place, the activity finishes and starts again with the same
		// intent; onDestroy removes the location listener and the new onCreate registers it again.
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		// The request code and grantResults are not read. The current fine or coarse location state
		// decides the outcome: the screen restarts with a fade if either is granted, otherwise the
		// user is sent to MainActivity with a toast.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// Finishing before starting the new instance replaces this screen, and the fade
			// transition softens the switch.
			Intent intent = new Intent(this, SunMoonPathActivity.class);
			finish();
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} else {
			// Without either permission the user is sent to MainActivity and this screen is
			// finished.
			Intent intent = new Intent(this, MainActivity.class);
			finish();
			startActivity(intent);
			Toast.makeText(this, R.string.app_required_location_permission, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Applies the app's shared display settings; onCreate calls it right after the banner loader
	 * is set up.
	 */
	public final void finishSetup() {
		app.data.AppHelpers.applyDisplaySettings(this);
	}

	/**
	 * True when there is an active network and it is connected.
	 */
	public final boolean isNetworkEnabled() {
		android.net.ConnectivityManager manager = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which makes this
		// method return false.
		android.net.NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
