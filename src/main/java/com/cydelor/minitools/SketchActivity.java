/*
 * Lets the user pick an image, render it through one of eleven tab-selected filters at a strength
 * set on a slider, and share the result as a PNG. onCreate wires the views, ads and display
 * settings, renders the layout's starting image at full strength, and connects the tabs, slider,
 * load, share and restart buttons. sketcher, filterIndex and resultBitmap are shared state: each
 * render reads filterIndex, and its output lands in resultBitmap, which share compresses. Loading
 * runs through a permission check, openImagePicker and onActivityResult, which scales the pick and
 * replaces sketcher. Back press may show a loaded interstitial before returning to MainActivity.
 */
package com.cydelor.minitools;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.data.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.ActivityDelegate;

import app.listeners.IntentFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;


import soup.neumorphism.NeumorphCardView;

public class SketchActivity extends AppCompatActivity {
    public NeumorphCardView shareButton;
    public NeumorphCardView loadButton;
    public NeumorphCardView restartButton;
    public ImageView sourceImage;
    public ImageView targetImage;
    /**
     * The bitmap that share writes out; after every render it holds the latest rendered output.
     */
    public Bitmap resultBitmap;
    /**
     * Starts as the layout's drawable for source_image; after tab or slider renders it is
     * reassigned to target_image's drawable.
     */
    public BitmapDrawable sourceDrawable;

    /**
     * Position of the selected tab, passed to sketcher.render as the filter selector; 0 until a
     * tab is selected, so the first tab's filter is used at start.
     */
    public int filterIndex;
    public Sketcher sketcher;
    public FileOutputStream outputStream;
    public File shareDir;
    public String folderName;
    public String fileName;

    /**
     * Set in onCreate from the permanent unlock preference; back press and the options menu read
     * it.
     */
    public boolean adsRemoved;
    public String adsUnlockPrefKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";


    /**
     * Used both as the seek bar's maximum and as the strength each reset render uses, so a reset
     * always puts the thumb at the far end.
     */
    public int progressValue = 100;

    public LinearLayout mainLayout;
    public AdView bannerAd;
    /**
     * Set by the load callback, cleared on a failed load and again after it is shown once.
     */
    public InterstitialAd interstitialAd;
    public TextView scrollingText;
    public ActivityDelegate lifecycleHelper = new ActivityDelegate(3);
    public static final int initialTab = 0;

