/*
 * Shows three purchase plans (three months, one year, lifetime) with their prices and lets the
 * user buy or restore them. onCreate binds the views, starts three BillingHelper instances tagged
 * 1, 0 and 2 through three different connection methods, and fills prices from the static
 * BillingPrices strings. It then reads the three ownership flags from ThemeStore and shows, hides
 * or greys each plan's status, restore link and price to match. Clicks go through integer tags to
 * PlanClickListener for buying, RestoreClickListener for restoring and BillingClickListener for
 * the links and inactive restore labels. The static isRelaunching flag is set to false in
 * onCreate, onStart, onResume, onStop, onDestroy and onBackPressed, and onResume also resumes all
 * three helpers.
 */
package com.cydelor.minitools.Billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.cydelor.minitools.R;
import com.cydelor.minitools.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import appearance.ThemeApplier;

import j4.BillingPrices;
import j4.ScreenHelper;
import j4.ThemeStore;
import j4.TransitionHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import l9.BillingClickListener;
import l9.BillingHelper;
import l9.PlanClickListener;
import l9.RestoreClickListener;

public class BillingActivity extends AppCompatActivity {

	/**
	 * Static, so one value is shared by every instance and reachable from other classes; this
	 * class itself only ever writes false to it.
	 */
	public static boolean isRelaunching = false;

	// Billing
	public BillingHelper billingClientHelper, purchaseHelper, subscriptionHelper;
	/**
	 * Read once in onCreate from ThemeStore; they decide the whole status layout and are not read
	 * again on resume.
	 */
	public boolean has3MonthsSubscription, has1YearSubscription, hasLifetimeSubscription;

	// Locale
	public ThemeApplier localeHelper = new ThemeApplier();

	// Toolbar
	public Toolbar toolbar;

	// Card Views
	public CardView plan3MonthsCard, planYearlyCard, planLifetimeCard;


	/**
	 * priceMonthly1 holds the per-month cost of the 3-month plan and priceMonthly2 that of the
	 * yearly plan; the lifetime plan has no per-month view.
	 */
	public TextView price3Months, priceMonthly1, priceYearly, priceMonthly2, priceLifetime,
			privacyPolicyLink, termsServiceLink, manageSubscriptionLink, howToUnsubscribeLink;
	/**
	 * There is no inactive status view for the lifetime plan, only an active one.
	 */
	public TextView status3MonthsActive, status1YearActive, statusLifetimeActive,
			status3MonthsInactive, status1YearInactive;

	// Restore Key Views
	public LinearLayout restoreKeyLayout;
	public TextView restore3MonthsLink, restore1YearLink,
			restoreLifetimeLink, restore3MonthsInactive, restore1YearInactive,
			restoreLifetimeInactive;

	// Restore Key Progress Bar
	public ProgressBar restore3MonthsProgress, restore1YearProgress, restoreLifetimeProgress;

	// LinearLayouts
	public LinearLayout subscriptionPlansLayout, tvLayout, linksLayout;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		localeHelper.apply(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billing);

		toolbar = (Toolbar) findViewById(R.id.toolbar_main);

		// Subscriptions Card Price TextViews
		price3Months = (TextView) findViewById(R.id.price_3months);
		priceMonthly1 = (TextView) findViewById(R.id.price_monthly1);
		priceYearly = (TextView) findViewById(R.id.price_yearly);
		priceMonthly2 = (TextView) findViewById(R.id.price_monthly2);
		priceLifetime = (TextView) findViewById(R.id.price_lifetime);

		// Card Views
		plan3MonthsCard = (CardView) findViewById(R.id.plan_3months);
		planYearlyCard = (CardView) findViewById(R.id.plan_yearly);
		planLifetimeCard = (CardView) findViewById(R.id.plan_lifetime);

		// Card Views Status
		subscriptionPlansLayout = (LinearLayout) findViewById(R.id.ll_subs_plans);
		tvLayout = (LinearLayout) findViewById(R.id.ll_tvs);
		status3MonthsActive = (TextView) findViewById(R.id.tv_3months_status_active);
		status1YearActive = (TextView) findViewById(R.id.tv_1year_status_active);
		statusLifetimeActive = (TextView) findViewById(R.id.tv_lifetime_status_active);
		status3MonthsInactive = (TextView) findViewById(R.id.tv_3months_status_inactive);
		status1YearInactive = (TextView) findViewById(R.id.tv_1year_status_inactive);

