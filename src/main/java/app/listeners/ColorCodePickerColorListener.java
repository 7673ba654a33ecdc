/*
 * Updates the ColorCodePicker screen each time the picker widget reports a color. It stores the
 * four channels in the picker's fields, fills the HEX, ARGB and HSV texts, paints the color box
 * with the raw color and shows the name of the nearest listed color. The HEX step writes the
 * channel fields, and the ARGB, name and HSV steps read them afterwards, so it has to run first.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.cydelor.minitools.ColorCodePicker;
import com.cydelor.minitools.R;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;

import app.data.AppHelpers;
import top.defaults.colorpicker.ColorObserver;

public final class ColorCodePickerColorListener implements ColorObserver {
    public final ColorCodePicker picker;

    public ColorCodePickerColorListener(ColorCodePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onColorChanged(int envelope, boolean fromUser, boolean committed) {
        // Channels are read in ARGB order into alphaValue, redValue, greenValue and blueValue in
        // turn, so the text is #AARRGGBB. For example, 0x80FF0000 gives "#80FF0000".
        picker.hexColorText.setText((new StringBuilder("HEX : ")).append(String.format(Locale.getDefault(),
                "#%02X%02X%02X%02X",
                picker.alphaValue = Color.alpha(envelope),
                picker.redValue = Color.red(envelope),
                picker.greenValue = Color.green(envelope),
                picker.blueValue = Color.blue(envelope))).toString()
        );

        // This reads the fields that the HEX step just assigned, so 0x80FF0000 shows "ARGB : 128,
        // 255, 0, 0".
        picker.argbColorText.setText("ARGB : " + picker.alphaValue + ", " + picker.redValue + ", " + picker.greenValue + ", " + picker.blueValue);

        TextView nameText = picker.colorNameText;
        StringBuilder stringBuilder = new StringBuilder("");
        int a = picker.alphaValue;
        int r = picker.redValue;
        int g = picker.greenValue;
        int b = picker.blueValue;
        // The search starts at Integer.MAX_VALUE, so any smaller distance wins. Because the test
        // is strict, a tie keeps the earlier list entry.
        int minDistance = Integer.MAX_VALUE;
        // The named color list is built again on every color change.
        Iterator<ColorCodePicker.NamedColor> iterator = AppHelpers.createColorList().iterator();
        ColorCodePicker.NamedColor closest = null;
        while (iterator.hasNext()) {
            ColorCodePicker.NamedColor namedColor = iterator.next();
            int distance = namedColor.colorDistance(a, r, g, b);
            if (distance < minDistance) {
                minDistance = distance;
                closest = namedColor;
            }
        }

        // closest stays null only when the list is empty or every distance equals
        // Integer.MAX_VALUE. In that case the no-match string is shown.
        nameText.setText(stringBuilder.append(closest != null ? closest.name : picker.getResources().getString(R.string.no_matched_color_name)).toString());
        picker.colorBox.setBackgroundColor(envelope);
        // The number format follows the default locale and shows at most two fraction digits, so a
        // hue of 123.456 prints as 123.46.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);

        float[] hsv = new float[3];
        // HSV uses only red, green and blue, so alpha does not matter. Hue is in degrees, while
        // saturation and value come as 0 to 1 and are scaled to percent. For example, 255, 0, 0
        // shows "0°, 100%, 100%".
        Color.RGBToHSV(picker.redValue, picker.greenValue, picker.blueValue, hsv);
        picker.hsvColorText.setText(Html.fromHtml("HSV : " + numberFormat.format(hsv[0]) + "°, " + numberFormat.format(hsv[1] * 100.0F) + "%, " + numberFormat.format(hsv[2] * 100.0F) + "%"));
    }
}
