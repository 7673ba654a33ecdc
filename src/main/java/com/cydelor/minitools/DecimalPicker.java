package com.cydelor.minitools;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.listeners.DecimalPickerDecrementListener;
import app.listeners.DecimalPickerEditorActionListener;
import app.listeners.DecimalPickerTextWatcher;
import app.listeners.PickerAddClickListener;
import app.listeners.ThemeAttributeIds;

/**
 * This class provides a customizable picker view for selecting decimal numbers.
 * The value is shown in an {@link EditText} between a subtract and an add button.
 */
public class DecimalPicker extends RelativeLayout {

  // Declaration of the context and attribute set.
  public Context context;
  public AttributeSet attrs;

  // Declaration of various views and values used by the picker.
  public EditText editText;
  public double currentValue;
  public double previousValue;
  public double minValue;
  public double maxValue;
  public String format;

  // Declaration of the value change listener and click callback.
  public OnValueChangeListener valueChangeListener;
  public OnClickCallback clickListener;
  /**
   * 00 is an octal literal and equals 0.
   */
  public static final int ZERO_VALUE = 00;

  // ------------------------ Callbacks ------------------------

  /**
   * Interface to handle a generic click event.
   */
  public interface OnClickCallback {
    /**
     * Method to handle a generic click event.
     * @param view The view that was clicked.
     */
    void onClick(View view);
  }

  /**
   * Interface for handling value changes in the picker.
   */
  public interface OnValueChangeListener  {

    /**
     * This method is called when the picker's value changes.
     * @param numberPicker The picker whose value changed.
     * @param oldValue The old value of the picker.
     * @param newValue The new value of the picker.
     */
    void onValueChanged(DecimalPicker numberPicker, double oldValue, double newValue);
  }

