// Stand-in for com.google.mlkit.vision.text.TextRecognizer: no recognition engine can be had, so every image fails through the Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognizer {
    public Task<Text> process(InputImage image) {
        return Tasks.forException(new MlKitException("No text recognition engine is available"));
    }

    public void close() {
    }
}
