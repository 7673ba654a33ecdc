// Stand-in for androidx.core.view.GravityCompat: the relative gravity constants of android.view.Gravity.
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
