/*
 * Reads pixel colours from a picked image by touch. onImagePicked stores the bitmap in
 * pickedBitmap, which gates the touch listener set in onCreate. Until it is set, touches are not
 * consumed. Each touch event maps its view coordinates to a bitmap pixel through touchedPixel and
 * passes that pixel's colour to showColor, which fills the preview, HEX, RGB and name views.
 * nearestColourName scans ColourTable, whose entries are string arrays holding a name followed by
 * red, green and blue as decimal text.
 */
package com.cydelor.minitools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ColourTable;

import java.util.Locale;

/**
 * Picks an image and reads the colour of the pixel under the finger: preview, HEX and RGB codes
 * and the nearest name of ColourTable.
 */
public class ColorPickerFromImage extends ToolScreenActivity {

    public ImageView pickedImage;
    public Bitmap pickedBitmap;
    public View colorPreviewView;
    public TextView hexText;
    public TextView rgbText;
    public TextView colorNameText;

    public ColorPickerFromImage() {
        super(R.layout.color_picker_from_image, R.string.color_picker_from_image_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickedImage = findViewById(R.id.image_color_source);
        colorPreviewView = findViewById(R.id.view_picked_color);
        hexText = findViewById(R.id.tv_picked_hex);
        rgbText = findViewById(R.id.tv_picked_rgb);
        colorNameText = findViewById(R.id.tv_picked_color_name);
        pickedImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // With no image yet, the event is left to other handlers.
                if (pickedBitmap == null) {
                    return false;
                }
                // Runs for every action of the gesture, including moves, so dragging keeps
                // updating the colour.
                int[] pixel = touchedPixel(event.getX(), event.getY());
                if (pixel != null) {
                    showColor(pickedBitmap.getPixel(pixel[0], pixel[1]));
                }
                // Returning true even outside the image keeps the rest of the gesture coming, so
                // dragging back onto the image picks again.
                return true;
            }
        });
    }

    @Override
    public void onImagePicked(Bitmap bitmap) {
        pickedBitmap = bitmap;
        pickedImage.setImageBitmap(bitmap);
    }

    /**
     * The bitmap pixel under a point of the image view (through the view's image matrix), or
     * null outside the image.
     */
    public int[] touchedPixel(float x, float y) {
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap coordinates to the view's content area. Its inverse takes a
        // touch point back to bitmap coordinates.
        pickedImage.getImageMatrix().invert(inverse);
        // Padding is removed first because the image matrix starts at the content area, not at the
        // view's edge.
        float[] point = {x - pickedImage.getPaddingLeft(), y - pickedImage.getPaddingTop()};
        inverse.mapPoints(point);
        int px = (int) point[0];
        int py = (int) point[1];
        // The negative test uses the floats, because truncation would turn -0.5 into 0 and let it
        // pass. On a 100-pixel-wide bitmap, x 99.7 truncates to 99 and is accepted.
        if (point[0] < 0 || point[1] < 0 || px >= pickedBitmap.getWidth() || py >= pickedBitmap.getHeight()) {
            return null;
        }
        return new int[]{px, py};
    }

    public void showColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Pixels may be translucent, so the preview forces full alpha. The codes ignore alpha too.
        colorPreviewView.setBackgroundColor(color | 0xFF000000);
        hexText.setText(String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
        rgbText.setText(String.format(Locale.ROOT, "RGB(%d, %d, %d)", red, green, blue));
        colorNameText.setText(nearestColourName(red, green, blue));
    }

    /**
     * The ColourTable name with the smallest squared RGB distance; of equal colours the first in
     * the table.
     */
    public static String nearestColourName(int red, int green, int blue) {
        String nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (Object entry : ColourTable.colours) {
            // parseInt below throws if a component is not a decimal integer.
            String[] colour = (String[]) entry;
            int dr = red - Integer.parseInt(colour[1]);
            int dg = green - Integer.parseInt(colour[2]);
            int db = blue - Integer.parseInt(colour[3]);
            // The largest value is 3 × 255² = 195,075, far below the int limit. For example, (250,
            // 10, 10) against (255, 0, 0) gives 25 + 100 + 100 = 225.
            int distance = dr * dr + dg * dg + db * db;
            if (distance < nearestDistance) {
                nearest = colour[0];
                nearestDistance = distance;
            }
        }
        // Null when ColourTable.colours is empty.
        return nearest;
    }

    public void copyColorCode(View view) {
        copyToClipboard(hexText.getText());
    }
}
