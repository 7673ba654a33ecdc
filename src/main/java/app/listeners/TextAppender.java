package app.listeners;

import android.widget.TextView;

/**
 * Utility class for appending numbers to string builders.
 */
public abstract class TextAppender {

    /**
     * Appends a number and a unit string to the given StringBuilder,
     * then sets the resulting string to the provided TextView.
     *
     * @param result The builder the value and unit are appended to.
     * @param number The number to append.
     * @param unit   The unit to append after the number.
     * @param label  The TextView to update with the result.
     */
    public static void appendAndShow(StringBuilder result, double number, String unit, TextView label) {
        // Appends to the caller's builder, so earlier text is kept. A double prints like 5.0 or
        // 1.0E7.
        result.append(number);
        result.append(unit);
        label.setText(result.toString());
    }
}
