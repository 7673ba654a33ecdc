// Stand-in for com.google.android.material.internal.ScrimInsetsFrameLayout: the FrameLayout base of NavigationView, with the window insets it was given (insetsRect) and the drawable painted over them (foreground).
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect insetsRect;
    public Drawable foreground;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
