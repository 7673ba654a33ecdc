package shared;

import com.cydelor.minitools.ColorPickerDialog;

/**
 * Receives the colour picked for the drawing. It is also the colour dialogs' listener type, so a
 * pick made in ColorPickerDialog arrives at onColorChanged.
 */
public interface ColorChangeListener extends ColorPickerDialog.OnColorSelectedListener {

    void onColorChanged(int color);

    @Override
    default void onColorSelected(int color) {
        onColorChanged(color);
    }
}
