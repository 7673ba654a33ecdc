/*
 * Static helper that sets a button's text color to a color resource, looked up through the
 * calculator's Resources.
 */
package app.listeners;

import android.widget.Button;

import com.cydelor.minitools.ScientificCalculator;

abstract public class ButtonStyler {

    public static void applyTextColor(ScientificCalculator calculator, int colorId, Button button) {
        button.setTextColor(calculator.getResources().getColor(colorId));
    }
}
