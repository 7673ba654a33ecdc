/*
 * Keyboard action handler for a DecimalPicker: on Done or Next, it passes the typed text to
 * setNumber and then calls onButtonClicked with the picker.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydelor.minitools.DecimalPicker;

public class DecimalPickerEditorActionListener implements TextView.OnEditorActionListener {
    public final DecimalPicker picker;

    public DecimalPickerEditorActionListener(DecimalPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onEditorAction(TextView textview, int id, KeyEvent event) {
        // Other editor actions, such as Go or Send, are ignored.
        if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_NEXT) {
            EditText editText = (EditText) textview;
            String numberString = editText.getText().toString();

            picker.setNumber(numberString);
            picker.onButtonClicked(picker);
        }
        // Returning false leaves the action unconsumed, so the keyboard's default behaviour for
        // Done or Next still runs.
        return false;
    }
}
