package ui;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizes a dialog's window: widthDp wide (at most the screen width), as tall as its content.
 */
public final class DialogUtils {
    public static void configure(Dialog dialog, int widthDp) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int width = Math.min((int) (widthDp * metrics.density), metrics.widthPixels);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
