// Stand-in for com.google.mlkit.vision.text.Text: recognized text; no engine recognizes any here, so no instance exists.
package com.google.mlkit.vision.text;

public abstract class Text {
    public abstract String getText();
}
