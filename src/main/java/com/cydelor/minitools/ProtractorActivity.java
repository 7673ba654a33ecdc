/*
 * Shows a landscape protractor whose ProtractorView reports angles back to this activity, drawn
 * over an optional live camera preview in a TextureView. Opening and closing the camera goes
 * through CameraHelper and depends on the camera permission and on cameraEnabled, which is kept in
 * the default shared preferences under "ProtractorCamStatus" so it survives recreate(). The click
 * listeners set up in onCreate switch the camera, torch and preview by flipping the shared flags
 * cameraState, torchOff and overlayOff and by closing or reopening the camera; they also copy
 * results and reset the screen. An interstitial ad is loaded unless an ads-free flag is stored,
 * and back navigation may show it. Sharing renders the layout into a PNG in the cache directory
 * and hands it out through a FileProvider URI.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.ActivityDelegate;

import helpers.CameraHelper;
import app.listeners.IntentFactory;

import ui.DialogUtils;

import app.data.AppHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity is its own SurfaceTextureListener, so the camera can open as soon as the preview
 * texture exists, and it receives angle updates from protractorView through showAngle.
 */
public class ProtractorActivity extends AppCompatActivity implements
		TextureView.SurfaceTextureListener, ProtractorView.MoveAngleCallback, ProtractorView.RulerDistanceCallback {

	/**
	 * Used as the index of the single requested permission in grantResults; onCreate shadows this
	 * name with a local boolean.
	 */
	public static final int defaultValue = 0;
	public TextureView cameraPreview;
	public ProtractorView protractorView;
	public TextView angleText, radiansText;
	public CameraManager cameraManager;
	public ImageButton cameraButton, flashButton, imageButton, shareButton, copyButton,
			restartButton, infoButton;
	/**
	 * torchCameraId is only passed to setTorchMode, while cameraId is what CameraHelper opens for
	 * the preview.
	 */
	public String torchCameraId = "0";
	public String cameraId = "0";
	/**
	 * With angle 45 this gives "45.0°", and the radians format gives "0.785 radians".
	 */
	public String angleFormat = "%.1f°";
	public String radiansFormat = "%.3f radians";
	/**
	 * Holds the display's pixel size from onCreate and is used both as the camera buffer size and
	 * to build the preview transform.
	 */
	public Size previewSize;
	/**
	 * cameraEnabled mirrors the stored preference; copyScaleMode decides whether the copy button
	 * copies the scale text or the angle text.
	 */
	public boolean cameraEnabled, copyScaleMode;
	public CameraHelper cameraHelper;
	/**
	 * 0 means the next camera-button tap turns the camera on; it becomes 1 after that tap and
	 * returns to 0 when the camera is turned off.
	 */
	public int cameraState = 0;
	/**
	 * true means the torch is off and the preview is running, so the first tap on either button
	 * switches the state.
	 */
	public boolean torchOff = true, overlayOff = true;
	public TextView scrollingText;
	public float scaleMm,scaleInch;

	//activity helper
	public ActivityDelegate activityHelper = new ActivityDelegate(3);

	//google play helper
	public boolean adsRemoved;
	/**
	 * Name of the SharedPreferences file that holds the permanent ads-free flag.
	 */
	public String unlockPrefName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";
	/**
	 * Stays null until the asynchronous load succeeds; it is reset to null on failure and after
	 * the ad has been shown once.
	 */
	public InterstitialAd interstitialAd;

	static {
		// Lets AppCompat inflate vector drawables from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		//activity helper
		activityHelper.apply(ProtractorActivity.this);

		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


		final Window w = getWindow();
		WindowManager.LayoutParams attrib = w.getAttributes();

		getWindow().setAttributes(attrib);
		
		

		// The layout must be set before any of the findViewById calls below.
		setContentView(R.layout.protractor_activity);

		final DisplayMetrics metrics = new DisplayMetrics();

		// The size is read before landscape orientation is requested further down.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		previewSize = new Size(width, height);

		
		
		LinearLayout layout = findViewById(R.id.ll_main);
		scrollingText=findViewById(R.id.scrolling_text);

		//google play helper
		SharedPreferences preferences = getSharedPreferences(getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
		int optedInterstitialHits = preferences.getInt(getString(R.string.OPTED_REWARD_POINTS_KEY), 0);

		preferences = getSharedPreferences(unlockPrefName, Context.MODE_PRIVATE);
		String prefKey = getResources().getString(R.string.minitools_pref_permanent_remove_ads_key);
		boolean defaultValue = false;
		// Defaults to false, so ads are used unless the flag was stored as true.
		adsRemoved = preferences.getBoolean(prefKey, defaultValue);

		// With ads removed no interstitial is loaded, so interstitialAd stays null.
		if (adsRemoved) {
			// Hide the text view
			scrollingText.setVisibility(View.GONE);
		} else {

			//load InterstitialAd
			AdRequest adRequest = new AdRequest.Builder().build();
			// The load is asynchronous; the callback fills interstitialAd later, possibly after
			// the user has already pressed back.
			InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// The interstitial ad failed to load
							interstitialAd = null;
						}

						@Override
						public void onAdLoaded(InterstitialAd ad) {
							// This passes along the now loaded InterstitialAd reference.
							interstitialAd = ad;
						}
					});

			scrollingText.setVisibility(View.VISIBLE);
			scrollingText.bringToFront();
			scrollingText.setText(R.string.scrolling_text);
			scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			scrollingText.setSingleLine(true);
			scrollingText.setMarqueeRepeatLimit(1000);
			// A marquee only scrolls on a single-line TextView that is selected, which is why all
			// three settings are needed.
			scrollingText.setSelected(true);
		}


		// Created before any listener below can open the camera.
		cameraHelper = new CameraHelper(this);

		cameraPreview = findViewById(R.id.camera_preview);

		// Once the texture exists, onSurfaceTextureAvailable opens the camera if the permission is
		// held and cameraEnabled is true.
		cameraPreview.setSurfaceTextureListener(this);
		protractorView = findViewById(R.id.protractor_view);

		protractorView.setMoveAngleCallBack(this);
		protractorView.setRulerDistanceCallback(this);
		angleText = findViewById(R.id.tv_angle);
		radiansText = findViewById(R.id.tv_radians);

		// Force the screen to remain landscape
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The toast is only shown when auto-rotation is on, because the orientation is fixed
		// either way.
		if (AppHelpers.isScreenRotationEnabled(this)) {
			Toast.makeText(this, getString(R.string.screen_orientation_landscape_only),
					Toast.LENGTH_SHORT).show();
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Restores the last camera choice; it is false on first use.
		cameraEnabled = sharedPref.getBoolean("ProtractorCamStatus", false);
		
		cameraButton = findViewById(R.id.button_cam);
		flashButton = findViewById(R.id.button_flash);
		imageButton = findViewById(R.id.button_image);
		shareButton = findViewById(R.id.button_share);
		copyButton = findViewById(R.id.button_copy);
		restartButton = findViewById(R.id.button_restart);
		infoButton = findViewById(R.id.button_info);

		// imageButton is shown once the camera is turned on, and copy and restart are shown once
		// showAngle receives a positive angle.
		flashButton.setVisibility(View.INVISIBLE);
		imageButton.setVisibility(View.INVISIBLE);
		copyButton.setVisibility(View.INVISIBLE);
		restartButton.setVisibility(View.INVISIBLE);

		cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
		
		cameraButton.setOnClickListener(new View.OnClickListener() {

			boolean hasPermission;

			@Override
			public void onClick(View v) {
				// The permission is checked on every tap; request code 142 must match the code
				// tested in onRequestPermissionsResult.
				hasPermission = (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);

				if (!hasPermission) {
					requestPermissions(new String[]{Manifest.permission.CAMERA}, 142);
				} else {

					// The first tap stores true, swaps the icon and opens the camera if the
					// texture is ready. The second tap stores false and rebuilds the activity,
					// which then starts with the camera off.
					if (cameraState == 0) {
						cameraEnabled = true;
						setCameraStatus(true);
						cameraButton
								.setImageDrawable(getResources().getDrawable(R.drawable.camera_off_20));
						imageButton.setVisibility(View.VISIBLE);
						cameraState++;

					} else {
						cameraState = 0;
						cameraEnabled = false;
						setCameraStatus(false);
						recreate();
					}
				}

			}
		});

		//go to info dialog for help
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final LayoutInflater inflater = LayoutInflater.from(ProtractorActivity.this);
				// The view is inflated with a null root because the dialog becomes its parent in
				// setView.
				final View textEntryView = inflater.inflate(R.layout.protractor_info_dialog, null);

				final AlertDialog dialog = new AlertDialog.Builder(ProtractorActivity.this).create();
				dialog.setCancelable(true);

				final TextView okButton = textEntryView.findViewById(R.id.okay);

				okButton.setOnClickListener(okView -> dialog.dismiss());

				dialog.setView(textEntryView);
				DialogUtils.configure(dialog, 500);

				dialog.show();
			}
		});

		flashButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The torch is only handled while the camera is enabled. The preview camera is
				// closed before the torch is switched on, because setTorchMode fails on a camera
				// device that the app holds open.
				if (cameraEnabled) {
					if (torchOff) {
						cameraHelper.stopped = true;
						cameraHelper.closeCamera();

						try {
							cameraManager.setTorchMode(torchCameraId, true);
						} catch (CameraAccessException e) {
							e.printStackTrace();
						}

						flashButton.setImageDrawable(getResources().getDrawable(R.drawable.flash_off_20));
						torchOff = false;
					} else {
						// Turning the torch off reopens the preview camera, but only if the
						// texture is still available.
						cameraHelper.stopped = false;
						if (cameraPreview.getSurfaceTexture() != null)
							cameraHelper.openCamera(cameraPreview.getSurfaceTexture(), cameraId);

						try {
							cameraManager.setTorchMode(torchCameraId, false);
						} catch (CameraAccessException e) {
							e.printStackTrace();
						}

						flashButton.setImageDrawable(getResources().getDrawable(R.drawable.flash_on_20));
						torchOff = true;
					}
				}
			}
		});

		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cameraEnabled) {
					// The first tap closes the camera so the preview stops updating; the second
					// tap reopens it on the same texture.
					if (overlayOff) {
						cameraHelper.stopped = true;
						cameraHelper.closeCamera();

						overlayOff = false;
					} else {
						cameraHelper.stopped = false;
						if (cameraPreview.getSurfaceTexture() != null)
							cameraHelper.openCamera(cameraPreview.getSurfaceTexture(), cameraId);

						overlayOff = true;
					}
				}
			}
		});

		CoordinatorLayout mRelativeLayout=findViewById(R.id.coordinatorLayout);


		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Captures the whole coordinator layout, including the protractor overlay and the
				// preview.
				saveCanvasBitmap(mRelativeLayout);

			}
		});

		copyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(
						CLIPBOARD_SERVICE);

				// For example, this yields "<angle label> : 45.0° (0.785 radians) ", built from
				// the text currently shown.
				String angleClipText = getString(R.string.angle) + " : " + angleText.getText()
						+ " (" + radiansText.getText() + ") ";

				// For example, scaleMm 12.34 and scaleInch 0.4858 become "12.3 mm (0.486 inch)".
				String scaleClipText = getString(R.string.scale) + " : " + String.format("%.1f", scaleMm) +
						" mm (" + String.format("%.3f", scaleInch) + " inch) ";

				if (!copyScaleMode) {

					ClipData clip = ClipData.newPlainText("", angleClipText);
					clipboard.setPrimaryClip(clip);
					Toast.makeText(ProtractorActivity.this, angleClipText + getString(R.string.copied_to_clipboard),
                            Toast.LENGTH_SHORT).show();

				} else {
					ClipData clip = ClipData.newPlainText("", scaleClipText);
					clipboard.setPrimaryClip(clip);

					Toast.makeText(ProtractorActivity.this, scaleClipText + getString(R.string.copied_to_clipboard),
							Toast.LENGTH_SHORT).show();

				}
			}
		});

		restartButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Does the same as turning the camera off: it stores false and rebuilds the
				// activity.
				cameraState = 0;
				cameraEnabled = false;
				setCameraStatus(false);
				recreate();
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// stopped is set before closing, and the camera is released whenever the activity is no
		// longer in the foreground.
		cameraHelper.stopped = true;
		cameraHelper.closeCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The camera only reopens here if the texture survived; otherwise
		// onSurfaceTextureAvailable opens it later.
		if (cameraEnabled) {
			cameraHelper.stopped = false;
			if (cameraPreview.getSurfaceTexture() != null)
				cameraHelper.openCamera(cameraPreview.getSurfaceTexture(), cameraId);
		}

	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {

		int rotation = getWindowManager().getDefaultDisplay().getRotation();

		Matrix matrix = new Matrix();

		RectF viewRect = new RectF(0, 0, width, height);

		// Width and height are swapped because, at 90° or 270°, the camera buffer lies sideways
		// relative to the view.
		RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());

		float centerX = viewRect.centerX();
		float centerY = viewRect.centerY();

		int rot180 = 180;
		if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {

			// Centres the buffer rectangle on the view so that the scale and rotation below pivot
			// around the same point.
			bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());

			matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);

			// Takes the larger ratio so the preview fills the view. For example, a 2340x1080 view
			// with previewSize 1080x2340 gives max(1080/2340, 2340/1080), about 2.17.
			float scale = Math.max((float) height / previewSize.getHeight(), (float) width / previewSize.getWidth());

			matrix.postScale(scale, scale, centerX, centerY);

			// Surface.ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives +90 degrees.
			matrix.postRotate(90 * (rotation - 2), centerX, centerY);
		} else if (Surface.ROTATION_180 == rotation) {
			matrix.postRotate(rot180, centerX, centerY);
		}

		cameraPreview.setTransform(matrix);

		// Makes the camera output match the previewSize the transform was built for.
		surface.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

		boolean hasPermission = (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) ? true : false;

		if (hasPermission == true && cameraEnabled)
			cameraHelper.openCamera(surface, cameraId);

	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

		// Returning false leaves releasing the SurfaceTexture to the listener rather than to the
		// TextureView.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}
	/**
	 * Stores the flag and opens the camera when enabling with a ready texture. Passing false only
	 * updates the flag and the preference; the camera itself is closed in onPause or by the
	 * listeners.
	 */
	public final void setCameraStatus(boolean status) {
		cameraEnabled = status;
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ProtractorCamStatus",cameraEnabled).apply();

		if (cameraEnabled && cameraPreview.getSurfaceTexture() != null)
			cameraHelper.openCamera(cameraPreview.getSurfaceTexture(),cameraId);
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void showAngle(float angle) {

		angleText.setText(String.format(angleFormat, angle));
		// Degrees are converted to radians, so 90 becomes 1.571 radians.
		radiansText.setText(String.format(radiansFormat, (float) (angle * 0.017453292519943295)));

		// An angle of zero or less leaves the buttons as they were; once shown, they are not
		// hidden here again.
		if (angle > 0) {
			copyButton.setVisibility(View.VISIBLE);
			restartButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		// Stores false, so the next visit to this screen starts with the camera off.
		setCameraStatus(false);

		//google play helper
		Intent startIntent;

		if (adsRemoved) {
			startIntent = new Intent(ProtractorActivity.this, MainActivity.class);
		} else {
			boolean interstitiallAdsFlag = false;

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no network, hence the null check.
			NetworkInfo ni = cm.getActiveNetworkInfo();

			if (ni != null && ni.isConnected())
				interstitiallAdsFlag = true;

			// The ad is shown at most once per load; because it is cleared to null, a later back
			// press goes straight to MainActivity.
			if (interstitiallAdsFlag && null != interstitialAd) {
				interstitialAd.show(ProtractorActivity.this);
				interstitialAd = null;
			} else {
				startIntent = new Intent(ProtractorActivity.this, MainActivity.class);
				startActivity(startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
			return;
		}

		// Reached only on the ads-free path, where startIntent was assigned above.
		startActivity(startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}


	public void saveCanvasBitmap(View mainList) {

		// The view must already be laid out, because createBitmap throws on a width or height of
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(mainList.getWidth(), mainList.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);

		TypedValue mTypedValue = new TypedValue();
		// Resolves the theme attribute to a color resource so the saved image gets the screen's
		// background color.
		this.getTheme().resolveAttribute(R.attr.activity_background_color, mTypedValue, true);
		int resId1 = mTypedValue.resourceId;

		int backgroundColor=ContextCompat.getColor(this,resId1);

		mainList.draw(canvas);

		// DST_ATOP paints the background color only where the drawn layout is transparent, so the
		// PNG has an opaque background behind the content.
		canvas.drawColor(backgroundColor, PorterDuff.Mode.DST_ATOP);

		canvas.drawBitmap(bitmap, 0, 0, null);

		String folderName=getResources().getString(R.string.minitools_imagefolder); //static folder name

		try {
			// save in file
			File dir = new File(getCacheDir(),folderName);

			// A directory that already exists is fine; the file is overwritten under the same name
			// on every share.
			dir.mkdirs();
			FileOutputStream fos = new FileOutputStream(dir +"/ProtractorAngle.png");
			bitmap.setHasAlpha(true);

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();


		} catch (IOException e) {
			e.printStackTrace();
			// If writing fails, nothing is shared.
			return;
		}

		File dir = new File(getCacheDir(),folderName);

		File newFile = new File(dir,"ProtractorAngle.png");

		// The authority must match a FileProvider declared as the package name plus
		// ".fileprovider", and the cache folder must be among that provider's paths.
		Uri contentUri = FileProvider.getUriForFile(ProtractorActivity.this, getPackageName() + ".fileprovider", newFile);

		if (contentUri != null) {

			Intent shareIntent = IntentFactory.createActionIntent(Intent.ACTION_SEND);

			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.protractor_angle_image_from_minitools_app)
					+"\n"+getString(R.string.converted_image_text_share2));

			shareIntent.setType("*/*");

			// The read grant lets the receiving app open the cache file through the content URI.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));

			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)));
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.optionsmenu, menu);

		//google play helper

		MenuItem item = menu.findItem(R.id.remove_ads);

		// The remove-ads entry is hidden once the ads-free flag is stored.
		if (adsRemoved) {
			item.setVisible(false);
		} else {
			item.setVisible(true);
		}

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		// The action-bar home button behaves exactly like back, including the ad logic.
		if (itemId == android.R.id.home) {

			onBackPressed();

			return true;

		} else if (itemId == R.id.remove_ads) {

			Intent intent = new Intent(ProtractorActivity.this, SetupBillingProcess.class);
			// This activity is finished before the billing screen starts, so returning from
			// billing does not land back here.
			finish();
			startActivity(intent);

			return true;
		} else if (itemId == R.id.action_share1) {

			Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");

			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));

			return true;
		} else if (itemId == R.id.send_feedback) {

			Intent intent = new Intent(ProtractorActivity.this, ContactusActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

			return true;
		} else if (itemId == R.id.action_settings) {

			Intent intent = new Intent(ProtractorActivity.this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

			return true;
		} else if (itemId == R.id.bug_found) {

			Intent bugReportIntent = new Intent(ProtractorActivity.this, BugReportForm.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(bugReportIntent);
			finish();

			return true;
		} else if (itemId == R.id.action_check_for_updates) {

			try {
				// The market scheme opens the store app; if no app handles it, the web page for
				// the same package is opened instead.
				Uri uri = Uri.parse("market://details?id="+getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myAppLinkToMarket);
			}

			return true;
		}

		// Unmatched items are also reported as handled.
		return true;

	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	    // If the request is cancelled, the result array is empty.
	    if (requestCode == 142 && grantResults.length > 0
	            && grantResults[defaultValue] == PackageManager.PERMISSION_GRANTED) {

	        cameraHelper.openCamera(cameraPreview.getSurfaceTexture(),cameraId);
	        // Rebuilding the activity reruns onCreate and the surface callbacks now that the
	        // permission is granted.
	        recreate();

	    } else {

	        Toast.makeText(getApplicationContext(), getString(R.string.required_camera_permission), Toast.LENGTH_SHORT).show();

	    }
	}

}
