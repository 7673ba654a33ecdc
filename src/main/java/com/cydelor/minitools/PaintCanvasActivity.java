/*
 * Builds a finger-painting screen: the theme is applied before the activity is created, then the
 * toolbar, keep-screen-on flag, ad banner and display settings are set up, and the drawing canvas
 * and nine floating action buttons are looked up. Only the menu button starts visible; each button
 * gets its own PaintCanvasFabListener tagged with a distinct index. toggleMenu and closeMenu share
 * the menuOpen flag: opening rotates the menu button and plays the open animation on the eight
 * sub-buttons while making them clickable, and closing reverses all of it. Colour picks arrive
 * through onColorChanged and go to a static field on the drawing view class.
 */
package com.cydelor.minitools;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;
import shared.PaintCanvasFabListener;
import appearance.ThemeApplier;
import shared.ColorChangeListener;

import support.AdBannerLoader;
import androidx.appcompat.app.ActionBar;

import java.util.Objects;

import android.util.ArraySet;

public class PaintCanvasActivity extends AppCompatActivity implements ColorChangeListener {
	public LinearLayout mainLayout;
	public AdView adView;
	/**
	 * Banner loader shared by setup in onCreate; its constructor arguments are passed through
	 * unchanged.
	 */
	public AdBannerLoader adManager = new AdBannerLoader(25, null);
	public ThemeApplier appHelper = new ThemeApplier();
	public PaintCanvasCustomDraw customCanvas;
	public FloatingActionButton menuFab, lineWidthDecreaseFab, lineWidthIncreaseFab, undoFab, colorBoxFab, colorGraphFab, resetFab, screenShareFab, redoFab;
	public Animation openAnimation, closeAnimation;
	/**
	 * Single source of truth for the menu state; toggleMenu reads it to choose open or close, and
	 * both paths write it.
	 */
	public boolean menuOpen = false;
	/**
	 * One interpolator instance is reused for every menu-button rotation, in both directions.
	 */
	public OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

	static {
		// Reading the delegate registry makes sure its class is initialised
		ArraySet delegates = AppCompatDelegate.activeDelegates;
		VectorEnabledTintResources.a = true;
	}

