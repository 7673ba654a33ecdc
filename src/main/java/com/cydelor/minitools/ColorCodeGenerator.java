/*
 * Generates a random opaque colour and shows it as a preview, HEX, RGB and HSV codes and the
 * nearest named colour. onCreate finds the views, wires the preview tap to DialogOpener and shows
 * a first colour at once. Each call to generateColor picks a colour and hands it to showColor,
 * which stores it in currentColor and fills every view from it. The dialog reads currentColor only
 * when the preview is tapped. The copy handlers copy whatever text is shown.
 */
package com.cydelor.minitools;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.AppHelpers;
import app.listeners.DialogCancelListener;

import java.util.Locale;
import java.util.Random;

/**
 * Generates random colours and shows each one as HEX, RGB and HSV codes with the nearest named
 * colour. A tap on the preview opens it in a dialog.
 */
public class ColorCodeGenerator extends ToolScreenActivity {

    /**
     * One generator shared by every generateColor call.
     */
    public Random random = new Random();
    /**
     * The colour last passed to showColor. onCreate replaces the white start value before any tap
     * can reach DialogOpener.
     */
    public int currentColor = Color.WHITE;
    public View colorPreviewView;
    public TextView hexText;
    public TextView rgbText;
    public TextView hsvText;
    public TextView colorNameText;

    public ColorCodeGenerator() {
        super(R.layout.color_code_generator, R.string.color_code_generator_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorPreviewView = findViewById(R.id.view_generated_color);
        hexText = findViewById(R.id.tv_generated_hex);
        rgbText = findViewById(R.id.tv_generated_rgb);
        hsvText = findViewById(R.id.tv_generated_hsv);
        colorNameText = findViewById(R.id.tv_generated_color_name);
        // The listener must be set, and the views found, before generateColor, because showColor
        // writes into all of them.
        colorPreviewView.setOnClickListener(new DialogOpener());
        // The View argument is unused, so null is acceptable here.
        generateColor(null);
    }

    /**
     * Opens the current colour in the preview dialog; its okay button cancels it.
     */
    public class DialogOpener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AlertDialog dialog = new AlertDialog.Builder(ColorCodeGenerator.this).create();
            // With a null parent the root's layout params are ignored, and the dialog sizes the
            // view itself.
            View dialogView = LayoutInflater.from(ColorCodeGenerator.this).inflate(R.layout.view_color_dialog, null);
            dialogView.findViewById(R.id.dialog_color_view).setBackgroundColor(currentColor);
            dialog.setView(dialogView);
            dialog.setTitle(getString(R.string.color_preview));
            dialog.setCancelable(true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.okay_caps), new DialogCancelListener(this, dialog));
            dialog.show();
        }
    }

    public void generateColor(View view) {
        // nextInt(0x1000000) gives 0 to 0xFFFFFF, any of the 16,777,216 RGB values. OR-ing in
        // 0xFF000000 sets alpha to 255, so 0x3A7F10 becomes 0xFF3A7F10.
        showColor(0xFF000000 | random.nextInt(0x1000000));
    }

    public void showColor(int color) {
        currentColor = color;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        float[] hsv = new float[3];
        // RGBToHSV fills hue in 0 to 360 and saturation and value in 0 to 1. That is why they are
        // scaled by 100 below, so pure red (255, 0, 0) shows as HSV(0°, 100%, 100%).
        Color.RGBToHSV(red, green, blue, hsv);
        colorPreviewView.setBackgroundColor(color);
        hexText.setText(hexCode(color));
        // Locale.ROOT keeps ASCII digits and punctuation whatever the device language.
        rgbText.setText(String.format(Locale.ROOT, "RGB(%d, %d, %d)", red, green, blue));
        hsvText.setText(String.format(Locale.ROOT, "HSV(%.0f°, %.0f%%, %.0f%%)", hsv[0], hsv[1] * 100, hsv[2] * 100));
        colorNameText.setText(findColorName(red, green, blue));
    }

    public static String hexCode(int color) {
        // The mask drops alpha, and %06X pads to six upper-case digits, so 0xFF00A0FF gives
        // "#00A0FF".
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /**
     * The named colour of the app's colour list nearest to an opaque colour; on a tie the first.
     * The list holds alpha, red, green, blue in that order, as ColorCodeConverter reads it.
     */
    public String findColorName(int red, int green, int blue) {
        ColorCodePicker.NamedColor nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (ColorCodePicker.NamedColor named : AppHelpers.createColorList()) {
            // Alpha is passed as 255 because every colour shown here is opaque.
            int distance = named.colorDistance(255, red, green, blue);
            if (distance < nearestDistance) {
                nearest = named;
                nearestDistance = distance;
            }
        }
        // nearest stays null only when the list is empty or every distance equals
        // Integer.MAX_VALUE.
        return nearest != null ? nearest.name : getString(R.string.no_matched_color_name);
    }

    public void copyHexCode(View view) {
        // Copies the displayed text, so the clipboard gets exactly the hexCode format.
        copyToClipboard(hexText.getText());
    }

    public void copyRgbCode(View view) {
        copyToClipboard(rgbText.getText());
    }
}
