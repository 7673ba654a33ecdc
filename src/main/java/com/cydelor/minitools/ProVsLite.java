/*
 * Shows the Pro versus Lite comparison and decides what to offer from two saved values: a
 * permanent unlock flag and a count of reward points. With the unlock set, the banner, the marquee
 * and both offer buttons are hidden and a premium message replaces the points line. Otherwise the
 * banner appears only when there are no points, the marquee runs and one rewarded ad is requested.
 * The load callback stores that ad in rewardedAd, which the watch button then shows; while it is
 * null, a not-ready dialog appears instead. Back, the up arrow and the buy button all finish this
 * screen.
 */
package com.cydelor.minitools;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.core.ActivityDelegate;
import app.listeners.DialogDismissListener2;
import app.listeners.IntentFactory;
import app.listeners.LiteRef;
import app.listeners.RewardedAdLoadCallback;
import support.AdBannerLoader;

/**
 * Compares the Lite and Pro versions. The buy button goes to the billing flow; the rewarded-ad
 * button shows a rewarded ad when one is loaded, and LiteRef stores the reward points it earns.
 */
public class ProVsLite extends AppCompatActivity {

    public ActivityDelegate delegate = new ActivityDelegate(3);
    /**
     * Name of the preferences file that holds the permanent unlock flag; the key inside it comes
     * from a string resource.
     */
    public String adsFreeUnlockPrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    /**
     * Set by RewardedAdLoadCallback when an ad has loaded; null while none is ready and after one
     * has been shown.
     */
    public RewardedAd rewardedAd;

    public Toolbar toolbar;
    public AdView bannerAdView;
    public TextView scrollingText, rewardPointsText;
    public Button buyProButton, watchAdButton;
    /**
     * Read once in onCreate; the layout choices made from it are not revisited while the screen is
     * open.
     */
    public boolean adsRemoved;

    /**
     * Requests one rewarded ad with the unit id from resources. The result arrives later through
     * RewardedAdLoadCallback, which is handed this screen so that it can fill rewardedAd.
     */
    public static void loadRewardedAd(ProVsLite lite) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(lite, lite.getString(R.string.rewarded_ad_id), adRequest, new RewardedAdLoadCallback(lite));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and before the layout is set.
        delegate.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_vs_lite);

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.pro_vs_lite);

        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);
        rewardPointsText = findViewById(R.id.reward_points_text);
        buyProButton = findViewById(R.id.buy_pro_button);
        watchAdButton = findViewById(R.id.watch_rewarded_ad_button);

        SharedPreferences pm = getSharedPreferences(adsFreeUnlockPrefsName, MODE_PRIVATE);
        // False when the flag was never saved, so a fresh install counts as not unlocked.
        adsRemoved = pm.getBoolean(getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        // Points live in a separate preferences file and default to 0 when none were earned.
        int rewardPoints = getRewardPoints();
        rewardPointsText.setText(getString(R.string.reward_points) + ": " + rewardPoints);

        // Same rule as the sibling screens: the unlock hides banner and marquee, reward points
        // hide the banner only.
        if (adsRemoved) {
            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
            buyProButton.setVisibility(View.GONE);
            watchAdButton.setVisibility(View.GONE);
            rewardPointsText.setText(R.string.you_are_already_a_premium_member);
        } else {
            if (rewardPoints > 0) {
                bannerAdView.setVisibility(View.GONE);
            } else {
                bannerAdView.setVisibility(View.VISIBLE);
                // The ads SDK is initialised here, only on the branch that requests a banner.
                MobileAds.initialize(this);
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }
            AdBannerLoader.startMarquee(scrollingText);
            // Requested as the screen opens so that an ad may be ready by the time the button is
            // tapped; when ads are removed, nothing is requested and the button is hidden.
            loadRewardedAd(this);
        }

        buyProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished after the billing screen starts, so it is not left
                // underneath it.
                startActivity(new Intent(ProVsLite.this, SetupBillingProcess.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAd();
            }
        });
    }

    public int getRewardPoints() {
        SharedPreferences sh = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
        return sh.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
    }

    /**
     * Shows the loaded rewarded ad; LiteRef is told when the reward is earned. With no ad loaded,
     * a dialog says so.
     */
    public void showRewardedAd() {
        // Null until the load callback has delivered an ad, and again after one has been shown.
        if (rewardedAd != null) {
            rewardedAd.show(this, new LiteRef(this));
            return;
        }
        // Inflated with no parent because the dialog takes the view as its content; the okay
        // button is given the dialog so that it can close it.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.rewarded_ad_not_ready_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogLayout).create();
        Button okayButton = dialogLayout.findViewById(R.id.button_okay);
        okayButton.setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to MainActivity with the screens above it cleared, not to whichever
        // screen opened this one.
        Intent intent = new Intent(ProVsLite.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        // This screen is the way to remove ads, so its own entry is hidden.
        menu.findItem(R.id.remove_ads).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow behaves exactly like Back.
            onBackPressed();
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsPrefActivity.class));
            return true;
        } else if (id == R.id.send_feedback) {
            startActivity(new Intent(this, ContactusActivity.class));
            return true;
        } else if (id == R.id.bug_found) {
            startActivity(new Intent(this, BugReportForm.class));
            return true;
        } else if (id == R.id.action_share1) {
            Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            // The shared text is the app's message followed by its store link, built from the
            // package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
            return true;
        } else if (id == R.id.action_check_for_updates) {
            ToolScreenActivity.openStorePage(this);
            return true;
        }
        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
