/*
 * Each concrete screen passes its layout and title to the constructor, and onCreate finds the
 * toolbar, banner and marquee by shared ids, so every layout used here must contain them. The ad
 * decision reads two preference files: the permanent unlock flag through isAdsFree, and a reward
 * point count. The interstitial loaded in onCreate is used up by onBackPressed, which the
 * toolbar's home item also calls. For image screens, pickImage starts a request whose result goes
 * through onActivityResult and readPickedImage to the overridable onImagePicked. copyToClipboard
 * and shareText label their output with the screen title.
 */
package com.cydelor.minitools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import app.listeners.IntentFactory;
import support.AdBannerLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the tool screens share with their sibling screens: theme, toolbar with back arrow, banner
 * and marquee unless the ad-free unlock or reward points hide them, the display settings, the
 * options menu, and back to MainActivity (through a loaded interstitial when ads are allowed).
 */
public abstract class ToolScreenActivity extends AppCompatActivity {

    public ActivityDelegate themeDelegate = new ActivityDelegate(3);
    /**
     * Name of the preferences file holding the permanent unlock flag that isAdsFree reads.
     */
    public String adsFreePrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public final int layoutId;
    public final int titleId;
    public Toolbar toolbar;
    public AdView bannerAdView;
    public TextView scrollingText;
    /**
     * Set by the load callback in onCreate; null before loading, after a failed load, and once
     * onBackPressed has shown it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Request code that ties the chooser started in pickImage to its result in onActivityResult.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    /**
     * Upper bound in pixels for the longer side of a decoded picked image, enforced in
     * readPickedImage.
     */
    public static final int MAX_IMAGE_SIDE = 2048;

    public ToolScreenActivity(int layoutId, int titleId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
    }

    public boolean isAdsFree() {
        SharedPreferences prefs = getSharedPreferences(adsFreePrefsName, MODE_PRIVATE);
        // A missing file or key reads as false, so ads stay on until the unlock has been stored.
        return prefs.getBoolean(getString(R.string.minitools_pref_permanent_remove_ads_key), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets on the activity is in
        // place before the layout is inflated.
        themeDelegate.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first; otherwise getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(titleId));
        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        SharedPreferences rewardPrefs = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, which leads to the full ad branch below.
        int rewardPoints = rewardPrefs.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        // The permanent unlock hides the banner and the marquee; reward points hide the banner only.
        if (isAdsFree()) {
            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else if (rewardPoints > 0) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            // The completion callback does nothing, and the banner and interstitial requests below
            // go out without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            // The same AdRequest is reused; the callback only stores or clears the ad for
            // onBackPressed.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            });
            AdBannerLoader.startMarquee(scrollingText);
            // Moves the marquee to the top of its parent's drawing order, so sibling views do not
            // cover it.
            scrollingText.bringToFront();
        }

        // Runs on every screen, whatever the ad state.
        AppHelpers.applyDisplaySettings(this);
        // Full screen here also lets the window extend past the screen decorations and hides the
        // action bar.
        if (AppHelpers.isFullScreenEnabled(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getSupportActionBar().hide();
        }
    }

    /**
     * Online with a loaded interstitial (and ads allowed), the ad is shown once and the screen
     * stays; otherwise back returns to MainActivity.
     */
    @Override
    public void onBackPressed() {
        // All three checks must hold; isAdsFree is read again here, so an unlock stored after
        // onCreate already prevents the ad.
        if (!isAdsFree() && interstitialAd != null && isOnline()) {
            interstitialAd.show(this);
            // Cleared after showing, so the next back press navigates instead of showing the same
            // ad again.
            interstitialAd = null;
            return;
        }
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it removed
        // and comes to the front; finish then closes this screen.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The sensor screens' dialog for a missing sensor: go to home (back to MainActivity) or
     * cancel (stay on the screen).
     */
    public void showSensorNotFoundDialog(int messageId) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
        dialog.setTitle(getString(R.string.sensor_not_found));
        dialog.setMessage(getString(messageId));
        // Not cancelable, so back presses and outside touches leave it open, and only the two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.go_to_home), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
                startActivity(new Intent(ToolScreenActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Cancel only closes the dialog and leaves the screen as it was.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Button handler of the screens that read an image: the picked image comes back in
     * onActivityResult with PICK_IMAGE_REQUEST and, once read, goes to onImagePicked.
     */
    public void pickImage(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            // The chooser wraps the image request; when no app can handle it, the
            // ActivityNotFoundException ends in a toast rather than a crash.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_an_image)), PICK_IMAGE_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the picked image, halving its size until the longer side is at most MAX_IMAGE_SIDE
     * pixels. Returns null (with a toast) when it cannot be read.
     */
    public Bitmap readPickedImage(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, not the pixels, so the sample size is
            // chosen before memory is spent on the image.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: for a 5000x3000 image, 5000/1 and 5000/2=2500 exceed 2048, while
            // 5000/4=1250 does not, so the loop stops at 4 and about 1250x750 is decoded. If the
            // bounds pass failed, outWidth and outHeight are -1 and the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            // A second stream is opened because the bounds pass consumed and closed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // A null bitmap, like a caught exception, falls through to the toast and the null
            // result.
            if (bitmap != null) {
                return bitmap;
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result for another request code, or a result without a Uri is
        // ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = readPickedImage(data.getData());
            if (bitmap != null) {
                // Only a readable image reaches the screen; otherwise readPickedImage has already
                // shown its toast.
                onImagePicked(bitmap);
            }
        }
    }

    /**
     * What a screen that reads images does with a picked image that could be read.
     */
    public void onImagePicked(Bitmap bitmap) {
    }

    public void copyToClipboard(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the screen's title.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(titleId), text));
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    public void shareText(CharSequence text) {
        Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
        // toString drops any styling spans, so only plain text goes into the share extra.
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(sendIntent, getString(titleId)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        // The remove-ads entry is hidden once the permanent unlock is stored.
        menu.findItem(R.id.remove_ads).setVisible(!isAdsFree());
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar arrow takes the same path as the back key, interstitial included.
            onBackPressed();
        } else if (id == R.id.remove_ads) {
            Intent intent = new Intent(this, SetupBillingProcess.class);
            // This screen is finished before the billing screen starts, so back from there does
            // not return here.
            finish();
            startActivity(intent);
        } else if (id == R.id.action_share1) {
            Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
        } else if (id == R.id.send_feedback) {
            startActivity(new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else if (id == R.id.bug_found) {
            startActivity(new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else if (id == R.id.action_check_for_updates) {
            openStorePage(this);
        }
        // Every item, matched or not, is reported as handled.
        return true;
    }

    /** The store app first; without one, the web page of the same package. */
    public static void openStorePage(Activity activity) {
        try {
            // The market: scheme reaches an installed store app; without one, startActivity throws
            // and the web page for the same package opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
