// Stand-in for com.google.mlkit.nl.translate.Translation: makes translators.
package com.google.mlkit.nl.translate;

public class Translation {
    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
