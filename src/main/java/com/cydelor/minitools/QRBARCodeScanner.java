/*
 * Takes an image handed to onImagePicked, displays it, and passes it through decode to showResult,
 * which fills in the text and format views or hides the result panel. The views are looked up in
 * onCreate, so it must run before any image is picked. The copy and share handlers read back
 * whatever text resultText holds. A failed scan only hides the panel and does not clear that text.
 */
package com.cydelor.minitools;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code or barcode from a picked image with ZXing and shows its text and format, to
 * copy or share.
 */
public class QRBARCodeScanner extends ToolScreenActivity {

    public ImageView scannedImage;
    public TextView resultText;
    public TextView formatText;
    public LinearLayout resultLayout;

    public QRBARCodeScanner() {
        super(R.layout.qrbarcode_scanner, R.string.qrbarcode_scanner_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannedImage = findViewById(R.id.image_scanned);
        resultText = findViewById(R.id.tv_scan_result);
        formatText = findViewById(R.id.tv_scan_format);
        resultLayout = findViewById(R.id.ll_scan_result);
        // The result panel stays hidden until a decode succeeds.
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * The first QR code or barcode found in the bitmap, or null.
     */
    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies every pixel as packed ARGB ints, row by row with a stride of width, for
        // RGBLuminanceSource to turn into luminance.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes ZXing spend more time searching the image, which helps with rotated or
        // low-contrast codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            // No code anywhere in the image is reported as null rather than as an exception.
            return null;
        }
    }

    @Override
    public void onImagePicked(Bitmap bitmap) {
        scannedImage.setImageBitmap(bitmap);
        showResult(decode(bitmap));
    }

    public void showResult(Result result) {
        if (result == null) {
            resultLayout.setVisibility(View.GONE);
            Toast.makeText(this, R.string.no_code_found_in_image, Toast.LENGTH_SHORT).show();
            return;
        }
        resultText.setText(result.getText());
        // Shows the BarcodeFormat enum name, for example QR_CODE or EAN_13.
        formatText.setText(result.getBarcodeFormat().toString());
        resultLayout.setVisibility(View.VISIBLE);
    }

    public void copyScanResult(View view) {
        copyToClipboard(resultText.getText());
    }

    public void shareScanResult(View view) {
        shareText(resultText.getText());
    }
}
