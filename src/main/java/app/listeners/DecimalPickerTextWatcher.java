/*
 * After each edit, it parses the picker's text, shifts currentValue into previousValue, stores the
 * new value and calls onButtonClicked.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydelor.minitools.DecimalPicker;

public class DecimalPickerTextWatcher implements TextWatcher {
    public final DecimalPicker picker;

    public DecimalPickerTextWatcher(DecimalPicker picker) {
        this.picker = picker;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String strValue = s.toString().trim();
        // The -1 remains when parsing throws, so the check below skips the update for text that
        // cannot be parsed.
        double value = -1d;

        try {
            if (strValue.isEmpty()) {
                // A cleared field counts as 0, so deleting everything still updates the picker.
                strValue = "0";
            }
            value = picker.parseValue(strValue);
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        // Negative values and failed parses leave both stored values unchanged, while 0 is
        // accepted.
        if (value >= 0.0) {

            picker.previousValue = picker.currentValue;
            picker.currentValue = value;

            picker.onButtonClicked(picker);
        }

    }
}
