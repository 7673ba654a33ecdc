/*
 * Masks the configuration's screenLayout down to its size bits and compares them with the
 * large-size constant, so extra-large screens also count.
 */
package j4;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenHelper {
    /**
     * True on large and extra-large screens (tablets).
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
