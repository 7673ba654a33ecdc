package app.listeners;

import android.widget.ImageButton;

import com.cydelor.minitools.ScientificCalculator;

/**
 * Utility class for applying tint colors to ImageButton widgets.
 */
public abstract class ButtonTinter {

    /**
     * Applies a tint color to the specified ImageButton.
     *
     * @param context   the context for accessing resources
     * @param colorId   the resource ID of the color to apply
     * @param button    the ImageButton to tint
     */
    public static void tintButton(ScientificCalculator context, int colorId, ImageButton button) {
        // Throws Resources.NotFoundException if colorId does not name a color resource.
        int color = context.getResources().getColor(colorId);
        // The single-argument setColorFilter uses SRC_ATOP, so the color replaces the icon's own
        // colors while keeping its shape.
        button.setColorFilter(color);
    }
}
