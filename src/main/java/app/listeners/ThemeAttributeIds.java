package app.listeners;

import com.cydelor.minitools.R;

/**
 * Arrays of attribute resource IDs.
 */
public abstract class ThemeAttributeIds {

    /**
     * DecimalPicker's attributes, read by index. Entries are kept in the order listed, and
     * res/values/public.xml gives them ascending ids in this order, as obtainStyledAttributes needs.
     */
    public static final int[] styleAttributeIds = {
            R.attr.decimalPickerBackgroundColor,
            R.attr.decimalPickerBackgroundDrawable,
            R.attr.decimalPickerFormat,
            R.attr.decimalPickerMaxValue,
            R.attr.decimalPickerMinValue,
            R.attr.decimalPickerTextColor,
            R.attr.decimalPickerTextSize,
    };

    /**
     * SlideImageView's attributes: 0 the axis, 1 the rate, 2 the source.
     */
    public static final int[] colorAttributeIds = {
            R.attr.slideAxis,
            R.attr.slideRate,
            R.attr.slideSource,
    };
}
