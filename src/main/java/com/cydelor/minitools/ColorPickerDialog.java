/*
 * Holds a color-selection listener and a starting color given at construction. onCreate builds a
 * ColorWheelView from that color and an ActivityDelegate wrapping this dialog, then makes the
 * wheel the whole content under a fixed title.
 */
package com.cydelor.minitools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.core.ActivityDelegate;

import app.listeners.ColorWheelView;

public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public OnColorSelectedListener listener;
    public int initialColor;

    /**
     * Both values are only stored here. The wheel is built later, when onCreate runs, so the
     * initial color must be set before the dialog is shown.
     */
    public ColorPickerDialog(Context context, OnColorSelectedListener listener, int initialColor) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDelegate activityDelegate = new ActivityDelegate(this);
        ColorWheelView colorWheelView = new ColorWheelView(getContext(), activityDelegate, initialColor);
        setContentView(colorWheelView);
        setTitle("Pick a Color");
    }
}