	/**
	 * =================================================================================================================
	 * Override Methods
	 * =================================================================================================================
	 */

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so the theme is in place before any view
		// is inflated from the layout.
		appHelper.apply(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finger_draw_activity);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_main);
		setSupportActionBar(mToolbar);

		// Throws NullPointerException if no action bar exists; after setSupportActionBar with the
		// toolbar above it is expected to be non-null.
		ActionBar mActionBar =
			Objects.requireNonNull(getSupportActionBar());
		mActionBar.setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.paint_canvas));

		// Keeps the display awake for as long as this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		/* --------------------------------------------------------------------------------------------------------------------
		 * Set Ads
		 * -------------------------------------------------------------------------------------------------------------------- */
		mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		adView = (AdView) findViewById(R.id.bannerAdView);
		TextView scrollingText = (TextView) findViewById(R.id.scrolling_text);
		// The banner loader receives the main layout, the ad view and the scrolling text view
		// together and is set up before finishSetup runs.
		adManager.setup(this, mainLayout, adView, scrollingText);
		finishSetup();

		/* --------------------------------------------------------------------------------------------------------------------
		 * Set the custom canvas
		 * -------------------------------------------------------------------------------------------------------------------- */
		customCanvas = (PaintCanvasCustomDraw) findViewById(R.id.customCanvas);

		/* --------------------------------------------------------------------------------------------------------------------
		 * Set the FABs
		 * -------------------------------------------------------------------------------------------------------------------- */
		menuFab = (FloatingActionButton) findViewById(R.id.fab_menu);
		lineWidthDecreaseFab = (FloatingActionButton) findViewById(R.id.fab_line_width_decrease);
		lineWidthIncreaseFab = (FloatingActionButton) findViewById(R.id.fab_line_width_increase);
		undoFab = (FloatingActionButton) findViewById(R.id.fab_undo);
		colorBoxFab = (FloatingActionButton) findViewById(R.id.fab_color_box);
		colorGraphFab = (FloatingActionButton) findViewById(R.id.fab_color_graph);
		resetFab = (FloatingActionButton) findViewById(R.id.fab_reset);
		screenShareFab = (FloatingActionButton) findViewById(R.id.fab_screen_share);
		redoFab = (FloatingActionButton) findViewById(R.id.fab_redo);

		// The eight sub-buttons start invisible, so only the menu button is shown until the menu
		// is opened.
		lineWidthDecreaseFab.setVisibility(View.INVISIBLE);
		lineWidthIncreaseFab.setVisibility(View.INVISIBLE);
		undoFab.setVisibility(View.INVISIBLE);
		colorBoxFab.setVisibility(View.INVISIBLE);
		colorGraphFab.setVisibility(View.INVISIBLE);
		resetFab.setVisibility(View.INVISIBLE);
		screenShareFab.setVisibility(View.INVISIBLE);
		redoFab.setVisibility(View.INVISIBLE);

		// Both animations are loaded once and reused by every sub-button on each open and close.
		openAnimation = AnimationUtils.loadAnimation(PaintCanvasActivity.this, R.anim.fab_open);
		closeAnimation = AnimationUtils.loadAnimation(PaintCanvasActivity.this, R.anim.fab_close);

		// Each listener gets this activity plus an index from 0 to 8, following the order of the
		// fields, so one listener class can tell the buttons apart.
		menuFab.setOnClickListener(new PaintCanvasFabListener(this, 0));
		lineWidthDecreaseFab.setOnClickListener(new PaintCanvasFabListener(this, 1));
		lineWidthIncreaseFab.setOnClickListener(new PaintCanvasFabListener(this, 2));
		undoFab.setOnClickListener(new PaintCanvasFabListener(this, 3));
		colorBoxFab.setOnClickListener(new PaintCanvasFabListener(this, 4));
		colorGraphFab.setOnClickListener(new PaintCanvasFabListener(this, 5));
		resetFab.setOnClickListener(new PaintCanvasFabListener(this, 6));
		screenShareFab.setOnClickListener(new PaintCanvasFabListener(this, 7));
		redoFab.setOnClickListener(new PaintCanvasFabListener(this, 8));

		//If some stuff is in the data, close the Menu
		if((PaintCanvasCustomDrawView.paths.size() > 0) && (menuOpen)) {
			closeMenu();
		}
	}

	@Override
	public final void onColorChanged(int i) {
		// The field is static on the view class, so the chosen colour is held at class level
		// rather than by a particular canvas instance.
		PaintCanvasCustomDrawView.currentColor = i;
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	/**
	 * =================================================================================================================
	 * Other Methods
	 * =================================================================================================================
	 */

	public static void toggleMenu(PaintCanvasActivity activity) {
		// When the menu is open, the whole close sequence is delegated to closeMenu; otherwise the
		// open sequence below runs.
		if(activity.menuOpen) {
			activity.closeMenu();
		} else {
			// Rotate the menu FAB
			activity.menuFab.animate().setInterpolator(activity.overshootInterpolator).rotation(135f).setDuration(600).start();
			// Open sub-menu FABs
			activity.lineWidthDecreaseFab.startAnimation(activity.openAnimation);
			activity.lineWidthIncreaseFab.startAnimation(activity.openAnimation);
			activity.undoFab.startAnimation(activity.openAnimation);
			activity.colorBoxFab.startAnimation(activity.openAnimation);
			activity.colorGraphFab.startAnimation(activity.openAnimation);
			activity.resetFab.startAnimation(activity.openAnimation);
			activity.screenShareFab.startAnimation(activity.openAnimation);
			activity.redoFab.startAnimation(activity.openAnimation);
			// Make the sub-menu clickable
			activity.lineWidthDecreaseFab.setClickable(true);
			activity.lineWidthIncreaseFab.setClickable(true);
			activity.undoFab.setClickable(true);
			activity.colorBoxFab.setClickable(true);
			activity.colorGraphFab.setClickable(true);
			activity.resetFab.setClickable(true);
			activity.screenShareFab.setClickable(true);
			activity.redoFab.setClickable(true);

			// The flag is set only after every sub-button has been animated and made clickable, so
			// the next toggle takes the close branch.
			activity.menuOpen = true;
		}
	}

	/**
	 * Mirrors the open branch of toggleMenu: the menu button rotates back from 135 to 0 degrees
	 * over 600 ms with the same overshoot, then each sub-button plays the close animation.
	 */
	public final void closeMenu() {
		// Rotate the menu FAB
		menuFab.animate().setInterpolator(overshootInterpolator).rotation(0f).setDuration(600).start();
		// Close sub-menu FABs
		lineWidthDecreaseFab.startAnimation(closeAnimation);
		lineWidthIncreaseFab.startAnimation(closeAnimation);
		undoFab.startAnimation(closeAnimation);
		colorBoxFab.startAnimation(closeAnimation);
		colorGraphFab.startAnimation(closeAnimation);
		resetFab.startAnimation(closeAnimation);
		screenShareFab.startAnimation(closeAnimation);
		redoFab.startAnimation(closeAnimation);
		// Disable clicking on the sub-menu FABs
		lineWidthDecreaseFab.setClickable(false);
		lineWidthIncreaseFab.setClickable(false);
		undoFab.setClickable(false);
		colorBoxFab.setClickable(false);
		colorGraphFab.setClickable(false);
		resetFab.setClickable(false);
		screenShareFab.setClickable(false);
		redoFab.setClickable(false);

		// Resetting the flag here means both toggleMenu and direct callers leave the menu in a
		// consistent closed state.
		menuOpen = false;
	}

	/**
	 * Applies the app's shared display settings to this activity; onCreate calls it right after
	 * the ad banner is set up.
	 */
	public final void finishSetup() {
		app.data.AppHelpers.applyDisplaySettings(this);
	}
}
