/*
 * Drives four calculator screens through Robolectric as a user would, by clicking their views and
 * typing into their fields, then compares the shown text and the latest toast with exact strings.
 * The scientific calculator is fed by press, which turns a space-separated key script into clicks
 * on buttons found by resource id or, for keys with no id, by their exact label. Each test builds
 * a fresh activity, so calculator state carries over only between presses within one test. The
 * BMI, age and Morse sections reuse the label and text helpers, which ColourToolsTest also
 * imports.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** A view by its label (for keys without an id), exact match. */
    static View labelled(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
        // label, ignoring case, so the loop below keeps only the first view whose whole text
        // equals the label.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(label)) {
                return view;
            }
        }
        // Failing with an AssertionError reports a missing key as a test failure naming the label,
        // rather than as a NullPointerException at the click.
        throw new AssertionError("no view labelled " + label);
    }

    static String text(Activity activity, int id) {
        // The cast requires the id to name a TextView or a subclass such as EditText or Button;
        // anything else throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---------------- scientific calculator ----------------

    /**
     * Presses keys: numbers digit by digit, + - × ÷ by their ids, a word as the key "button_word",
     * and = . ± by their labels.
     */
    static void press(ScientificCalculator calc, String keys) {
        // Keys are split on single spaces, so each piece is one key or one number.
        for (String key : keys.split(" ")) {
            // A run of two or more digits and dots is a number and is pressed one character at a
            // time through recursion, so "1.5" becomes "1", ".", "5". A lone "." fails this
            // pattern and every one below, so it is found by its label.
            if (key.matches("[0-9.]{2,}")) {
                for (char c : key.toCharArray()) {
                    press(calc, String.valueOf(c));
                }
                continue;
            }
            // A single digit maps to an id such as button_3, the four operators to their named
            // ids, and any lowercase word such as "ac" or "y_power_x" to "button_" plus the word.
            // Anything else, such as "=" or "±", gives null and is looked up by label.
            String name = key.matches("[0-9]") ? "button_" + key
                    : key.equals("+") ? "button_plus" : key.equals("-") ? "button_minus"
                    : key.equals("×") ? "button_multiply" : key.equals("÷") ? "button_divide"
                    : key.matches("[a-z_0-9]+") ? "button_" + key : null;
            View view = name == null ? labelled(calc, key)
                    : calc.findViewById(calc.getResources().getIdentifier(name, "id", calc.getPackageName()));
            view.performClick();
        }
    }

    static ScientificCalculator calculator() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and respond to clicks.
        return Robolectric.buildActivity(ScientificCalculator.class).setup().get();
    }

    static String display(ScientificCalculator calc) {
        return text(calc, R.id.math_value_input);
    }

    static String expression(ScientificCalculator calc) {
        // After = this holds the finished expression with a trailing space, such as "12 + 7 = ",
        // and ac clears it to "".
        return text(calc, R.id.input_tv_details);
    }

    @Test
    public void typedExpressionGivesItsResultAndTheResultCarriesOn() {
        ScientificCalculator calc = calculator();
        // The script presses 1, 2, +, 7 and =. Results are shown as doubles, hence "19.0" rather
        // than "19".
        press(calc, "12 + 7 =");
        assertEquals("19.0", display(calc));
        assertEquals("12 + 7 = ", expression(calc));
        // Starting with an operator reuses the shown result as the left operand: 19 × 2 = 38.
        press(calc, "× 2 =");
        assertEquals("38.0", display(calc));
        // A digit typed after = starts a new number instead of appending to "38.0".
        press(calc, "9 ÷ 4 =");
        assertEquals("2.25", display(calc));
        press(calc, "1.5 - 4 =");
        assertEquals("-2.5", display(calc));
        // Operators are applied left to right with no precedence: (2 + 3) × 4 = 20, not 2 + 12 =
        // 14.
        press(calc, "2 + 3 × 4 =");
        assertEquals("20.0", display(calc));
        // Pressing - completes the pending power first, 2 ^ 3 = 8, and = then gives 8 − 1 = 7.
        press(calc, "2 y_power_x 3 - 1 =");
        assertEquals("7.0", display(calc));
        press(calc, "ac");
        assertEquals("0", display(calc));
        assertEquals("", expression(calc));
    }

    @Test
    public void functionKeysWorkOnTheDisplayOrOnTheRightOperand() {
        ScientificCalculator calc = calculator();
        press(calc, "degrees 30 sin");
        // The degrees key must come before a trig key for it to work at all. Sine of 30° comes out
        // one unit in the last place below 0.5, and the exact string pins that value.
        assertEquals("0.49999999999999994", display(calc));
        press(calc, "=");
        // Pressing = after a function key records it in the expression as "sin(30.0) = ".
        assertEquals("sin(30.0) = ", expression(calc));
        press(calc, "radians 0 cos");
        assertEquals("1.0", display(calc));
        press(calc, "81 square_root");
        assertEquals("9.0", display(calc));
        press(calc, "27 ± cuberoot");
        // ± turns 27 into -27 before the cube root is taken, giving -3.
        assertEquals("-3.0", display(calc));
        press(calc, "5 factorial");
        assertEquals("120.0", display(calc));
        press(calc, "1000 log");
        assertEquals("3.0", display(calc));
        press(calc, "100 temp_converter");
        // 100 becomes 212, the same as 100 × 9 / 5 + 32.
        assertEquals("212.0", display(calc));
        // with an operator pending, the function's result is the right operand
        press(calc, "200 + 50 percent =");
        // The percent key turns 50 into 0.5, not into 50% of 200, so the sum is 200 + 0.5 = 200.5.
        assertEquals("200.5", display(calc));
        press(calc, "3 + 4 x_pow_2 =");
        // x_pow_2 squares the right operand 4 to 16, and = gives 3 + 16 = 19.
        assertEquals("19.0", display(calc));
    }

    @Test
    public void twoOperandKeysTakeTheirSecondValueAtEquals() {
        ScientificCalculator calc = calculator();
        // The exponent is typed after the key and applied only at =. The expression records it in
        // parentheses.
        press(calc, "2 y_power_x 10 =");
        assertEquals("1024.0", display(calc));
        assertEquals("2 ^ (10) = ", expression(calc));
        press(calc, "27 y_root_x 3 =");
        // The root is compared as a number within 1e-9, not as text, so any rounding in the result
        // still passes.
        assertEquals(3.0, Double.parseDouble(display(calc)), 1e-9);
        press(calc, "5 permutation 2 =");
        // 5P2 = 5 × 4 = 20, and 5C2 = 20 / 2 = 10.
        assertEquals("20.0", display(calc));
        press(calc, "5 combination 2 =");
        assertEquals("10.0", display(calc));
        // past 12! and with r above n
        press(calc, "20 combination 2 =");
        // 20C2 = 20 × 19 / 2 = 190. 20! itself is far beyond the int range, which 13! already
        // exceeds.
        assertEquals("190.0", display(calc));
        press(calc, "3 permutation 5 =");
        // With r above n the result is 0 rather than an error toast.
        assertEquals("0.0", display(calc));
    }

    @Test
    public void badInputIsRefusedWithAMessage() {
        ScientificCalculator calc = calculator();
        // trig keys need an angle mode
        press(calc, "5 sin");
        // Without an angle mode the display keeps the typed 5, and a toast asks for a mode.
        assertEquals("5", display(calc));
        assertEquals(calc.getString(R.string.select_deg_rad_grad_to_get_output), ShadowToast.getTextOfLatestToast());
        // a negative factorial
        press(calc, "ac 3 ± factorial");
        // Factorial of -3 is refused with a toast, and the display goes back to 0.
        assertEquals("0", display(calc));
        assertEquals(calc.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast());
        // nPr needs n of at least 1
        ShadowToast.reset();
        press(calc, "ac 0 permutation 2 =");
        assertEquals(calc.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast());
        // division by 0.0 shows Infinity; delete takes digits back to 0
        press(calc, "ac 5 ÷ 0 . 0 =");
        // "0 . 0" are three separate keys. Dividing by 0.0 as a double gives Infinity rather than
        // an exception.
        assertEquals("Infinity", display(calc));
        press(calc, "ac 12 delete delete");
        // Each delete removes one digit of 12, and an emptied entry reads "0".
        assertEquals("0", display(calc));
    }

    @Test
    public void signDotAndZeroEntriesKeepThePendingOperation() {
        ScientificCalculator calc = calculator();
        press(calc, "3 - 5 = delete delete delete");
        // Three deletes on the result -2.0 bring the display to "0".
        assertEquals("0", display(calc));
        press(calc, "3 + 5 ± =");
        // ± acts on the right operand 5 and keeps the + pending: 3 + (−5) = −2.
        assertEquals("-2.0", display(calc));
        press(calc, "5 ± 7");
        // Typing 7 after 5 ± leaves the display showing just "7".
        assertEquals("7", display(calc));
        press(calc, "+ . 5 =");
        // A leading dot reads as 0.5, so 7 + .5 = 7.5.
        assertEquals("7.5", display(calc));
        press(calc, "1.5.");
        // The second dot is ignored, and 1.5 starts a new entry after the earlier =.
        assertEquals("1.5", display(calc));
        press(calc, "+ 0 =");
        // A zero right operand still completes the pending +, so 1.5 + 0 stays 1.5.
        assertEquals("1.5", display(calc));
    }

    @Test
    public void angleKeysPressedTwiceKeepTheirModeAndGradiansTakeTheAngle() {
        ScientificCalculator calc = calculator();
        press(calc, "radians radians 0 cos");
        // Pressing a mode key a second time leaves that mode on instead of switching it off.
        assertEquals("1.0", display(calc));
        press(calc, "degrees degrees 30 sin");
        assertEquals("0.49999999999999994", display(calc));
        press(calc, "gradians gradians 100 sin");
        // 100 gradians is a right angle, so sin is 1 and cos is 0. 50 gradians is half of that, so
        // tan is 1.
        assertEquals(1.0, Double.parseDouble(display(calc)), 1e-9);
        press(calc, "100 cos");
        assertEquals(0.0, Double.parseDouble(display(calc)), 1e-9);
        press(calc, "50 tan");
        assertEquals(1.0, Double.parseDouble(display(calc)), 1e-9);
        press(calc, "1 sin_inverse");
        // The inverse sine answers in the current unit: asin 1 = 100 gradians.
        assertEquals(100.0, Double.parseDouble(display(calc)), 1e-9);
        press(calc, "1 + 100 sin =");
        // The sine of the right operand is taken before the pending +: 1 + sin(100 grad) = 1 + 1 =
        // 2.
        assertEquals(2.0, Double.parseDouble(display(calc)), 1e-9);
    }

    @Test
    public void factorialKeepsItsLabelAndResultsFeedPermutationAndCombination() {
        ScientificCalculator calc = calculator();
        press(calc, "3 factorial =");
        // Factorial is labelled "fact" in the expression.
        assertEquals("fact(3.0) = ", expression(calc));
        press(calc, "permutation 2 =");
        // The previous result 6 becomes n for the next key: 6P2 = 6 × 5 = 30.
        assertEquals("30.0", display(calc));
        press(calc, "2 + 2 = combination 2 =");
        // 2 + 2 = 4, and 4C2 = 4 × 3 / 2 = 6.
        assertEquals("6.0", display(calc));
    }

    // ---------------- BMI calculator ----------------

    static String bmi(BMI_Calculator screen, String weight, String height) {
        DecimalPicker weightPicker = screen.findViewById(R.id.et_weight);
        DecimalPicker heightPicker = screen.findViewById(R.id.et_height);
        // The pickers' text fields are set directly, so no step buttons or Done key are involved.
        // The value and the stage are joined with a space, so an empty value leaves a leading
        // space, as the wrong-input checks expect.
        weightPicker.editText.setText(weight);
        heightPicker.editText.setText(height);
        screen.findViewById(R.id.calc_bmi).performClick();
        return text(screen, R.id.result_bmi_value) + " " + text(screen, R.id.result_bmi_stage);
    }

    @Test
    public void bmiOfTheDefaultPickersIsNormal() {
        BMI_Calculator screen = Robolectric.buildActivity(BMI_Calculator.class).setup().get();
        screen.findViewById(R.id.calc_bmi).performClick();
        // With nothing typed, the weight starts at 75 (one + press gives 76 below). 75 / 1.8² =
        // 23.15, which fits a height of 180 read as centimetres.
        assertEquals("23.15", text(screen, R.id.result_bmi_value));
        assertEquals(screen.getString(R.string.normal), text(screen, R.id.result_bmi_stage));
    }

    @Test
    public void bmiCategoriesAndWrongInput() {
        BMI_Calculator screen = Robolectric.buildActivity(BMI_Calculator.class).setup().get();
        // 50 / 1.8² = 15.43. Values are shown to two decimals, so 59.9 / 3.24 = 18.487 shows as
        // "18.49".
        assertEquals("15.43 " + screen.getString(R.string.severly_underweight), bmi(screen, "50", "180"));
        assertEquals("18.49 " + screen.getString(R.string.underweight), bmi(screen, "59.9", "180"));
        assertEquals("27.78 " + screen.getString(R.string.overweight), bmi(screen, "90", "180"));
        assertEquals("32.41 " + screen.getString(R.string.obese_class_1), bmi(screen, "105", "180"));
        assertEquals("37.04 " + screen.getString(R.string.obese_class_2), bmi(screen, "120", "180"));
        assertEquals("61.73 " + screen.getString(R.string.extreme_obese_3), bmi(screen, "200", "180"));
        // A zero weight or an empty height shows no value and the wrong-input stage.
        assertEquals(" " + screen.getString(R.string.wrong_input), bmi(screen, "0", "180"));
        assertEquals(" " + screen.getString(R.string.wrong_input), bmi(screen, "75", ""));
    }

    @Test
    public void pickerButtonsStepAndTypedValuesAreKeptInRange() {
        BMI_Calculator screen = Robolectric.buildActivity(BMI_Calculator.class).setup().get();
        DecimalPicker weight = screen.findViewById(R.id.et_weight);
        weight.findViewById(R.id.add_btn).performClick();
        // The + and − buttons step by 1: 75 becomes 76, and the BMI becomes 76 / 3.24 = 23.46.
        assertEquals("76", weight.editText.getText().toString());
        screen.findViewById(R.id.calc_bmi).performClick();
        assertEquals("23.46", text(screen, R.id.result_bmi_value));
        weight.findViewById(R.id.subtract_btn).performClick();
        weight.findViewById(R.id.subtract_btn).performClick();
        assertEquals("74", weight.editText.getText().toString());
        // under 1 the minus key gives 1
        weight.editText.setText("0.5");
        weight.findViewById(R.id.subtract_btn).performClick();
        assertEquals("1", weight.editText.getText().toString());
        // a typed value is clamped to the maximum (500) on Done
        EditText typed = weight.editText;
        typed.setText("600");
        // onEditorAction with IME_ACTION_DONE runs the field's editor-action listener as the
        // keyboard's Done key would. The clamp to 500 takes effect there, not on setText.
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("500", typed.getText().toString());
        // getNumber gives the value as a double's text, "500.0", not the field's "500".
        assertEquals("500.0", weight.getNumber());
    }

    // ---------------- age calculator ----------------

    static void pickDate(Activity screen, int buttonId, int year, int month, int day) {
        screen.findViewById(buttonId).performClick();
        // The helper clicks the date button, sets the date in the latest DatePickerDialog and
        // confirms with its positive button. It then idles the main looper so posted callbacks run
        // before the next check. Months are zero-based as in DatePicker, so 0 is January and 2 is
        // March.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ageFromPickedDates() {
        AgeCalculator screen = Robolectric.buildActivity(AgeCalculator.class).setup().get();
        pickDate(screen, R.id.button_birth_date, 2000, 0, 31);
        pickDate(screen, R.id.button_to_date, 2001, 2, 1);
        labelled(screen, screen.getString(R.string.calculate_age)).performClick();
        // 2000 is a leap year, so 31 Jan 2000 to 31 Jan 2001 is 366 days, plus 29 days to 1 Mar
        // 2001, for 395. The next birthday, 31 Jan 2002, is 336 days after 1 Mar 2001.
        assertEquals("1 years, 1 months, 1 days", text(screen, R.id.tv_age_result));
        assertEquals("Total days: 395", text(screen, R.id.tv_total_days));
        assertEquals("Next birthday in 336 days", text(screen, R.id.tv_next_birthday));
        // on the birthday itself: whole years and 0 days to the next one
        pickDate(screen, R.id.button_to_date, 2010, 0, 31);
        labelled(screen, screen.getString(R.string.calculate_age)).performClick();
        assertEquals("10 years, 0 months, 0 days", text(screen, R.id.tv_age_result));
        assertEquals("Next birthday in 0 days", text(screen, R.id.tv_next_birthday));
    }

    @Test
    public void ageNeedsABirthDateNotAfterTheAgeDate() {
        AgeCalculator screen = Robolectric.buildActivity(AgeCalculator.class).setup().get();
        View calculate = labelled(screen, screen.getString(R.string.calculate_age));
        calculate.performClick();
        // Calculating before any birth date is picked only raises a toast.
        assertEquals(screen.getString(R.string.select_birth_date), ShadowToast.getTextOfLatestToast());
        pickDate(screen, R.id.button_birth_date, 2020, 5, 2);
        // A birth date one day after the age date is refused with a toast, and the result field
        // stays empty.
        pickDate(screen, R.id.button_to_date, 2020, 5, 1);
        calculate.performClick();
        assertEquals(screen.getString(R.string.birth_date_after_age_date), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.tv_age_result));
    }

    // ---------------- Morse code converter ----------------

    @Test
    public void morseBothWays() {
        MorseCodeConverter screen = Robolectric.buildActivity(MorseCodeConverter.class).setup().get();
        EditText input = screen.findViewById(R.id.et_morse_input);
        input.setText("SOS help 1");
        labelled(screen, screen.getString(R.string.text_to_morse)).performClick();
        String morse = text(screen, R.id.tv_morse_output);
        // Letters are separated by one space and words by " / ", and the digit 1 becomes ".----".
        assertEquals("... --- ... / .... . .-.. .--. / .----", morse);
        input.setText(morse);
        labelled(screen, screen.getString(R.string.morse_to_text)).performClick();
        // Decoding gives upper case, so the round trip turns "help" into "HELP".
        assertEquals("SOS HELP 1", text(screen, R.id.tv_morse_output));
    }

    @Test
    public void morseSkipsUnknownSignsAndWarnsOnEmptyInput() {
        MorseCodeConverter screen = Robolectric.buildActivity(MorseCodeConverter.class).setup().get();
        EditText input = screen.findViewById(R.id.et_morse_input);
        input.setText("a#b");
        labelled(screen, screen.getString(R.string.text_to_morse)).performClick();
        // "#" has no code and is dropped without a gap, leaving only a and b.
        assertEquals(".- -...", text(screen, R.id.tv_morse_output));
        input.setText(".- ...... -...");
        labelled(screen, screen.getString(R.string.morse_to_text)).performClick();
        // "......" matches no letter and is skipped.
        assertEquals("AB", text(screen, R.id.tv_morse_output));
        input.setText("  ");
        labelled(screen, screen.getString(R.string.text_to_morse)).performClick();
        // Input made only of spaces counts as empty: a toast appears and the output stays empty.
        assertEquals(screen.getString(R.string.empty_text_field), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.tv_morse_output));
    }
}