		// Links
		privacyPolicyLink = (TextView) findViewById(R.id.tv_privacy_policy);
		termsServiceLink = (TextView) findViewById(R.id.tv_terms_service);
		manageSubscriptionLink = (TextView) findViewById(R.id.tv_manage_subscription);
		howToUnsubscribeLink = (TextView) findViewById(R.id.tv_how_to_unsubscribe);

		linksLayout = (LinearLayout) findViewById(R.id.ll_links);

		// Restore Key Views
		restoreKeyLayout = (LinearLayout) findViewById(R.id.ll_restore_key);
		restore3MonthsLink = (TextView) findViewById(R.id.restore_3months_subs);
		restore1YearLink = (TextView) findViewById(R.id.restore_1year_subs);
		restoreLifetimeLink = (TextView) findViewById(R.id.restore_lifetime);

		restore3MonthsProgress = (ProgressBar) findViewById(R.id.restore_3months_subs_progress);
		restore1YearProgress = (ProgressBar) findViewById(R.id.restore_1year_subs_progress);
		restoreLifetimeProgress = (ProgressBar) findViewById(R.id.restore_lifetime_progress);

		restore3MonthsInactive = (TextView) findViewById(R.id.restore_3months_subs_inactive);
		restore1YearInactive = (TextView) findViewById(R.id.restore_1year_subs_inactive);
		restoreLifetimeInactive = (TextView) findViewById(R.id.restore_lifetime_inactive);

		// Toolbar
		toolbar.setTitle(R.string.billing);
		setSupportActionBar(toolbar);

		// Setting up Transition
		TransitionHelper.animateView(subscriptionPlansLayout, 300);
		TransitionHelper.animateView(planLifetimeCard, 600);
		TransitionHelper.animateView(tvLayout, 900);
		TransitionHelper.animateView(linksLayout, 1200);
		TransitionHelper.animateView(restoreKeyLayout, 1500);

		/// Links Onclick Listeners
		privacyPolicyLink.setOnClickListener(new BillingClickListener(this, 3));
		termsServiceLink.setOnClickListener(new BillingClickListener(this, 4));
		manageSubscriptionLink.setOnClickListener(new BillingClickListener(this, 5));
		howToUnsubscribeLink.setOnClickListener(new BillingClickListener(this, 6));


