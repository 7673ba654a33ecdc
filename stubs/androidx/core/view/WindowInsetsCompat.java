// Stand-in for androidx.core.view.WindowInsetsCompat: wraps the framework android.view.WindowInsets (system window insets).
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    // getSystemWindowInsetLeft / Top / Right / Bottom
    public int getLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    // consumeSystemWindowInsets
    public WindowInsetsCompat consume() {
        return new WindowInsetsCompat(impl.insets.consumeSystemWindowInsets());
    }

    public static class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /**
         * Gives framework Insets, where the AndroidX Impl gives androidx.core.graphics.Insets.
         */
        public Insets getSystemInsets() {
            return insets.getSystemWindowInsets();
        }
    }
}
