package com.cydelor.minitools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Screen that turns typed text into a QR code image (ZXing), which can then be shared as a PNG or
 * hidden, like BarCodeGenerator does for barcodes.
 */
public class QRCodeGenerator extends ToolScreenActivity {

    public static final int QR_SIZE = 512;

    public EditText qrInput;
    public ImageView qrImageView;
    public LinearLayout moreViewsLayout;
    public Bitmap qrBitmap;

    public QRCodeGenerator() {
        super(R.layout.qrcode_generator, R.string.qr_code_generator_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrInput = findViewById(R.id.edittext_qrcode);
        qrImageView = findViewById(R.id.qrcode_image);
        moreViewsLayout = findViewById(R.id.ll_moreviews);
        // The share and remove controls stay hidden until a QR code has been generated.
        moreViewsLayout.setVisibility(View.GONE);
    }

    /**
     * A size x size QR code of the text in UTF-8, black on white.
     */
    public static Bitmap encodeQrCode(String text, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Button handler. Empty input, or text too long for a QR code, gets a toast and hidden
     * output; otherwise the code is shown and the keyboard hidden.
     */
    public void generateQrCode(View view) {
        String text = qrInput.getText().toString();
        if (text.isEmpty()) {
            hideOutput(R.string.empty_field_enter_text_to_generate);
            return;
        }
        try {
            qrBitmap = encodeQrCode(text, QR_SIZE);
        } catch (WriterException | IllegalArgumentException e) {
            hideOutput(R.string.reached_max_length);
            return;
        }
        qrImageView.setImageBitmap(qrBitmap);
        qrImageView.setVisibility(View.VISIBLE);
        moreViewsLayout.setVisibility(View.VISIBLE);
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Hides the code and its buttons and tells why in a centred toast.
     */
    public void hideOutput(int messageId) {
        qrImageView.setVisibility(View.GONE);
        moreViewsLayout.setVisibility(View.GONE);
        Toast toast = Toast.makeText(this, messageId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Writes qrBitmap as a PNG into the cache folder that the app's FileProvider serves and
     * offers it to other apps.
     */
    public void shareImage(View view) {
        if (qrBitmap == null) {
            Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.opening, Toast.LENGTH_SHORT).show();
        File folder = new File(getCacheDir(), "minitools-images");
        folder.mkdirs();
        File file = new File(folder, "qrcode-image.png");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri photoURI = FileProvider.getUriForFile(this, "com.cydelor.minitools.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, qrInput.getText().toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoURI, "image/png");
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(intent, getString(R.string.share_image)));
    }

    /**
     * Hides the image and the share row.
     */
    public void removeImage(View view) {
        if (qrBitmap == null) {
            Toast.makeText(this, R.string.no_image_found, Toast.LENGTH_SHORT).show();
            return;
        }
        qrImageView.setImageBitmap(null);
        qrImageView.setVisibility(View.GONE);
        moreViewsLayout.setVisibility(View.GONE);
    }
}
