// Stand-in for com.google.mlkit.vision.text.TextRecognition: makes text recognizers.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {
    /**
     * The options are ignored here, unlike ML Kit, which picks the recognizer from them.
     */
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
