/*
 * Exercises the colour screens through Robolectric: the hex/ARGB converter, the random colour
 * generator, the touch colour wheel and the picker that reads a pixel from a chosen image. Each
 * test builds a fresh activity, then sets fields, sends a touch or answers a pick request. It
 * reads the results back from text views, view backgrounds, dialogs and the clipboard. background,
 * touch and previewShows serve every section, and text and labelled come from CalculatorsTest.
 * Colour names are compared as exact strings, so they pin the name lookup as well as the
 * conversions.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.CalculatorsTest.labelled;
import static com.cydelor.minitools.CalculatorsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColourToolsTest {

    static int background(Activity activity, int id) {
        // The cast requires the view's background to be a ColorDrawable; any other drawable throws
        // ClassCastException. getColor returns the full ARGB int, so expected values carry their
        // alpha byte, as in 0xFFFF8000.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN event is sent, with meta state 0 and no move or up after it. Each
        // assertion that follows a touch relies on the down event alone.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool, so it must not be used after this.
        event.recycle();
    }

    /** Clicks the preview, checks the dialog's colour, and closes it with its OKAY button. */
    static void previewShows(Activity screen, int previewId, int color) {
        screen.findViewById(previewId).performClick();
        // This is the latest AlertDialog shown in the current test, which is the preview's dialog
        // because the click above opens it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(color, ((ColorDrawable) dialog.findViewById(R.id.dialog_color_view).getBackground()).getColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal posted by the OKAY click run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    // ---------------- colour code converter ----------------

    static void convert(ColorCodeConverter screen) {
        // Only the button is clicked. Which way the conversion runs depends on switch_conversion.
        screen.findViewById(R.id.button_convert).performClick();
    }

    static String argbFields(Activity screen) {
        // Empty fields stay as empty items, so one blank channel reads "255,,0,0".
        return text(screen, R.id.et_argb_alpha) + "," + text(screen, R.id.et_argb_red) + ","
                + text(screen, R.id.et_argb_green) + "," + text(screen, R.id.et_argb_blue);
    }

    @Test
    public void hexToArgbAndBackWithNameAndPreview() {
        ColorCodeConverter screen = Robolectric.buildActivity(ColorCodeConverter.class).setup().get();
        EditText hex = screen.findViewById(R.id.et_hex_color);
        hex.setText("80FF0000");
        convert(screen);
        // 0x80 is alpha 128 and FF is red 255, with green and blue at 0.
        assertEquals("128,255,0,0", argbFields(screen));
        // The swatch keeps the half alpha of the converted code.
        assertEquals(0x80FF0000, background(screen, R.id.view_color2));
        previewShows(screen, R.id.view_color2, 0x80FF0000);
        hex.setText("FFFFFF00");
        convert(screen);
        // FFFF00 is named Yellow, and the two codes below are named Orange and Fine Engine Red.
        // These exact strings change with any change to the naming.
        assertEquals("Yellow", text(screen, R.id.tv_color_name));
        hex.setText("FFF97306");
        convert(screen);
        assertEquals("Orange", text(screen, R.id.tv_color_name));
        hex.setText("FFFA0500");
        convert(screen);
        assertEquals("Fine Engine Red", text(screen, R.id.tv_color_name));

        ((CompoundButton) screen.findViewById(R.id.switch_conversion)).setChecked(true);
        // With the switch on, the hex field is disabled and becomes the output of the conversion.
        assertFalse(hex.isEnabled());
        ((EditText) screen.findViewById(R.id.et_argb_alpha)).setText("255");
        ((EditText) screen.findViewById(R.id.et_argb_red)).setText("0");
        ((EditText) screen.findViewById(R.id.et_argb_green)).setText("128");
        ((EditText) screen.findViewById(R.id.et_argb_blue)).setText("10");
        convert(screen);
        // 255, 0, 128 and 10 become FF, 00, 80 and 0A, written in upper case.
        assertEquals("FF00800A", hex.getText().toString());
        assertEquals(0xFF00800A, background(screen, R.id.view_color2));
        assertEquals("Green", text(screen, R.id.tv_color_name));
        previewShows(screen, R.id.view_color2, 0xFF00800A);
    }

    @Test
    public void converterRefusesBadCodes() {
        ColorCodeConverter screen = Robolectric.buildActivity(ColorCodeConverter.class).setup().get();
        EditText hex = screen.findViewById(R.id.et_hex_color);
        hex.setText("FF00G0");
        // Of the typed "FF00G0", the field keeps only "FF00".
        assertEquals("FF00", hex.getText().toString());
        convert(screen);
        // A four-digit code is refused: the field is reset to FFFFFFFF, the swatch turns opaque
        // white and a toast appears.
        assertEquals("FFFFFFFF", hex.getText().toString());
        assertEquals(0xFFFFFFFF, background(screen, R.id.view_color2));
        assertEquals(screen.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast());

        ((CompoundButton) screen.findViewById(R.id.switch_conversion)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_argb_alpha)).setText("255");
        ((EditText) screen.findViewById(R.id.et_argb_red)).setText("256");
        ((EditText) screen.findViewById(R.id.et_argb_green)).setText("0");
        ((EditText) screen.findViewById(R.id.et_argb_blue)).setText("0");
        // The toast record is cleared so the check sees this conversion's toast.
        ShadowToast.reset();
        convert(screen);
        // A channel above 255 gives the wrong_inputs toast and leaves the hex field as it was.
        assertEquals(screen.getString(R.string.wrong_inputs), ShadowToast.getTextOfLatestToast());
        assertEquals("FFFFFFFF", hex.getText().toString());
        ((EditText) screen.findViewById(R.id.et_argb_red)).setText("");
        ShadowToast.reset();
        convert(screen);
        // An empty channel gives the empty_inputs toast, and the fields keep what was typed.
        assertEquals("255,,0,0", argbFields(screen));
        assertEquals(screen.getString(R.string.empty_inputs), ShadowToast.getTextOfLatestToast());
    }

    // ---------------- colour code generator ----------------

    @Test
    public void generatedColourIsShownInEveryCodeWithItsName() {
        ColorCodeGenerator screen = Robolectric.buildActivity(ColorCodeGenerator.class).setup().get();
        // The screen's Random is replaced so that every nextInt call, whatever its bound, returns
        // 0xFF8000. The generated colour is then fixed.
        screen.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0xFF8000;
            }
        };
        labelled(screen, screen.getString(R.string.generate_color)).performClick();
        assertEquals("#FF8000", text(screen, R.id.tv_generated_hex));
        // FF8000 splits into red 255, green 128 and blue 0.
        assertEquals("RGB(255, 128, 0)", text(screen, R.id.tv_generated_rgb));
        // Red is the maximum, so hue = 60 × (128 − 0) / (255 − 0) ≈ 30.1, shown as 30°. With min 0
        // and max 255, saturation and value are both 100%.
        assertEquals("HSV(30°, 100%, 100%)", text(screen, R.id.tv_generated_hsv));
        assertEquals("Pumpkin Orange", text(screen, R.id.tv_generated_color_name));
        // The swatch is opaque: alpha FF is added above the 24-bit value.
        assertEquals(0xFFFF8000, background(screen, R.id.view_generated_color));
        previewShows(screen, R.id.view_generated_color, 0xFFFF8000);
        labelled(screen, screen.getString(R.string.copy_rgb_code)).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy key puts the RGB text on the system clipboard as the first item of the primary
        // clip.
        assertEquals("RGB(255, 128, 0)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---------------- colour code picker ----------------

    @Test
    public void touchedWheelColourIsShownWithItsNearestName() {
        ColorCodePicker screen = Robolectric.buildActivity(ColorCodePicker.class).setup().get();
        // Before any touch, the wheel reports opaque white.
        assertEquals("HEX : #FFFFFFFF", text(screen, R.id.tv_hex_color));
        assertEquals("White", text(screen, R.id.tv_color_name));
        View wheel = screen.findViewById(R.id.circle_color_picker);
        // A positive width shows that setup has laid out the wheel, so the touch coordinates below
        // land on it.
        assertTrue(wheel.getWidth() > 0);
        // the right edge of the wheel is hue 0 at full saturation
        touch(wheel, wheel.getWidth(), wheel.getHeight() / 2f);
        // Pure red at full value gives FFFF0000, and the same colour is shown in hex, ARGB and
        // HSV.
        assertEquals("HEX : #FFFF0000", text(screen, R.id.tv_hex_color));
        assertEquals("ARGB : 255, 255, 0, 0", text(screen, R.id.tv_argb_color));
        assertEquals("HSV : 0°, 100%, 100%", text(screen, R.id.tv_hsv_color));
        assertEquals("Red", text(screen, R.id.tv_color_name));
        assertEquals(0xFFFF0000, background(screen, R.id.view_color_box));
    }

    // ---------------- colour picker from image ----------------

    @Test
    public void pickedImagePixelUnderTheFingerIsShownWithItsName() throws Exception {
        ColorPickerFromImage screen = Robolectric.buildActivity(ColorPickerFromImage.class).setup().get();
        // A 100 × 100 picture: columns 0–49 are rgb(200, 5, 30), and columns 50–99 keep the erase
        // colour rgb(0, 7, 65).
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0, 7, 65));
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.rgb(200, 5, 30));
            }
        }
        File file = new File(screen.getCacheDir(), "picked.png");
        // PNG is lossless, so the decoded pixels keep these exact values.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        labelled(screen, screen.getString(R.string.button_pick_image)).performClick();
        // The pick button starts an activity for result. The test takes that request and answers
        // it with RESULT_OK and the file's Uri, as a chooser would.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the loading of the picture finish before any touch.
        ShadowLooper.idleMainLooper();

        View image = screen.findViewById(R.id.image_color_source);
        // The image is centred, so 20 px left of centre lands in the left half and 20 px right of
        // it in the right half. C8051E is 200, 5, 30 and 000741 is 0, 7, 65.
        touch(image, image.getWidth() / 2f - 20, image.getHeight() / 2f);
        assertEquals("#C8051E", text(screen, R.id.tv_picked_hex));
        assertEquals("RGB(200, 5, 30)", text(screen, R.id.tv_picked_rgb));
        assertEquals("Monza", text(screen, R.id.tv_picked_color_name));
        touch(image, image.getWidth() / 2f + 20, image.getHeight() / 2f);
        assertEquals("#000741", text(screen, R.id.tv_picked_hex));
        assertEquals("Midnight Express", text(screen, R.id.tv_picked_color_name));
        // The swatch shows the picked pixel with full alpha.
        assertEquals(0xFF000741, background(screen, R.id.view_picked_color));
        // outside the picture (left of the centred image) nothing changes
        touch(image, 1, 1);
        assertEquals("#000741", text(screen, R.id.tv_picked_hex));
    }

    @Test
    public void unreadableImageIsReportedAndTouchesDoNothing() {
        ColorPickerFromImage screen = Robolectric.buildActivity(ColorPickerFromImage.class).setup().get();
        labelled(screen, screen.getString(R.string.button_pick_image)).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File missing = new File(screen.getCacheDir(), "missing.png");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        // A Uri to a file that does not exist is reported with the no_image_found toast.
        assertEquals(screen.getString(R.string.no_image_found), ShadowToast.getTextOfLatestToast());
        View image = screen.findViewById(R.id.image_color_source);
        touch(image, image.getWidth() / 2f, image.getHeight() / 2f);
        // With no picture loaded, a touch leaves the hex text empty.
        assertEquals("", text(screen, R.id.tv_picked_hex));
    }
}
