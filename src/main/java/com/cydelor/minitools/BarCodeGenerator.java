/*
 * Encodes user text as a Code 128 barcode, shows it, and shares it as a PNG. A TextWatcher keeps
 * the input field within an allowed character pattern. barCodeButton encodes the text at the image
 * view's current pixel size into a bitmap, and shareImage writes that same bitmap to a fixed cache
 * file and offers it through a FileProvider URI. barcodeBitmap is the state shared by these
 * methods: it is set by encoding and tested by shareImage and removeImage. Ad setup, display
 * settings, back handling and the options menu follow the same preference-driven rules as the
 * other tool screens.
 */
package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.MultiFormatWriter;

import app.core.ActivityDelegate;

import app.data.AppHelpers;

import app.listeners.DialogDismissListener;
import app.listeners.IntentFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

public class BarCodeGenerator extends AppCompatActivity {

    public ActivityDelegate lifecycleHelper;
    /**
     * Preference file holding the permanent ad-removal flag; it is read in onBackPressed, onCreate
     * and onCreateOptionsMenu.
     */
    public String adsFreePrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
    public AdView bannerAdView;
    /**
     * Null until the load callback succeeds; reset to null after being shown in onBackPressed, or
     * on a load failure.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout mainLayout;
    public TextInputEditText barcodeInput;
    public ImageView barcodeImageView;
    public TextInputLayout barcodeInputLayout;
    /**
     * Set by each successful encode and never cleared here, so after the clear icon or removeImage
     * it still holds the last barcode.
     */
    public Bitmap barcodeBitmap;
    public static final int defaultIndex = 0;
    public TextView scrollingTextView;
    public LinearLayout moreViewsLayout;
    /**
     * Compiled once in onCreate and matched against the whole field text on every edit.
     */
    public Pattern allowedCharsPattern;

    public BarCodeGenerator() {
        lifecycleHelper = new ActivityDelegate(3);
    }