		// Setting Orientation
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		if (width < height) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Fullscreen hides the status bar while this screen is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Portrait only when the screen is not large and the portrait_only boolean resource is
		// true; otherwise landscape.
		if (!ScreenHelper.isLargeScreen(BillingActivity.this)
				&& getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Getting Subscription Status
		has3MonthsSubscription = ThemeStore.hasThreeMonthsSubscription(BillingActivity.this);
		has1YearSubscription = ThemeStore.hasYearlySubscription(BillingActivity.this);
		hasLifetimeSubscription = ThemeStore.hasLifetimeSubscription(BillingActivity.this);

		// Billing Code /////////////////////////////////////////////
		isRelaunching = false;
		// Each helper is built and connected here before onResume, which runs after onCreate,
		// calls its resume method.
		billingClientHelper = new BillingHelper(this, BillingActivity.this, 1);
		purchaseHelper = new BillingHelper(this, BillingActivity.this, 0);
		subscriptionHelper = new BillingHelper(this, BillingActivity.this, 2);
		// Start connection for billing client
		billingClientHelper.startBillingClientConnection();
		purchaseHelper.startPurchaseConnection();
		subscriptionHelper.startSubscriptionConnection();

		// Any exception while formatting, such as a price string parseFloat cannot read, replaces
		// all five price views with a dash, including any already filled, and shows a slow-network
		// toast.
		try {
			// Price
			String subsPrice1 = BillingPrices.threeMonthsPrice;  // New: 3months
			String subsPrice2 = BillingPrices.yearlyPrice;
			String subsPrice3 = BillingPrices.lifetimePrice;

			showPrice(subsPrice1, price3Months, priceMonthly1, 3);
			showPrice(subsPrice2, priceYearly, priceMonthly2, 12);
			// The lifetime price is shown as is, with no per-month split.
			priceLifetime.setText(subsPrice3);

		} catch (Exception ex) {
			price3Months.setText("-");
			priceMonthly1.setText("-");
			priceYearly.setText("-");
			priceMonthly2.setText("-");
			priceLifetime.setText("-");
			Toast.makeText(BillingActivity.this,
					getString(R.string.network_might_be_having_slow_connectivity_issue),
					Toast.LENGTH_SHORT).show();
		}

		// Default state before the ownership checks: statuses GONE, restore links visible,
		// progress bars GONE, and inactive labels INVISIBLE so they keep their space.
		statusLifetimeActive.setVisibility(View.GONE);

		status1YearActive.setVisibility(View.GONE);
		status1YearInactive.setVisibility(View.GONE);

		status3MonthsActive.setVisibility(View.GONE);
		status3MonthsInactive.setVisibility(View.GONE);

		restore3MonthsLink.setVisibility(View.VISIBLE);
		restore1YearLink.setVisibility(View.VISIBLE);
		restoreLifetimeLink.setVisibility(View.VISIBLE);

		restore3MonthsProgress.setVisibility(View.GONE);
		restore1YearProgress.setVisibility(View.GONE);
		restoreLifetimeProgress.setVisibility(View.GONE);

		restore3MonthsInactive.setVisibility(View.INVISIBLE);
		restore1YearInactive.setVisibility(View.INVISIBLE);
		restoreLifetimeInactive.setVisibility(View.INVISIBLE);

		// Grey color
		int greyColor = getResources().getColor(R.color.darkGrey);

		// Lifetime ownership wins the else-if chain. For example, lifetime plus yearly but no
		// 3-month: all three prices turn grey, the 1-year and lifetime active statuses show, the
		// 3-month inactive status shows, and every restore link gives way to its inactive label.
		if (hasLifetimeSubscription) {
			priceLifetime.setTextColor(greyColor);
			priceYearly.setTextColor(greyColor);
			price3Months.setTextColor(greyColor);

			if (has3MonthsSubscription) {
				status3MonthsActive.setVisibility(View.VISIBLE);
				status3MonthsInactive.setVisibility(View.INVISIBLE);
			} else {
				status3MonthsActive.setVisibility(View.INVISIBLE);
				status3MonthsInactive.setVisibility(View.VISIBLE);
			}

			if (has1YearSubscription) {
				status1YearActive.setVisibility(View.VISIBLE);
				status1YearInactive.setVisibility(View.INVISIBLE);

			} else {
				status1YearActive.setVisibility(View.INVISIBLE);
				status1YearInactive.setVisibility(View.VISIBLE);
			}

			statusLifetimeActive.setVisibility(View.VISIBLE);

			restore3MonthsLink.setVisibility(View.INVISIBLE);
			restore3MonthsInactive.setVisibility(View.VISIBLE);

			restore1YearLink.setVisibility(View.INVISIBLE);
			restore1YearInactive.setVisibility(View.VISIBLE);

			restoreLifetimeLink.setVisibility(View.INVISIBLE);
			restoreLifetimeProgress.setVisibility(View.GONE);
			restore3MonthsProgress.setVisibility(View.GONE);
			restore1YearProgress.setVisibility(View.GONE);
			restoreLifetimeInactive.setVisibility(View.VISIBLE);
		} else if (has1YearSubscription) {
			priceYearly.setTextColor(greyColor);
			status3MonthsActive.setVisibility(View.INVISIBLE);
			status1YearActive.setVisibility(View.VISIBLE);

			restore1YearLink.setVisibility(View.INVISIBLE);
			restore1YearInactive.setVisibility(View.VISIBLE);
		} else if (has3MonthsSubscription) {
			price3Months.setTextColor(greyColor);
			status3MonthsActive.setVisibility(View.VISIBLE);
			status1YearActive.setVisibility(View.INVISIBLE);
			restore3MonthsLink.setVisibility(View.INVISIBLE);
			restore3MonthsInactive.setVisibility(View.VISIBLE);
		}


		// Both 3 months and 1 year subscriptions are active
		if (has3MonthsSubscription && has1YearSubscription && !hasLifetimeSubscription) {
			// The else-if chain above ran only its yearly branch for this combination, so this
			// also marks the 3-month plan as owned.
			price3Months.setTextColor(greyColor);
			priceYearly.setTextColor(greyColor);

			status3MonthsActive.setVisibility(View.VISIBLE);
			status3MonthsInactive.setVisibility(View.INVISIBLE);
			status1YearActive.setVisibility(View.VISIBLE);
			status1YearInactive.setVisibility(View.INVISIBLE);

			restore3MonthsLink.setVisibility(View.INVISIBLE);
			restore3MonthsInactive.setVisibility(View.VISIBLE);
			restore1YearLink.setVisibility(View.INVISIBLE);
			restore1YearInactive.setVisibility(View.VISIBLE);
			restore3MonthsProgress.setVisibility(View.GONE);
			restore1YearProgress.setVisibility(View.GONE);
		}

		// Billing Click Listeners //////////////////
		// On click card buy 3 months subscriptions
		plan3MonthsCard.setOnClickListener(new PlanClickListener(this, 0));
		// On click card buy 1 year subscriptions
		planYearlyCard.setOnClickListener(new PlanClickListener(this, 1));
		// On click card buy Lifetime subscriptions
		planLifetimeCard.setOnClickListener(new PlanClickListener(this, 2));

		// Restore tags 0, 1 and 2 follow the same plan order as the purchase cards: 3 months, 1
		// year, lifetime.
		restore3MonthsLink.setOnClickListener(new RestoreClickListener(this, 0));
		restore1YearLink.setOnClickListener(new RestoreClickListener(this, 1));
		restoreLifetimeLink.setOnClickListener(new RestoreClickListener(this, 2));

		restore3MonthsInactive.setOnClickListener(new BillingClickListener(this, 0));
		restore1YearInactive.setOnClickListener(new BillingClickListener(this, 1));
		restoreLifetimeInactive.setOnClickListener(new BillingClickListener(this, 2));
	}

