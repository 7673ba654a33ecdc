// Stand-in for com.google.mlkit.vision.text.Text: recognized text.
package com.google.mlkit.vision.text;

public class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
