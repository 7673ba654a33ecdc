/*
 * The swatch grid is built only when show() runs, and the view is set just before the dialog is
 * created. Each swatch's click handler reads the listener and dialog fields at click time, so a
 * listener assigned any time before the tap is honoured.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.cydelor.minitools.ColorPickerDialog;

/**
 * Colour box: a dialog with a grid of colour swatches. A tap on a swatch hands its colour to
 * listener and closes the dialog.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            0xFF009688, Color.CYAN, Color.BLUE, 0xFF3F51B5,
            0xFF9C27B0, Color.MAGENTA, 0xFFE91E63, 0xFF795548
    };

    public ColorPickerDialog.OnColorSelectedListener listener;
    public AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        Context context = getContext();
        // The side of a square swatch is 48 dp in pixels. At density 2.0 that is 96 px, giving 24
        // px of grid padding and 12 px margins.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        // The final loop variable is captured by each click handler, so each swatch passes its own
        // colour. Sixteen colours in 4 columns make 4 rows.
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap still closes the dialog.
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                    dialog.dismiss();
                }
            });
            grid.addView(swatch);
        }
        setView(grid);
        // The handlers dismiss through this field, so it must hold the shown dialog before any
        // swatch can be tapped.
        dialog = super.show();
        return dialog;
    }
}
