// Stand-in for androidx.core.view.ViewCompat: window insets handed to the framework View.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    // dispatchApplyWindowInsets
    public static WindowInsetsCompat dispatchInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.impl.insets));
    }
}