  /**
   * Constructor to initialize a new picker with the given context and attributes.
   * @param context The context for the picker.
   * @param attrs The attributes for the picker.
   */
  public DecimalPicker(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Store the context and attributes for later use.
    this.context = context;
    this.attrs = attrs;

    // Inflate the picker view from its layout file.
    RelativeLayout.inflate(context, R.layout.decimal_picker, this);

    // Set default values for the picker's appearance.
    Resources resources = getResources();
    int defaultTextColor = resources.getColor(R.color.transparent);
    int defaultButtonTextColor = resources.getColor(R.color.darkGrey);
    Drawable defaultBackground = resources.getDrawable(R.drawable.decimal_picker_shape);

    // Extract any attribute values provided in the XML.
    TypedArray styledAttributes = this.context.obtainStyledAttributes(this.attrs, ThemeAttributeIds.styleAttributeIds, 0, 0);

    // Set the minimum and maximum allowable values for the picker.
    minValue = styledAttributes.getInt(4, ZERO_VALUE);
    maxValue = styledAttributes.getInt(3, Integer.MAX_VALUE);

    // Set the picker's text size, color, and background.
    float textSize = styledAttributes.getDimension(6, 24);
    int textColor = styledAttributes.getColor(0, defaultTextColor);
    int buttonTextColor = styledAttributes.getColor(5, defaultButtonTextColor);
    Drawable background = styledAttributes.getDrawable(1);
    Button subtractButton = (Button) findViewById(R.id.subtract_btn);
    Button addButton = (Button) findViewById(R.id.add_btn);
    editText = (EditText) findViewById(R.id.number_counter);
    editText.setOnEditorActionListener(new DecimalPickerEditorActionListener(this));
    editText.addTextChangedListener(new DecimalPickerTextWatcher(this));
    LinearLayout root = (LinearLayout) findViewById(R.id.decimal_picker_layout);

    // Set the colors and sizes for the picker's buttons and edit text.
    subtractButton.setTextColor(buttonTextColor);
    addButton.setTextColor(buttonTextColor);
    subtractButton.setTextSize(textSize);
    addButton.setTextSize(textSize);
    editText.setTextSize(textSize);

    // Set the background of the picker.
    background = background != null ? background : defaultBackground;
    background.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC));
    root.setBackground(background);

    // Set the initial picker value and the previous value for comparison.
    editText.setText(String.valueOf(minValue));
    editText.getText().toString();
    // Set after setText so both values equal minValue regardless of what the watcher did.
    previousValue = currentValue = minValue;

    // Set click listeners for the picker's buttons.
    subtractButton.setOnClickListener(new DecimalPickerDecrementListener(this));
    addButton.setOnClickListener(new PickerAddClickListener(this));

    // Must stay after the last read from styledAttributes. The array cannot be used once recycled.
    styledAttributes.recycle();
  }

  /**
   * Handle a click event for a given view.
   *
   * If the click listener is not null, call its onClick method to handle the click event.
   * If a value change listener is set and the current value is different than the previous value,
   * call the onValueChanged method to notify the listener of the value change.
   *
   * @param view The view that was clicked.
   */
  public final void onButtonClicked(View view) {
    if(clickListener != null) {
      clickListener.onClick(view);
    }

    // Listeners are only told about real changes. Re-entering the same value produces no
    // onValueChanged call.
    if(this.valueChangeListener != null && this.previousValue != this.currentValue) {
      this.valueChangeListener.onValueChanged(this, previousValue, this.currentValue);
    }
  }

  /**
   * Parse a string value into a double.
   *
   * This method takes a string value, replaces any commas with dots,
   * and attempts to parse it into a double. If parsing fails,
   * the method returns 0.0 as a default value.
   *
   * @param value The string value to be parsed.
   * @return The parsed double value, or 0.0 if parsing fails.
   */
  public final double parseValue(String value) {
    double parsedValue;

    try {
      // Replace commas with dots and parse the string into a double.
      parsedValue = Double.parseDouble(value.replace(",", "."));

    } catch (Exception e) {
      // If parsing fails, return 0.0 as a default value.
      parsedValue = Double.parseDouble("0.0");
    }

    return parsedValue;
  }

  /**
   * Drop the fractional part of a string representing a decimal number if it consists only of zeros.
   *
   * The decimal separator is determined based on the default locale
   * using NumberFormat.getInstance() method.
   *
   * @param value The string representing the decimal number.
   * @return The integer part if the fraction is all zeros, otherwise the unchanged value.
   */
  public final String stripZeroFraction(String value) {
    // Get the default number format for the current locale.
    NumberFormat nf = NumberFormat.getInstance();

    // Determine the decimal separator based on the current locale.
    if(nf instanceof DecimalFormat) {
      char decimalSeparator = ((DecimalFormat)nf).getDecimalFormatSymbols().getDecimalSeparator();
      // split takes a regular expression. A dot must be escaped there or it would match every
      // character, while a comma needs no escape.
      String insignificantPart = decimalSeparator == '.' ? "\\" : "";
      String[] numberWithDecimalSeparator = value.split(insignificantPart + String.valueOf(decimalSeparator));

      // If the decimal fraction is just zeros, return only the integer part of the number.
      if(numberWithDecimalSeparator.length == 2 && numberWithDecimalSeparator[1].replace("0", "").isEmpty()) {
        return numberWithDecimalSeparator[0];
      }
    }

    return value;
  }

  /**
   * Set the format of the displayed value.
   *
   * @param format A String representing the desired format.
   */
  public void setFormat(String format) {
    this.format = format;
  }

  /**
   * Returns the current value as a string.
   *
   * @return the current value as a string.
   */
  public String getNumber() {
    // Returns the plain double form, such as "2.0", not the formatted text shown in editText.
    return String.valueOf(this.currentValue);
  }

  /**
   * Sets the current value to the specified number.
   *
   * @param number the number to set as the current value as a string.
   */
  public void setNumber(String  number) {
    try {
      double enteredValue = parseValue(number);
      // Clamp into the allowed range. With min 0 and max 10, "15" becomes 10.
      enteredValue = enteredValue > maxValue ? maxValue : enteredValue;
      enteredValue = enteredValue < minValue ? minValue : enteredValue;
      // Both paths show the clamped value. Without a format the input string is displayed as
      // given when it is in range, else the clamped value in its plain double form. The default
      // locale is used both here and in stripZeroFraction, so the separator they see is the same.
      String formatted = this.format != null ? 
          stripZeroFraction(String.format(Locale.getDefault(), this.format, enteredValue)) : 
            enteredValue == parseValue(number) ? number : String.valueOf(enteredValue);
      this.editText.setText(formatted);
      // previousValue is saved before currentValue changes, so onButtonClicked can compare the
      // two.
      this.previousValue = this.currentValue;
      // Re-read from the displayed text so currentValue matches what is shown. With format "%.1f",
      // 2.26 displays "2.3" and is stored as 2.3, even where the locale shows "2,3".
      this.currentValue = parseValue(editText.getText().toString());
    } catch(NumberFormatException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * Sets the listener to be called when the picker's value changes.
   *
   * @param listener the listener to be called when the picker's value changes.
   */
  public void setOnValueChangeListener(OnValueChangeListener listener) {
    this.valueChangeListener = listener;
  }

  /**
   * Sets the listener to be called when the picker is clicked.
   *
   * @param listener the listener to be called when the picker is clicked.
   */
  public void setOnClickListener(OnClickCallback listener) {
    this.clickListener = listener;
  }
}
