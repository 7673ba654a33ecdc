/*
 * Lets the user pick a gallery image, view it as a colour negative or in its original colours,
 * zoom it by pinching, and share the result as a PNG. onCreate sets up toolbar, ads, window
 * options and button listeners. Picking goes from the get-image button through the permission
 * check and openImagePicker to onActivityResult, which scales the picture into originalBitmap. The
 * convert and normal buttons always rebuild convertedBitmap from originalBitmap, and shareImage
 * sends convertedBitmap when set, else originalBitmap. The stored ad-free flag decides, in
 * onCreate, onBackPressed and the options menu, whether ads are loaded, shown or offered for
 * removal.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.core.ActivityDelegate;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;



import androidx.core.app.ActivityCompat;

import soup.neumorphism.NeumorphCardView;

public class ImageConverter extends AppCompatActivity {

    public static final int ZERO = 0;

    public ImageView previewImage;

    /**
     * originalBitmap is the scaled picked image, or the layout's placeholder at start;
     * convertedBitmap is the last negative or normal copy, and is reset to null whenever a new
     * image is picked.
     */
    public Bitmap originalBitmap;
    public Bitmap convertedBitmap;

    public LinearLayout moreViews;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Pinch state kept between onScale calls, clamped to 0.5..1; the view is drawn at 1 /
     * zoomScale, so the image shows at 1x to 2x.
     */
    public float zoomScale = 1f;

    public NeumorphCardView getImageButton;
    public NeumorphCardView convertButton;
    public NeumorphCardView positiveButton;

    // Ad References
    public LinearLayout mainLayout;
    public AdView bannerAdView;
    /**
     * Set by the load callback in onCreate and cleared after being shown once in onBackPressed, so
     * at most one interstitial is shown per load.
     */
    public InterstitialAd interstitialAd;
    public TextView scrollingText;
    public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    public ActivityDelegate delegate = new ActivityDelegate(3);

    @Override
    public void onBackPressed() {

        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        Boolean isAdFree = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (isAdFree) {
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                if (interstitialAd != null) {
                    interstitialAd.show(ImageConverter.this);
                    interstitialAd = null;
                    return;
                }
            }
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override

    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so whatever it sets is in place before the activity is
        // created and its layout is inflated.
        delegate.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_converter);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        String title = getResources().getString(R.string.image_converter);
        getSupportActionBar().setTitle(title);

        mainLayout = findViewById(R.id.ll_main);

        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingText = findViewById(R.id.scrolling_text);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        int rewardPoints = sharedPreferences.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        Boolean isAdFree = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        // Three cases: ad-free hides both the banner and the scrolling text; positive reward
        // points hide only the banner and load no interstitial, so onBackPressed never shows one;
        // otherwise the banner and interstitial are requested and the scrolling text is shown.
        if (isAdFree) {
            bannerAdView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
        } else if (rewardPoints > 0) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void a(InitializationStatus initializationStatus) {

                }
            });
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            bannerAdView.loadAd(adRequest);
            // Captured once so that the listener below can set the bottom margin to the banner's
            // height and keep it from covering the main layout.
            final ViewGroup.MarginLayoutParams marginLayoutParams=
                    (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void c(LoadAdError adError) {

                }

                @Override
                public void e() {
                    // Keep the main layout clear of the banner
                    marginLayoutParams.bottomMargin=bannerAdView.getHeight();
                }

                @Override
                public void a() {

                }

                @Override
                public void b() {

                }

                @Override
                public void f() {

                }
            });

            InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void a(LoadAdError loadAdError) {
                    // The interstitialAd has not been loaded yet.
                    interstitialAd = null;
                }

                @Override
                public void b(Object expectedObject) {
                    // The loaded object is stored here so that onBackPressed can show it later.
                    interstitialAd = (InterstitialAd) expectedObject;

                }
            });
            scrollingText.setVisibility(View.VISIBLE);
            scrollingText.bringToFront();
            scrollingText.setText(R.string.scrolling_text);
            scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            scrollingText.setSingleLine(true);
            // The marquee only scrolls while the view is selected, which the last call below does.
            scrollingText.setMarqueeRepeatLimit(1000);
            scrollingText.setSelected(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Rotation disabled locks the screen to portrait, or to landscape when the portrait_only
        // resource is false; rotation enabled follows the sensor in all four orientations.
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(orientation);

            if (!this.getResources().getBoolean(R.bool.portrait_only)) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setRequestedOrientation(orientation);
            }
        } else if (AppHelpers.isScreenRotationEnabled(this)) {
            int orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;

            setRequestedOrientation(orientation);
        }
        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            // To keep the screen on while the tool is open, we use a window flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (AppHelpers.isFullScreenEnabled(this)) {
            View decorView = getWindow().getDecorView();

            // Sticky immersive mode hides the status and navigation bars until the user swipes
            // from an edge, and they hide again afterwards.
            int uiOptions =
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar

            decorView.setSystemUiVisibility(uiOptions);
            // Remember that you should never show the action bar if the
            // status bar is hidden, so hide that too if necessary.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Objects.requireNonNull(getSupportActionBar()).hide();
        }
        getImageButton = findViewById(R.id.button_getimage);
        convertButton = findViewById(R.id.button_convertimage);
        positiveButton = findViewById(R.id.button_positiveimage);
        positiveButton.setVisibility(View.GONE);
        previewImage = findViewById(R.id.image_view);
        moreViews = findViewById(R.id.ll_moreviews);
        moreViews.setVisibility(View.GONE);
        ImageButton shareImage = findViewById(R.id.button_share);
        RelativeLayout rlImage = findViewById(R.id.rl_image);


        // Starts from the layout's placeholder picture, so converting works before any pick; the
        // drawable must be a BitmapDrawable or this cast throws.
        originalBitmap = ((BitmapDrawable) previewImage.getDrawable()).getBitmap();

        // Get Image Button code
        getImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ZERO != 0 is false, so the picker opens only once a branch below grants it.
                // Request code 133 must match the case in onRequestPermissionsResult, which opens
                // the picker once the user grants access.
                boolean isPermitted = ZERO != 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(ImageConverter.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        ActivityCompat.requestPermissions(ImageConverter.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 133);
                    } else {
                        isPermitted = true;
                    }
                } else {
                    // Below Android 6.0, permissions are granted at install, so no runtime check
                    // is needed.
                    isPermitted = true;
                }
                if (isPermitted) {
                    openImagePicker();
                }
            }
        });

        // Convert Button code
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originalBitmap != null) {
                    moreViews.setVisibility(View.VISIBLE);
                    positiveButton.setVisibility(View.VISIBLE);
                    // The negative is always built from originalBitmap and never from the current
                    // convertedBitmap, so pressing again gives the same negative rather than
                    // turning it back to positive.
                    convertedBitmap = convertToNegativeImage(originalBitmap, getApplicationContext());
                }
                previewImage.setImageBitmap(convertedBitmap);
            }
        });

        // Normal Button code
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertButton.setVisibility(View.VISIBLE);
                moreViews.setVisibility(View.VISIBLE);
                // Builds a pixel-by-pixel copy of originalBitmap, so the preview returns to the
                // original colours while convertedBitmap is still set for sharing.
                convertedBitmap = convertToPositiveImage(originalBitmap, getApplicationContext());

                previewImage.setImageBitmap(convertedBitmap);

            }
        });

        gestureDetector = new GestureDetector(this, new GestureListener());
        // Spreading the fingers gives a scale factor above 1 and lowers zoomScale. Example:
        // zoomScale 1 and factor 1.2 give 0.8, so the view grows from 1x to 1.25x around the pinch
        // focus point.
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float oldZoomScale = zoomScale;
                zoomScale = oldZoomScale + (1 - detector.getScaleFactor());
                if (zoomScale < 0.5f) {
                    zoomScale = 0.5f;
                }
                if (zoomScale > 1.0) {
                    zoomScale = 1.0f;
                }

                // A zero-duration animation with fillAfter keeps the view at its new scale, moving
                // from the old 1 / oldZoomScale to 1 / zoomScale without changing the view's
                // layout size.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1 / oldZoomScale, 1 / zoomScale, 1 / oldZoomScale, 1 / zoomScale, detector.getFocusX(), detector.getFocusY());
                scaleAnimation.setDuration(0);
                scaleAnimation.setFillAfter(true);
                previewImage.startAnimation(scaleAnimation);
                return true;
            }
        });
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Show the pinch-to-zoom hint only until it has been shown once
            android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            SharedPreferences toastPrefs = getSharedPreferences("NPIC_toastPrefs", MODE_PRIVATE);
            Boolean isFirstRun = toastPrefs.getBoolean("NPIC_toastStart", true);
            if (isFirstRun) {

                Toast toast = Toast.makeText(ImageConverter.this, "Pinch to zoom", Toast.LENGTH_SHORT);
                toast.show();
                SharedPreferences.Editor editor = getSharedPreferences("NPIC_toastPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("NPIC_toastStart", false);
                editor.apply();

            }
            return true;
        }
    }

    /**
     * Writes the shown bitmap to the app cache as a PNG and shares it through FileProvider. The
     * file name is fixed, so each share overwrites the previous file. An IOException while writing
     * logs and returns without sharing.
     */
    public void shareImage(View view) {

        if (originalBitmap == null && convertedBitmap == null) {
            Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
        } else {
            // A converted image takes priority; otherwise the picked or placeholder original is
            // shared.
            Bitmap bitmap = convertedBitmap != null ? convertedBitmap : originalBitmap;
            previewImage.setImageBitmap(bitmap);
            String file_name = getResources().getString(R.string.converted_image) + ".png";
            String folder_name = getResources().getString(R.string.minitools_imagefolder);
            try {
                File file = new File(getCacheDir(), folder_name);
                file.mkdirs();
                FileOutputStream fOut = new FileOutputStream(file + "/" + file_name);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut); // saving the Bitmap to a file compressed as a PNG
                fOut.close(); // do not forget to close the stream
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            File dirFile = new File(getCacheDir(), folder_name);
            // The authority string must match the provider declared in the app manifest, or
            // getUriForFile throws.
            Uri img_uri = FileProvider.getUriForFile(this, "com.cydelor.minitools.fileprovider", new File(dirFile, file_name));

            if (img_uri != null) {
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                String str = getString(R.string.converted_image_text_share1) + "\n" + getString(R.string.converted_image_text_share2);
                intentShare.putExtra(Intent.EXTRA_TEXT, str);
                intentShare.setType("*/*");
                // Lets the receiving app read the content URI for the length of its task without
                // holding storage permission.
                intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String mime = getContentResolver().getType(img_uri);
                intentShare.setDataAndType(img_uri, mime);
                intentShare.putExtra(Intent.EXTRA_STREAM, img_uri);
                startActivity(Intent.createChooser(intentShare, getString(R.string.share_converted_image)));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        boolean gestureHandled = gestureDetector.onTouchEvent(event);
        return handled || gestureHandled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Must equal the request code used in openImagePicker.
        final int GALLERY_REQUEST = 1222;
        if (requestCode == GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                        // Reset so that sharing after a new pick sends the new image, not a
                        // conversion of the old one.
                        convertedBitmap = null;
                        // The longer side becomes the target: images within 720x720 keep their
                        // size, larger ones are shrunk until that side is 720. Example: 2000x1000
                        // becomes 720x360, and 500x1000 becomes 360x720.
                        if (originalBitmap.getWidth() <= 720 && originalBitmap.getHeight() <= 720) {
                            int width = originalBitmap.getWidth();
                            int height = originalBitmap.getHeight();
                            float ratio = (float) width / height;
                            if (ratio >= 1) originalBitmap = scaleBitmap(originalBitmap, width);
                            else originalBitmap = scaleBitmap(originalBitmap, height);
                        } else {
                            originalBitmap = scaleBitmap(originalBitmap, 720);
                        }
                        previewImage.setImageBitmap(originalBitmap);
                        previewImage.setVisibility(View.VISIBLE);
                        convertButton.setVisibility(View.VISIBLE);
                        positiveButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getResources().getString(R.string.canceled), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The remove-ads entry is hidden once the ad-free purchase flag is stored.
        getMenuInflater().inflate(R.menu.optionsmenu, menu);
        MenuItem removeAdsItem = menu.findItem(R.id.remove_ads);
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        Boolean isAdFree = preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        if (isAdFree) {
            removeAdsItem.setVisible(false);
        } else {
            removeAdsItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id;
        // The toolbar's up arrow goes through onBackPressed, so it gets the same ad and navigation
        // handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.remove_ads) {
            // finish is called before startActivity, so the billing screen does not return here
            // when closed.
            Intent i = new Intent(this, SetupBillingProcess.class);
            finish();
            startActivity(i);
            new String(Character.toChars(0x261F));
            new String(Character.toChars(0x261F));
            return true;
        } else if (item.getItemId() == R.id.action_share1) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareAppMainText = getString(R.string.share_app_main_text);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareAppMainText + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
            return true;

        } else if (item.getItemId() == R.id.send_feedback) {
            Intent i = new Intent(this, ContactusActivity.class);
            id = item.getItemId();
            if (id == R.id.send_feedback) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(i);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent i = new Intent(this, SettingsPrefActivity.class);
            id = item.getItemId();
            if (id == R.id.action_settings) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(i);
            finish();
            return true;
        } else if (item.getItemId() == R.id.bug_found) {
            Intent i = new Intent(this, BugReportForm.class);
            int id1 = item.getItemId();
            if (id1 == R.id.bug_found) {
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(i);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_check_for_updates) {
            try {
                // Tries the store app's market scheme first; with no app to handle it,
                // ActivityNotFoundException falls back to the store's web page in a browser.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateAppIntent);
            } catch (ActivityNotFoundException ignored) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateAppIntent);
            }
        }
        // Items not matched above are still reported as handled.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 133:
                // An empty result array, which the system can return when the request is
                // interrupted, is treated as a denial: the user is sent back to MainActivity with
                // a toast.
                if (grantResults.length > ZERO && grantResults[ZERO] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted; continue with your code here
                    openImagePicker();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    finish();
                    startActivity(intent);
                    Toast.makeText(this, R.string.required_file_access_permission, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Fits the bitmap so that its longer side equals maxSize, keeping the aspect ratio. Example:
     * 1080x720 with maxSize 720 has ratio 1.5, giving 720x480. A square takes the else branch and
     * becomes maxSize by maxSize. Casts to int round down.
     */
    public Bitmap scaleBitmap(Bitmap originalBitmap, int maxSize) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        int resizedWidth;
        int resizedHeight;

        float ratio = (float) originalWidth / originalHeight;
        if (ratio > 1) {
            // Landscape orientation
            resizedWidth = maxSize;
            resizedHeight = (int) (resizedWidth / ratio);
        } else {
            // Portrait orientation
            resizedHeight = maxSize;
            resizedWidth = (int) (resizedHeight * ratio);
        }
        Bitmap resized = Bitmap.createScaledBitmap(originalBitmap, resizedWidth, resizedHeight, true);
        return resized;
    }

    /**
     * Only the views are hidden and the preview cleared; the bitmap fields keep their values.
     */
    public void removeImage(View view) {
        if (originalBitmap == null && convertedBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.no_image_found), Toast.LENGTH_SHORT).show();
        } else {
            previewImage.setImageBitmap(null);
            previewImage.setVisibility(View.GONE);
            convertButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            moreViews.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a same-size, same-config bitmap where each colour channel becomes 255 minus its value
     * and alpha is kept. Example: (A 255, R 200, G 30, B 0) becomes (255, 55, 225, 255).
     */
    private Bitmap convertToNegativeImage(Bitmap input, Context context) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        // The value stored as width is the bitmap's height, so y walks rows and x walks columns,
        // and every pixel is visited exactly once.
        int width = input.getHeight();
        int height = input.getWidth();

        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                int color = input.getPixel(x, y);
                int A = Color.alpha(color);
                int R = 255 - Color.red(color);
                int G = 255 - Color.green(color);
                int B = 255 - Color.blue(color);
                color = Color.argb(A, R, G, B);
                output.setPixel(x, y, color);
            }
        }
        Toast.makeText(context, R.string.convert_to_negative_image, Toast.LENGTH_SHORT).show();
        return output;
    }

    // Function to convert the negative image of array into positive image
    private Bitmap convertToPositiveImage(Bitmap input, Context context) {
        // Copies every pixel with its four channels unchanged, so the output matches the input
        // pixel for pixel.
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        int width = input.getHeight();
        int height = input.getWidth();

        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                int color = input.getPixel(x, y);
                int A = Color.alpha(color);
                int R = Color.red(color);
                int G = Color.green(color);
                int B = Color.blue(color);
                color = Color.argb(A, R, G, B);
                output.setPixel(x, y, color);
            }
        }
        Toast.makeText(context, R.string.convert_to_positive_image, Toast.LENGTH_SHORT).show();
        return output;
    }

    public final void openImagePicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Always show the chooser (if there are multiple options available)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_an_image)), 1222);

    }
}
