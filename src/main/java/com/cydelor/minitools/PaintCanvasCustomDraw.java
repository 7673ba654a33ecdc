/*
 * Compound layout that inflates a child layout holding the drawing view and three point-readout
 * text views, then registers itself as that drawing view's callback. The readouts are shown or
 * hidden together according to DEBUG_MODE, both at construction and through setDebugMode.
 * adjustLineWidth changes the drawing view's line width one pixel at a time within fixed bounds,
 * shows the new width in a toast and redraws.
 */
package com.cydelor.minitools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import shared.CanvasCallback;

public class PaintCanvasCustomDraw extends RelativeLayout implements CanvasCallback {
	public PaintCanvasCustomDrawView mainView;

	/**
	 * Instance initializers run before the constructor body, so this value is already true when
	 * the constructor reads it and the readouts start visible.
	 */
	public boolean DEBUG_MODE = true;
	public TextView startPointText, movingPointText, endPointText;

	public PaintCanvasCustomDraw(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		//Set finger_custom_canvas_for_draw.xml for main view of this class
		LayoutInflater.from(getContext()).inflate(R.layout.finger_custom_canvas_for_draw, this, true);

		mainView = (PaintCanvasCustomDrawView)findViewById(R.id.mainView);
		startPointText = (TextView)findViewById(R.id.startPointText);
		movingPointText = (TextView)findViewById(R.id.movingPointText);
		endPointText = (TextView)findViewById(R.id.endPointText);

		// With DEBUG_MODE true, i is VISIBLE; with false it is GONE, so the readouts take no
		// layout space at all.
		int i = (DEBUG_MODE) ? View.VISIBLE : View.GONE;
		startPointText.setVisibility(i);
		movingPointText.setVisibility(i);
		endPointText.setVisibility(i);

		//Set this callback to mainView
		mainView.setThisCallback(this);
	}

	/**
	 * dec true narrows the line and false widens it. The width stays within 0 to 51: at 51 an
	 * increase is refused, at 0 a decrease is refused, and no toast appears in either case. For
	 * example, 1 decreases to 0 and 50 increases to 51.
	 */
	public final void adjustLineWidth(final boolean dec) {
		if(dec) {
			if(mainView.lineWidth > 0) {
				mainView.lineWidth--;
				Toast.makeText(mainView.getContext(),
					mainView.getContext().getString(R.string.line_width) + ": " + mainView.lineWidth + "px",
					Toast.LENGTH_SHORT).show();
			}
		} else {
			if(mainView.lineWidth < 51) {
				mainView.lineWidth++;
				Toast.makeText(mainView.getContext(),
					mainView.getContext().getString(R.string.line_width) + ": " + mainView.lineWidth + "px",
					Toast.LENGTH_SHORT).show();
			}
		}
		// The drawing view is redrawn even when the width did not change.
		mainView.invalidate();
	}

	/**
	 * =================================================================================================================
	 * Setters
	 * ================================================================================================================
	 */

	public void setDebugMode(boolean DEBUG_MODE) {
		this.DEBUG_MODE = DEBUG_MODE;
		int i = (DEBUG_MODE) ? View.VISIBLE : View.GONE;
		startPointText.setVisibility(i);
		movingPointText.setVisibility(i);
		endPointText.setVisibility(i);
	}
}
