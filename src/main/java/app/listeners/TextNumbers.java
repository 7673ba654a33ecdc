package app.listeners;

import android.widget.TextView;

/**
 * utility class for working with Number
 */
public abstract class TextNumbers {

    /**
     * Parses the text of a TextView into a double value.
     *
     * @param textView the TextView containing a numeric string
     * @return the parsed double value
     */
    public static double parseNumber(TextView textView) {
        String numberString = textView.getText().toString();
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text.
        // Surrounding whitespace is trimmed.
        return Double.parseDouble(numberString);
    }

}
