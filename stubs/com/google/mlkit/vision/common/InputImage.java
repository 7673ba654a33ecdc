// Stand-in for com.google.mlkit.vision.common.InputImage: an image for ML Kit detectors.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage();
    }
}
