package app.listeners;

import android.view.View;

import com.cydelor.minitools.DecimalPicker;

public class PickerAddClickListener implements View.OnClickListener {
    public final DecimalPicker picker;

    public PickerAddClickListener(DecimalPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // Steps up by 1; setNumber keeps the value at or below maxValue.
        double value = picker.parseValue(picker.editText.getText().toString());
        picker.setNumber(String.valueOf(value + 1));
    }
}