    // initialise the appcompat delegate class and set the widget flag
    static {
        int defaultMode = AppCompatDelegate.p;
        VectorEnabledTintResources.a = true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // 1219 is the request code openImagePicker uses.
        if (requestCode == 1219) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        resultBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                        Bitmap bitmap;
                        // Images with a side over 720 get their longer side cut to 720: 1080x720
                        // becomes 720x480. Smaller images are passed their own longer side, so a
                        // 600x400 pick stays 600x400.
                        if((resultBitmap.getWidth()>720) || resultBitmap.getHeight()>720){
                            bitmap = scaleBitmap(resultBitmap, 720);
                        }
                            else if (resultBitmap.getWidth() / (float) resultBitmap.getHeight() >= 1) {
                            bitmap = scaleBitmap(resultBitmap, resultBitmap.getWidth());
                        } else {
                            bitmap = scaleBitmap(resultBitmap, resultBitmap.getHeight());
                        }
                        resultBitmap = bitmap;
                        sourceImage.setImageBitmap(resultBitmap);
                        targetImage.setImageBitmap(resultBitmap);
                        // Every picked image gets a new Sketcher, rendered with the current tab's
                        // filterIndex at the slider's progress.
                        Sketcher.Source source=new Sketcher.Source(this,resultBitmap);
                        sketcher = new Sketcher(source, null);
                        // Renders with the seek bar's current progress, which a new pick does not
                        // reset.
                        bitmap = sketcher.render(filterIndex,((SeekBar) findViewById(R.id.simpleSeekBar)).getProgress());
                        targetImage.setImageBitmap(bitmap);
                        resultBitmap = bitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this,getResources().getString(R.string.canceled),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With ads removed, back goes straight to MainActivity; otherwise a loaded interstitial is
        // shown first when the device reports a connected network.
        Intent i;
        if(adsRemoved)
            i = new Intent(this, MainActivity.class);
        else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, which counts as
            // not connected.
            @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = networkInfo != null && networkInfo.isConnected();
            if(connected) {
                if (interstitialAd != null) {
                    interstitialAd.show(SketchActivity.this);
                    // Cleared so the next back press skips the ad and navigates; this press
                    // returns without leaving the activity.
                    interstitialAd = null;
                    return;
                }
            }
            i = new Intent(this, MainActivity.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task
        // instead of stacking a new one.
        startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sketch_activity);
        final Toolbar mainToolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(mainToolbar);
        final androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        Objects.requireNonNull(bar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sketch_image);

        mainLayout = findViewById(R.id.ll_main);
        bannerAd = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        int pointsOptedForAD_FREE = preferences.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        // The assignment inside the condition stores the unlock flag in adsRemoved. Unlocked hides
        // banner and scrolling text; positive reward points hide only the banner; otherwise
        // banner, interstitial and marquee are all set up.
        if (adsRemoved = getSharedPreferences(adsUnlockPrefKey, Context.MODE_PRIVATE)
                .getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false))
        {
            // Hide the ads
            bannerAd.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        }
        else if (pointsOptedForAD_FREE > 0) {
            // In this branch no interstitial is loaded, so interstitialAd stays null and back
            // press navigates directly.
            bannerAd.setVisibility(View.GONE);
        }
        else {
            // Show the ads
            bannerAd.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(final InitializationStatus initializationStatus) {
                }
            });
            AdRequest.Builder builder = new AdRequest.Builder();
            // The same request object is used for both the banner and the interstitial load.
            AdRequest adRequest = new AdRequest(builder);
            bannerAd.loadAd(adRequest);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void c(final LoadAdError loadAdError) {
                }

                @Override
                public void b() {
                }

                @Override
                public void a() {
                }

                @Override
                public void f() {
                }

                @Override
                public void e() {
                    // Copies the banner's current height into the bottom margin of the params
                    // object captured above, changing it in place.
                    marginLayoutParams.bottomMargin = bannerAd.getHeight();
                }
            });

            // On failure the field is cleared; on success the loaded ad is stored for
            // onBackPressed to show.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void a(final LoadAdError loadAdError) {
                    // Handle the error
                    interstitialAd = null;
                }
                @Override
                public void b(Object ad) {
                    interstitialAd = (InterstitialAd) ad;
                }
            } );

            // Start the Scrolling Text
            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();
            scrollingText.setText(R.string.scrolling_text);
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            // A marquee only scrolls while the TextView is selected, so setSelected(true) is what
            // starts it.
            scrollingText.setMarqueeRepeatLimit(1000);
            scrollingText.setSelected(true);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Rotation disabled locks to portrait, then switches to landscape when the portrait_only
        // resource is false; rotation enabled follows the full sensor.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Full-screen setting combines immersive sticky flags with a no-limits window layout and
        // hides the action bar.
        if (AppHelpers.isFullScreenEnabled(this)){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide(); // hide Action bar
        }

        loadButton = findViewById(R.id.button_loadimage);
        shareButton = findViewById(R.id.button_share);
        restartButton = findViewById(R.id.button_restart);

        sourceImage = findViewById(R.id.source_image);
        // The layout must give source_image a BitmapDrawable, or this cast fails. Its bitmap is
        // the starting image, whose rendering share sends before anything is loaded.
        sourceDrawable = (BitmapDrawable) sourceImage.getDrawable();
        targetImage = findViewById(R.id.target_image);
        // The layout's own image is the starting source, so the tabs, slider and share work before
        // anything is loaded.
        resultBitmap = sourceDrawable.getBitmap();
        sourceImage.setImageBitmap(resultBitmap);
        targetImage.setImageBitmap(resultBitmap);
        Sketcher.Source source=new Sketcher.Source(this,resultBitmap);
        sketcher = new Sketcher(source, null);
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android M and later without read storage permission, the request is made with
                // code 137 and the picker waits for onRequestPermissionsResult; older versions
                // open it directly.
                boolean pGranted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (androidx.core.app.ActivityCompat.checkSelfPermission(SketchActivity.this, "android.permission.READ_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED){
                        pGranted = false;
                        androidx.core.app.ActivityCompat.requestPermissions(SketchActivity.this,new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 137);
                    }
                }
                if(pGranted){
                    openImagePicker();
                }
            }
        });

        final SeekBar simpleSeekBar = findViewById(R.id.simpleSeekBar);
        final ProgressBar pb = findViewById(R.id.pb);
        final TextView tv = findViewById(R.id.tv_pb);

        // Label, maximum and progress all start at 100, and the first render uses filter 0 at that
        // strength.
        tv.setText(String.format("%d %%",progressValue));
        simpleSeekBar.setMax(progressValue); // 100 maximum value for the seek bar
        simpleSeekBar.setProgress(progressValue);
        Bitmap bitmap = sketcher.render(filterIndex, progressValue);
        targetImage.setImageBitmap(bitmap);
        resultBitmap = bitmap;

        final TabLayout tabHost=findViewById(R.id.tabLayout);
        TabLayout.Tab tab=tabHost.newTab();
        tab.setText(R.string.original_to_gray);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.original_to_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.original_to_colored_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.original_to_soft_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.original_to_soft_color_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.original_to_negative);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.gray_to_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.gray_to_colored_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.gray_to_soft_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.gray_to_soft_color_sketch);
        tabHost.addTab(tab);
        tab=tabHost.newTab();
        tab.setText(R.string.sketch_to_color_sketch);
        tabHost.addTab(tab);

        // on tab selection: reset the seek bar and render the selected filter
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the order the tabs were added above, 0 to 10, and select
                // the filter directly.
                filterIndex = tabHost.getSelectedTabPosition();
                tv.setText(String.format("%d %%", progressValue));
                simpleSeekBar.setMax(progressValue);
                simpleSeekBar.setProgress(progressValue);
                targetImage.setImageBitmap(sketcher.render(filterIndex, progressValue));
                // setImageBitmap wraps the bitmap in a BitmapDrawable, so reading it back gives
                // the rendered bitmap for resultBitmap.
                sourceDrawable = (BitmapDrawable) targetImage.getDrawable();
                resultBitmap = sourceDrawable.getBitmap();
            }

        };
        // Adds the listener once, guarded against a duplicate entry.
        if (!tabHost.V.contains(onTabSelectedListener)) {
            tabHost.V.add(onTabSelectedListener);
        }

        // Initialize a new SeekBar change listener
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb live; rendering waits for the touch to end, so one
                // drag gives one render.
                tv.setText(String.format("%d %%",seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The progress bar shows only while the thumb is held.
                pb.setVisibility(ProgressBar.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                pb.setVisibility(ProgressBar.INVISIBLE);
                targetImage.setImageBitmap(sketcher.render(filterIndex, seekBar.getProgress()));
                int sProgress = seekBar.getProgress();

                sourceDrawable = (BitmapDrawable) targetImage.getDrawable();
                resultBitmap = sourceDrawable.getBitmap();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bitmap there is nothing to write, so share stops with a toast.
                if (resultBitmap == null) {
                    Toast.makeText(SketchActivity.this, R.string.no_image_found,Toast.LENGTH_SHORT).show();
                    return;
                }
                fileName = getResources().getString(R.string.converted_image) + ".png";
                folderName = getResources().getString(R.string.minitools_imagefolder);

                try {
                    // The PNG always goes to the same name in a cache subfolder, overwriting the
                    // previous share; a directory that cannot be made surfaces as an IOException
                    // from the stream.
                    shareDir = new File(getCacheDir(), folderName);
                    shareDir.mkdirs();
                    outputStream = new FileOutputStream(shareDir + "/" + fileName);
                    // PNG is lossless, so the quality value 100 has no effect; a false return is
                    // turned into an IOException to reach the same error path after the stream is
                    // closed.
                    boolean written = resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    if (!written) throw new IOException("PNG not written");
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(SketchActivity.this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                File file1 = new File(getCacheDir(), folderName);
                // getUriForFile throws IllegalArgumentException unless the authority matches a
                // provider declared by the app whose paths cover this cache folder.
                @SuppressLint("DefaultLocale") Uri fileuri = FileProvider.getUriForFile(SketchActivity.this, "com.cydelor.minitools.fileprovider", new File(file1, fileName));

                if (fileuri != null) {
                    final Intent sharingIntent = IntentFactory.createActionIntent(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.converted_image_text_share1)
                            + "\n"
                            + getString(R.string.converted_image_text_share2));
                    sharingIntent.setType("image/*");
                    // The read grant lets the receiving app open the content URI.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.setDataAndType(fileuri, getContentResolver().getType(fileuri));
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, fileuri);

                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_converted_image)));
                }
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate builds a new instance, so onCreate runs again and filterIndex and
                // sketcher start over from the layout's image.
                recreate(); // restart the current activity
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        MenuItem item = menu.findItem(R.id.remove_ads);
        // The remove-ads entry is hidden once the permanent unlock is stored.
        if(adsRemoved)
        {
            item.setVisible(false);
        }
        else
        {
            item.setVisible(true);
        }
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed, so it gets the same interstitial handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if(item.getItemId() == R.id.remove_ads)
        {
            // This activity is finished before the billing screen starts; this branch and the
            // update branch fall through to the final return.
            final Intent billing_Intent = new Intent(SketchActivity.this, SetupBillingProcess.class);
            finish();
            startActivity(billing_Intent);
        }
        else if(item.getItemId() == R.id.action_share1)
        {
            // The shared text ends with the store listing address built from this package name.
            final Intent intent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id="
                    + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
            return true;
        } else if(item.getItemId() == R.id.send_feedback)
        {
            final Intent i = new Intent(this, ContactusActivity.class);
            // The activity finishes after starting the feedback screen, so back from there does
            // not return here.
            startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        } else if(item.getItemId() == R.id.action_settings)
        {
            final Intent i = new Intent(this, SettingsPrefActivity.class);
            startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        } else if(item.getItemId() == R.id.bug_found)
        {

            final Intent i = new Intent(this, BugReportForm.class);
            // CLEAR_TASK with NEW_TASK clears the whole task before the bug report form starts.
            startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return true;
        } else if(item.getItemId() == R.id.action_check_for_updates)
        {
            try {
                // The market scheme is tried first; when no app handles it,
                // ActivityNotFoundException falls back to the web listing.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            catch (ActivityNotFoundException e)
            {
                final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
        // Every branch, including unknown items, reports the selection as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 137 is the request code used by the load button.
        if (i == 137) {
            // An empty result array comes from an interrupted request and is treated like a
            // denial: go to MainActivity, finish, and show the toast.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                Toast.makeText(SketchActivity.this, R.string.required_file_access_permission, Toast.LENGTH_SHORT).show();
            } else {
                openImagePicker();
            }
        }
    }

    public final void openImagePicker() {
        // onActivityResult matches this same 1219 code.
        int REQUEST_CODE_GALLERY = 1219;
        Intent openGalleryIntent = new Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(openGalleryIntent, getString(R.string.select_an_image)),REQUEST_CODE_GALLERY);
    }

    /**
     * Sets the longer side to requiredSize and keeps the aspect ratio, truncating the other side:
     * 1080x1920 gives ratio 0.5625, height 720, width (int)(720*0.5625)=405. A square takes the
     * else branch, giving requiredSize on both sides. A larger requiredSize scales up.
     */
    public Bitmap scaleBitmap(Bitmap bm, int requiredSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float ratio = width/(float)height;
        if(ratio > (float) 1) {
             width = requiredSize;
             height = (int) (requiredSize /ratio);
        } else {
              height = requiredSize;
              width = (int) (requiredSize *ratio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

}
