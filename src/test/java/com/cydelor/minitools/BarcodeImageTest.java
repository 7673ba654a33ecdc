/*
 * Drives the code and image screens under Robolectric and checks toasts, visibility and pixels.
 * Each test builds one activity, presses its controls, and feeds picked images back as activity
 * results. The helpers at the top build input bitmaps and decode what a share intent points at.
 * Generated codes are checked by decoding them again, so the tests compare the encoded text rather
 * than exact pixels.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.MediaViews.picked;
import static com.cydelor.minitools.MediaViews.press;
import static com.cydelor.minitools.MediaViews.read;
import static com.cydelor.minitools.MediaViews.sharedIntent;
import static com.cydelor.minitools.MediaViews.shown;
import static com.cydelor.minitools.MediaViews.text;
import static com.cydelor.minitools.MediaViews.touch;
import static com.cydelor.minitools.MediaViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/**
 * Native graphics mode gives bitmaps real pixels, so getPixel, sameAs and decoding see what was
 * drawn; the Config line installs the MediaViews.PickedImages shadow for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaViews.PickedImages.class)
public class BarcodeImageTest {

    /**
     * Fails unless the shared URI has the app's file provider authority, then decodes the image it
     * names; try-with-resources closes the stream after decoding.
     */
    private static Bitmap readShared(Activity activity, Uri uri) throws Exception {
        assertEquals("com.cydelor.minitools.fileprovider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Presses the sketch screen's share button and returns the bitmap its send intent points at.
     */
    private static Bitmap sketchShared(SketchActivity screen) throws Exception {
        screen.findViewById(R.id.button_share).performClick();
        return readShared(screen, sharedIntent(screen).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Encodes the text as a 200 by 200 QR matrix and paints each cell black or white, one pixel at
     * a time, as a clean input for the scanner.
     */
    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * One colour in every pixel, so any sampled point after a filter has a known expected value.
     */
    private static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void qrCodeOfTheTextIsShownAndSharedAsPng() throws Exception {
        QRCodeGenerator screen = Robolectric.buildActivity(QRCodeGenerator.class).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_qrcode)).setText("https://example.org/minitools?q=1");
        // The image, the share and the hide steps all act on the code generated here.
        press(screen, R.string.generate_qr_code);

        ImageView image = screen.findViewById(R.id.qrcode_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The shown bitmap is decoded again; matching the typed text proves the QR content,
        // whatever its exact pixels.
        assertEquals("https://example.org/minitools?q=1", read(shown(image)).getText());

        press(screen, R.string.share_image);
        Intent send = sharedIntent(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared PNG is decoded as well, so the file holds the same code as the screen.
        assertEquals("https://example.org/minitools?q=1",
                read(readShared(screen, send.getParcelableExtra(Intent.EXTRA_STREAM))).getText());

        // Hide takes the image out of the layout (GONE, not INVISIBLE).
        press(screen, R.string.hide);
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void qrCodeRefusesEmptyAndOverlongText() {
        QRCodeGenerator screen = Robolectric.buildActivity(QRCodeGenerator.class).setup().get();
        press(screen, R.string.generate_qr_code);
        assertEquals(screen.getString(R.string.empty_field_enter_text_to_generate), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edittext_qrcode)).setText(new String(new char[8000]).replace('\0', '7'));
        // The field holds 8000 copies of the digit 7, made by replacing each zero char of a new
        // array.
        press(screen, R.string.generate_qr_code);
        assertEquals(screen.getString(R.string.reached_max_length), ShadowToast.getTextOfLatestToast());
        // After a refusal no image is shown, and share reports that there is none instead of
        // sending.
        assertEquals(View.GONE, screen.findViewById(R.id.qrcode_image).getVisibility());
        press(screen, R.string.share_image);
        assertEquals(screen.getString(R.string.no_image_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barcodeOfTheTextIsShownAndShared() throws Exception {
        BarCodeGenerator screen = Robolectric.buildActivity(BarCodeGenerator.class).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_barcode)).setText("MINI-2024 $5");
        // A space, a hyphen and a dollar sign must survive the trip through the barcode.
        press(screen, R.string.generate);

        ImageView image = screen.findViewById(R.id.barcode_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals("MINI-2024 $5", read(shown(image)).getText());
        // The generator uses CODE_128 for this text.
        assertEquals(BarcodeFormat.CODE_128, read(shown(image)).getBarcodeFormat());

        press(screen, R.string.share_image);
        Intent send = sharedIntent(screen);
        assertEquals("MINI-2024 $5", read(readShared(screen, send.getParcelableExtra(Intent.EXTRA_STREAM))).getText());
    }

    @Test
    public void barcodeInputRejectsWrongCharactersAndEmptyText() {
        BarCodeGenerator screen = Robolectric.buildActivity(BarCodeGenerator.class).setup().get();
        EditText input = screen.findViewById(R.id.edittext_barcode);
        // Inserting one character at a time at the cursor runs the input check per keystroke: the
        // lowercase c is refused with a toast and the rest stay, giving AB1D.
        for (char typed : "AB1cD".toCharArray()) {
            input.getText().insert(input.getSelectionStart(), String.valueOf(typed));
        }
        assertEquals(screen.getString(R.string.wrong_input_character_check_info), ShadowToast.getTextOfLatestToast());
        assertEquals("AB1D", input.getText().toString());

        // the info icon tells which characters are taken
        ((TextInputLayout) screen.findViewById(R.id.textinput_barcode)).startIcon.performClick();
        // The text field's start icon opens this dialog with the accepted-character text, and its
        // okay button closes it.
        Dialog info = ShadowDialog.getLatestDialog();
        View okay = info.findViewById(R.id.okay);
        assertTrue(info.isShowing() && withText(okay.getRootView(), screen.getString(R.string.barcode_info_text)) != null);
        okay.performClick();
        assertFalse(info.isShowing());

        // An empty field is refused as on the QR screen, with no image and nothing to share.
        input.setText("");
        press(screen, R.string.generate);
        assertEquals(screen.getString(R.string.empty_field_enter_text_to_generate), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.barcode_image).getVisibility());
        press(screen, R.string.share_image);
        assertEquals(screen.getString(R.string.no_image_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannerReadsTheCodeInAPickedImage() throws Exception {
        QRBARCodeScanner screen = Robolectric.buildActivity(QRBARCodeScanner.class).setup().get();
        press(screen, R.string.scan_code_from_image);
        // The scan button starts a chooser whose wrapped intent is ACTION_GET_CONTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Answering the chooser with a picked QR image fills the result and format texts and shows
        // the result block.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked(screen, qrImage("WIFI:S:home;P:secret;;")));
        assertEquals("WIFI:S:home;P:secret;;", text(screen, R.id.tv_scan_result));
        assertEquals("QR_CODE", text(screen, R.id.tv_scan_format));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_scan_result).getVisibility());

        // A second pick on the same screen must replace the first result.
        press(screen, R.string.scan_code_from_image);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                picked(screen, solid(Color.WHITE, 120, 120)));
        // A plain white image holds no code: the toast says so and the earlier result block is
        // hidden again.
        assertEquals(screen.getString(R.string.no_code_found_in_image), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_scan_result).getVisibility());
    }

    @Test
    public void imageConverterTurnsAPickedImageNegativeAndSharesIt() throws Exception {
        // The storage permission is granted first, so the pick button opens the chooser at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageConverter screen = Robolectric.buildActivity(ImageConverter.class).setup().get();
        screen.findViewById(R.id.button_getimage).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked(screen, solid(Color.rgb(200, 30, 0), 1440, 960)));
        ImageView preview = screen.findViewById(R.id.image_view);
        // The 1440 by 960 pick is shown at 720 by 480, half on each side, keeping the 3:2 shape.
        assertEquals(720, shown(preview).getWidth());
        assertEquals(480, shown(preview).getHeight());

        screen.findViewById(R.id.button_convertimage).performClick();
        assertEquals(screen.getString(R.string.convert_to_negative_image), ShadowToast.getTextOfLatestToast());
        // Each channel becomes 255 minus itself: 200, 30, 0 turn into 55, 225, 255.
        assertEquals(Color.rgb(55, 225, 255), shown(preview).getPixel(10, 10));

        screen.findViewById(R.id.button_share).performClick();
        Intent send = sharedIntent(screen);
        Bitmap saved = readShared(screen, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(720, saved.getWidth());
        int pixel = saved.getPixel(10, 10);
        // The shared file is checked only within 4 per channel on red and blue, unlike the exact
        // check on the preview.
        assertTrue(Math.abs(Color.red(pixel) - 55) < 4 && Math.abs(Color.blue(pixel) - 255) < 4);

        screen.findViewById(R.id.button_positiveimage).performClick();
        // Positive restores the picture's original colour.
        assertEquals(Color.rgb(200, 30, 0), shown(preview).getPixel(10, 10));
        press(screen, R.string.remove);
        assertEquals(View.GONE, preview.getVisibility());

        // a newly picked picture is shared as it is, not as the last one's conversion
        screen.findViewById(R.id.button_getimage).performClick();
        // A new 300 by 200 blue pick replaces the converted one.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked(screen, solid(Color.BLUE, 300, 200)));
        screen.findViewById(R.id.button_share).performClick();
        // The share is 300 wide, so it is the new picture and not the earlier 720-wide result.
        assertEquals(300, readShared(screen, sharedIntent(screen).getParcelableExtra(Intent.EXTRA_STREAM)).getWidth());
        assertEquals(Color.BLUE, shown(preview).getPixel(10, 10));
    }

    @Test
    public void imageConverterWithoutFileAccessGoesHomeAndCancelIsTold() {
        ImageConverter screen = Robolectric.buildActivity(ImageConverter.class).setup().get();
        screen.findViewById(R.id.button_getimage).performClick();
        // Without the permission, the pick button requests it with code 133, and the test answers
        // that code with a denial.
        assertEquals(133, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(133, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // A denial starts MainActivity and shows the permission toast.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.required_file_access_permission), ShadowToast.getTextOfLatestToast());

        // openImagePicker is called directly to reach the chooser despite the denial; a cancelled
        // result shows the canceled toast.
        screen.openImagePicker();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(R.string.canceled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sketchRendersAPickedImageWithTheChosenFilterTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SketchActivity screen = Robolectric.buildActivity(SketchActivity.class).setup().get();
        // Even before any pick, share sends exactly the pixels this view shows.
        ImageView target = screen.findViewById(R.id.target_image);
        // share sends what is shown, from the start
        assertTrue(sketchShared(screen).sameAs(shown(target)));
        screen.findViewById(R.id.button_loadimage).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                picked(screen, solid(Color.rgb(200, 30, 0), 300, 200)));
        // the first tab: original to gray, at full strength
        int gray = (299 * 200 + 587 * 30) / 1000;
        // Worked value: 299 times 200 plus 587 times 30 is 77410, and 77410 / 1000 is 77 in
        // integer division; blue is 0, so its weight drops out.
        assertEquals(Color.rgb(gray, gray, gray), shown(target).getPixel(5, 5));

        // the slider sets how far the filter goes, from the original at 0 % to the filter at 100 %
        SeekBar strength = screen.findViewById(R.id.simpleSeekBar);
        // Down near the right end, then a drag and release at the middle, leave the thumb near
        // half; only a range from 31 to 69 is required.
        touch(strength, MotionEvent.ACTION_DOWN, strength.getWidth() - 5, 5);
        touch(strength, MotionEvent.ACTION_MOVE, strength.getWidth() / 2f, 5);
        touch(strength, MotionEvent.ACTION_UP, strength.getWidth() / 2f, 5);
        int percent = strength.getProgress();
        assertTrue(percent > 30 && percent < 70);
        // The label shows the progress, a space and a percent sign.
        assertEquals(percent + " %", text(screen, R.id.tv_pb));
        // Each channel moves from the original towards gray with integer division; at 50 %, red is
        // 200 + (-123 * 50) / 100 = 139, green 30 + 47 * 50 / 100 = 53, blue 77 * 50 / 100 = 38.
        int blend = Color.rgb(200 + (gray - 200) * percent / 100, 30 + (gray - 30) * percent / 100, gray * percent / 100);
        assertEquals(blend, shown(target).getPixel(5, 5));
        // a newly picked picture is rendered at the slider's strength and shared as shown
        screen.findViewById(R.id.button_loadimage).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                picked(screen, solid(Color.rgb(200, 30, 0), 300, 200)));
        // The new pick is drawn at the slider's current strength, not reset to full.
        assertEquals(blend, shown(target).getPixel(5, 5));
        assertTrue(sketchShared(screen).sameAs(shown(target)));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tab index 5 gives 55, 225, 255 at this pixel, each channel being 255 minus the original.
        tabs.p.get(5).view.performClick();
        assertEquals(Color.rgb(55, 225, 255), shown(target).getPixel(5, 5));
        // With tab index 1, a flat area of a one-colour picture comes out white at pixel (150,
        // 100).
        tabs.p.get(1).view.performClick();
        // a flat area of a pencil sketch is white paper
        assertEquals(Color.WHITE, shown(target).getPixel(150, 100));
        // The filters keep the picked picture's width of 300.
        assertEquals(300, shown(target).getWidth());
    }
}