	public final void showPrice(String subsPrice1, TextView subsPriceTextView1,
						   TextView perMonthPriceTextView1, int totalMonths) {
		subsPriceTextView1.setText(subsPrice1);

		// Commas become dots, then every character except digits and dots is dropped, so "$4,99"
		// becomes "4.99". A price with both a grouping comma and a decimal point, like 1,234.56,
		// becomes 1.234.56, and parseFloat throws, as it also does when no digits remain;
		// onCreate's catch turns that into dashes.
		String tempPrice1 = subsPrice1.replaceAll(",", ".");
		tempPrice1 = tempPrice1.replaceAll("[^0-9.]", "");
		float tempPrice1Float = Float.parseFloat(tempPrice1);

		// For example, 4.99 over 3 months is about 1.6633, which ##.## prints as 1.66; 29.99 over
		// 12 is about 2.4992, printed as 2.5 because optional trailing zeros are dropped.
		// DecimalFormat uses the default locale's symbols, so the decimal separator may be a
		// comma.
		double perMonthCostDouble = (double) tempPrice1Float / totalMonths;
		NumberFormat df = new DecimalFormat("##.##");
		String perMonthCostFormattedString = df.format(perMonthCostDouble);

		// The currency symbol comes from BillingPrices.currency and is put before the number,
		// followed by the localized word for month.
		String perMonthStr = BillingPrices.currency + " " + perMonthCostFormattedString
				+ " / " + getString(R.string.month);
		perMonthPriceTextView1.setText(perMonthStr);
		perMonthPriceTextView1.setVisibility(View.VISIBLE);
	}


	// Check network connectivity
	public static boolean isNetworkConnected(BillingActivity activity) {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which yields false
		// instead of an exception.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Shows the message, finishes this instance and starts a new BillingActivity, so onCreate runs
	 * again and re-reads prices and ownership flags.
	 */
	public static void restartWithMessage(BillingActivity billingActivity, String errorMessage) {
		// Show the error message to the user
		Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT).show();

		// Restart the activity
		Intent intent = new Intent(billingActivity, BillingActivity.class);
		billingActivity.finish();
		billingActivity.startActivity(intent);
		billingActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}


	/**
	 * opens specific url
	 */
	public final void openUrl(String url) {
		// startActivity throws ActivityNotFoundException if no installed app can view the URL.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}


	@Override
	public final void onBackPressed() {
		// Opens SplashActivity and finishes this screen in place of the default back behaviour;
		// super is not called.
		isRelaunching = false;

		Intent intent = new Intent(this, SplashActivity.class);
		startActivity(intent);
		finish();

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		isRelaunching = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		isRelaunching = false;
		// Runs each time the screen returns to the foreground, so all three billing helpers are
		// resumed again.
		subscriptionHelper.resumeSubscription();
		purchaseHelper.resumePurchase();
		billingClientHelper.resumeBillingClient();
	}

	@Override
	public final void onStart() {
		super.onStart();
		isRelaunching = false;
	}

	@Override
	public final void onStop() {
		super.onStop();
		isRelaunching = false;
	}
}