    /**
     * Shows a loaded interstitial only when ads are not permanently removed and a network is
     * connected, then returns without leaving the screen. In every other case it returns to
     * MainActivity and finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent;

        SharedPreferences sharedPrefsAdsremove = getSharedPreferences(adsFreePrefsName, 0);
        if(sharedPrefsAdsremove.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {

            intent = new Intent(this, MainActivity.class);
        } else {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as offline, the same as a network that is present but
            // not connected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd = null;
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        // CLEAR_TOP reuses a MainActivity already in the task and removes the activities stacked
        // above it.
        intent = intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Applied before super.onCreate and setContentView, so it takes effect ahead of any view
        // setup.
        lifecycleHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_generator);

        Toolbar mToolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.bar_code_generator));

        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        bannerAdView = findViewById(R.id.bannerAdView);
        scrollingTextView = findViewById(R.id.scrolling_text);

        SharedPreferences sharedPrefReward = getSharedPreferences(
                getString(R.string.OPTED_REWARD_POINTS), 0);
        int myrewardpoints = sharedPrefReward.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

        // A permanent unlock hides both the banner and the marquee. Positive reward points hide
        // just the banner and skip the interstitial. Zero points set up all three.
        SharedPreferences sharedPrefsAdsremove = getSharedPreferences(adsFreePrefsName, 0);

        if (sharedPrefsAdsremove.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false)) {
            bannerAdView.setVisibility(View.GONE);
            scrollingTextView.setVisibility(View.GONE);
        } else {
            if(myrewardpoints>0) {
                bannerAdView.setVisibility(View.GONE);
            } else {
                bannerAdView.setVisibility(View.VISIBLE);
                MobileAds.initialize(this,
                        new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {}
                        });

                AdRequest.Builder adRequest2 = new AdRequest.Builder();
                final AdRequest adRequest = adRequest2.build();
                bannerAdView.loadAd(adRequest);

                // The cast requires the parent of the main layout to provide margin layout params;
                // the listener below writes the banner height into this object.
                final ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();

                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void a() {}
                    @Override
                    public void b() {}
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                    @Override
                    public void e() {
                        // Uses the banner's measured height in pixels as the bottom margin, so the
                        // form is not covered by the ad.
                        params.bottomMargin = bannerAdView.getHeight();
                    }
                    @Override
                    public void f() {
                    }
                });

                String interstitialAdId = getString(R.string.interstitial_ad_id);
                // The same request used for the banner is reused here; the callbacks arrive later,
                // so early back presses find no interstitial.
                InterstitialAd.load(this, interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                interstitialAd = null;
                            }
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                BarCodeGenerator.this.interstitialAd = interstitialAd;

                            }
                        });

                scrollingTextView.setVisibility(View.VISIBLE);
                scrollingTextView.bringToFront();
                scrollingTextView.setText(R.string.scrolling_text);
                scrollingTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                scrollingTextView.setSingleLine(true);
                // Marquee scrolling needs single-line text and the selected state; the repeat
                // limit stops it after 1000 passes.
                scrollingTextView.setMarqueeRepeatLimit(1000);
                scrollingTextView.setSelected(true);
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // If rotation is off, the portrait_only resource chooses between portrait (true) and
        // landscape (false).
        if (!AppHelpers.isScreenRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if(AppHelpers.isScreenRotationEnabled(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }

        if (AppHelpers.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Full screen setting
        if (AppHelpers.isFullScreenEnabled(this))
        {
            // IMMERSIVE_STICKY keeps both system bars hidden except for a brief swipe-revealed
            // peek, and the LAYOUT flags stop the content from shifting when the bars show.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Full-screen mode also hides the toolbar set up above.
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        barcodeInput = findViewById(R.id.edittext_barcode);
        barcodeImageView = findViewById(R.id.barcode_image);
        moreViewsLayout=findViewById(R.id.ll_moreviews);
        // The share and remove controls stay hidden until the first successful encode.
        moreViewsLayout.setVisibility(View.GONE);

        barcodeInputLayout = (TextInputLayout) findViewById(R.id.textinput_barcode);
        barcodeInputLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarCodeGenerator context = BarCodeGenerator.this;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.barcode_info_dialog, null);
                // Built without a title or buttons; the inflated layout supplies its own okay
                // control, whose listener is handed this dialog.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setCancelable(true);

                TextView okay = (TextView)dialogView.findViewById(R.id.okay);
                okay.setOnClickListener(new DialogDismissListener(context, dialog));

                // attach the custom view to the dialog's controller
                dialog.r.h = dialogView;
                dialog.r.i = 0;
                dialog.r.n = false;
                dialog.show();
            }
        });
        barcodeInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the text and hides the image and controls but leaves barcodeBitmap in
                // place, so a later share still finds the previous barcode.
                barcodeInput.setText("");
                barcodeImageView.setVisibility(View.GONE);
                moreViewsLayout.setVisibility(View.GONE);
            }
        });


        // Inside the brackets, ",-." is a range from comma to period, which covers exactly comma,
        // hyphen and period. The class therefore allows digits, uppercase letters, space and $ / +
        // % , - . and rejects lowercase letters.
        allowedCharsPattern = Pattern.compile("[0-9A-Z,-.$/+% ]+");

        barcodeInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // The length check keeps an empty field from being trimmed: "+" never matches an
                // empty string, and delete(-1, 0) would throw.
                if (!allowedCharsPattern.matcher(Objects.requireNonNull(barcodeInput.getText())).matches() && barcodeInput.length() > 0)
                {
                    Toast toast = Toast.makeText(BarCodeGenerator.this, R.string.wrong_input_character_check_info, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    int len = s.length();
                    // Only the last character is removed, in place, so the cursor stays where it
                    // was. The delete fires this watcher again, so trimming repeats one character
                    // at a time, with a toast each time, until the text matches or is empty. A bad
                    // character pasted mid-text therefore also costs the valid characters after it.
                    s.delete(len - 1, len);

                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

    }

    /**
     * Takes a View so it can serve as a click handler. Empty text or more than 80 characters shows
     * a toast and hides the result. Otherwise the text is encoded at the image view's current
     * size, the bitmap is filled, the controls are shown, and the keyboard is closed.
     */
    public void barCodeButton(View view) {
        Toast toast;
        int len = barcodeInput.length();
        if (!Objects.requireNonNull(barcodeInput.getText()).toString().isEmpty())
        {
            // The limit counts characters in the field: 80 is encoded, 81 shows the max-length
            // toast.
            if (len <= 80 )
            {
                // Made visible before encoding, but getWidth and getHeight below still return
                // whatever the last layout pass measured.
                barcodeImageView.setVisibility(View.VISIBLE);

                MultiFormatWriter writer = new MultiFormatWriter();

                try {
                    String myInput = barcodeInput.getText().toString();
                    // The TextWatcher has already limited this text to the allowed pattern; the
                    // matrix is requested at the view's pixel size with no extra hints.
                    BitMatrix bitMatrix = writer.encode(myInput, BarcodeFormat.CODE_128,
                            barcodeImageView.getWidth(), barcodeImageView.getHeight(),  null);
                    barcodeBitmap = Bitmap.createBitmap(barcodeImageView.getWidth(),
                            barcodeImageView.getHeight(), Bitmap.Config.RGB_565);
                    for (int i = 0; i < barcodeImageView.getWidth(); i++) {
                        for (int j = 0; j < barcodeImageView.getHeight(); j++) {
                            // A set matrix cell means a dark module, drawn black; all other cells
                            // become white. This costs one setPixel call per pixel: a 1000 × 300
                            // view takes 300,000 calls.
                            barcodeBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    barcodeImageView.setImageBitmap(barcodeBitmap);
                } catch (WriterException e) {
                    // On an encoding failure only the stack trace is printed; the view stays
                    // visible with whatever image it held, and the controls below are still shown.
                    e.printStackTrace();
                }
                moreViewsLayout.setVisibility(View.VISIBLE);

                // The keyboard is closed through the focused view's window token; with nothing
                // focused there is no token and the step is skipped.
                View view2 = this.getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
            }else {
                barcodeImageView.setVisibility(View.GONE);
                moreViewsLayout.setVisibility(View.GONE);
                toast = Toast.makeText(this, R.string.reached_max_length, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            barcodeImageView.setVisibility(View.GONE);
            moreViewsLayout.setVisibility(View.GONE);
            toast = Toast.makeText(this, R.string.empty_field_enter_text_to_generate, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }

    /**
     * Writes barcodeBitmap as a PNG to a fixed cache path, overwriting any earlier file, then
     * offers it to other apps through a content URI with read access granted.
     */
    public void shareImage(View view)
    {
        Toast toast;
        if (barcodeBitmap != null)
        {
            barcodeImageView.setImageBitmap(barcodeBitmap);
            toast = Toast.makeText(this, R.string.opening, Toast.LENGTH_SHORT);
            toast.show();

            try
            {
                File file = new File(getCacheDir(), "minitools-images");
                // mkdirs also returns false when the directory already exists, so its result is
                // ignored; if the directory truly cannot be made, opening the stream throws
                // IOException and the method returns.
                file.mkdirs();
                FileOutputStream outputStream = new FileOutputStream(file + "/barcode-image.png");
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                barcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                outputStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // Rebuilds the same path as written above.
            File file = new File(getCacheDir(), "minitools-images");
            File newFile = new File(file, "barcode-image.png");

            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // declared provider whose paths cover the minitools-images cache folder.
            Uri photoURI = FileProvider.getUriForFile(BarCodeGenerator.this,
                    "com.cydelor.minitools.fileprovider", newFile);
            if(photoURI != null) {
                Intent intent = IntentFactory.createActionIntent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.barcode_share_text1) + "\n" +
                		getString(R.string.converted_image_text_share2));
                // setDataAndType below replaces this wildcard type with the type the content
                // resolver reports for the URI.
                intent.setType("*/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(photoURI, getContentResolver().getType(photoURI));
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);  // to attach the file
                BarCodeGenerator.this.startActivity(Intent.createChooser(intent, "Share Bar code"));
            }
        }
        else
        {
            toast = Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Hides the image and controls but keeps barcodeBitmap, so shareImage afterwards still shares
     * the last generated barcode.
     */
    public void removeImage(View view)
    {
        Toast toast;
        if (barcodeBitmap != null)
        {
            barcodeImageView.setImageBitmap(null);
            barcodeImageView.setVisibility(View.GONE);
            moreViewsLayout.setVisibility(View.GONE);

        }
        else
        {
            toast = Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * The remove-ads item is shown only while the permanent unlock flag is false or absent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate( R.menu.optionsmenu, menu);

        final MenuItem item = menu.findItem(R.id.remove_ads);

        SharedPreferences sharedPrefs = getSharedPreferences(adsFreePrefsName, 0);
        if (sharedPrefs.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false))
        {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }

        return true;
    }

    /**
     * The up arrow goes through onBackPressed, so it may show the interstitial. All branches,
     * including ids not listed, return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.remove_ads) {
            // finish is called first; the billing screen still starts because finishing only takes
            // effect after this callback returns.
            final Intent intent = new Intent(this, SetupBillingProcess.class);
            finish();
            startActivity(intent);
            new String(Character.toChars(0x261F));
            new String(Character.toChars(0x261F));
            return true;
        } else if (item.getItemId() == R.id.action_share1) {
            Intent sendIntent = IntentFactory.create("android.intent.action.SEND", "text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text)+ " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
            return true;
        } else if (item.getItemId() == R.id.send_feedback) {
            // NEW_TASK with CLEAR_TOP reuses an existing contact screen in its task, and this
            // screen then finishes.
            Intent intent1 = new Intent(this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent1 = new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.bug_found) {
            // CLEAR_TASK together with NEW_TASK clears the target task before the bug form starts,
            // so the form is left alone in that task.
            Intent intent1 = new Intent(this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);;
            startActivity(intent1);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_check_for_updates) {
            // The market scheme opens the store app; if nothing can handle it, the catch opens the
            // web listing instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        }
        return true;
    }
}
