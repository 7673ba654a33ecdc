// Stand-in for com.google.mlkit.nl.translate.Translator: no translation model can be had, so model download and translation fail through their Task.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

public class Translator {
    public final TranslatorOptions options;

    public Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forException(new MlKitException("No translation model is available for "
                + options.sourceLanguage + " -> " + options.targetLanguage));
    }

    /** Translates the text (translate). */
    public Task<String> d0(String text) {
        return Tasks.forException(new MlKitException("The translation model for "
                + options.sourceLanguage + " -> " + options.targetLanguage + " is not downloaded"));
    }

    public void close() {
    }
}
