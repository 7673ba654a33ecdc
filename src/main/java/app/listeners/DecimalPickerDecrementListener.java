/*
 * Click handler that lowers a DecimalPicker's value by one, reading the current number from the
 * picker's edit text.
 */
package app.listeners;

import android.view.View;

import com.cydelor.minitools.DecimalPicker;

public class DecimalPickerDecrementListener implements View.OnClickListener {
    public final DecimalPicker picker;

    public DecimalPickerDecrementListener(DecimalPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        double value = picker.parseValue(picker.editText.getText().toString());
        // Values below 1 reset the field to "1"; for example, 0.4 shows 1, while 3.5 is passed to
        // setNumber as "2.5".
        if (value < 1) {
            picker.editText.setText("1");
        } else {

            picker.setNumber(String.valueOf(value - 1));
        }
    }
}
