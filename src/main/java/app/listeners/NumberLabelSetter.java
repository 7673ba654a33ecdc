package app.listeners;

import android.widget.TextView;

/**
 * Utility class for updating a TextView with a numeric value and a label.
 */
public abstract class NumberLabelSetter {

    /**
     * Sets the text of the given label to the number followed by the suffix.
     *
     * @param number The numeric value to display.
     * @param suffix The string to append after the number.
     * @param label  The TextView to update with the formatted text.
     */
    public static void setLabelText(double number, String suffix, TextView label) {
        // Double concatenation keeps ".0" on whole values, e.g. 2 and " V" give "2.0 V".
        label.setText(number + suffix);
    }
}
