// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar: a bar view added at the bottom of a parent layout for its duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    /** The bar view (getView). */
    public final View c;
    public int duration;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            a(2);
        }
    };

    protected BaseTransientBottomBar(ViewGroup parent, View view) {
        this.parent = parent;
        this.c = view;
    }

    public View getView() {
        return c;
    }

    public BaseTransientBottomBar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        if (c.getParent() == null) {
            parent.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        c.bringToFront();
        handler.removeCallbacks(hideRunnable);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(hideRunnable, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        a(3);
    }

    /** Removes the bar; event tells why (1 action, 2 timeout, 3 manual). */
    public void a(int event) {
        handler.removeCallbacks(hideRunnable);
        if (c.getParent() != null) {
            ((ViewGroup) c.getParent()).removeView(c);
        }
    }
}
