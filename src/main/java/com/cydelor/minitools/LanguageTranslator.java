/*
 * Translates typed or spoken text between the languages listed in the translate_language_codes
 * array. onCreate binds the views and fills both spinners. translateText builds a fresh translator
 * for the current choices and then requests the model. On success the translator and text go to
 * TranslationModelDownloadListener. On failure the button comes back with an error message.
 * speakInput and onActivityResult replace the input with recognised speech through
 * SpeechToTextConverter. The translator field holds the single live client, closed when it is
 * replaced or in onDestroy.
 */
package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import app.listeners.TranslationModelDownloadListener;

import java.util.Arrays;
import java.util.Locale;

/**
 * Translates typed or spoken text between the ML Kit languages. The language model is downloaded
 * first if needed; TranslationModelDownloadListener then runs the translation, whose result is
 * shown in spokenText.
 */
public class LanguageTranslator extends ToolScreenActivity {

    public EditText inputText;
    public TextView spokenText;
    public Button translateButton;
    public Spinner sourceSpinner;
    public Spinner targetSpinner;
    /**
     * Null until the first translation request.
     */
    public Translator translator;

    public LanguageTranslator() {
        super(R.layout.language_translator, R.string.language_translator_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputText = findViewById(R.id.et_translator_input);
        spokenText = findViewById(R.id.tv_translator_output);
        translateButton = findViewById(R.id.button_translate);
        sourceSpinner = findViewById(R.id.spinner_source_language);
        targetSpinner = findViewById(R.id.spinner_target_language);
        setUpLanguageSpinners(this, sourceSpinner, targetSpinner);
    }

    /**
     * Fills both spinners with the translation languages by name: English is the source, the
     * device language (or Spanish when the device uses English) the target.
     */
    public static void setUpLanguageSpinners(Context context, Spinner source, Spinner target) {
        // The array order fixes the spinner positions, and languageCode reads the same array to
        // turn a position back into a code.
        String[] codes = context.getResources().getStringArray(R.array.translate_language_codes);
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // Names are shown in the device language, so "de" appears as "German" on an English
            // device and "Deutsch" on a German one.
            names[i] = new Locale(codes[i]).getDisplayLanguage();
        }
        // Both spinners share one adapter, since they list the same languages in the same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        source.setAdapter(adapter);
        target.setAdapter(adapter);
        int english = Arrays.asList(codes).indexOf("en");
        int device = Arrays.asList(codes).indexOf(Locale.getDefault().getLanguage());
        source.setSelection(english);
        // A device language of "fr" makes French the target. A device language of "en" equals the
        // source, so Spanish is used instead.
        target.setSelection(device >= 0 && device != english ? device : Arrays.asList(codes).indexOf("es"));
    }

    public static String languageCode(Context context, Spinner spinner) {
        // The selected position indexes a freshly read copy of the array the adapter was built
        // from.
        return context.getResources().getStringArray(R.array.translate_language_codes)[spinner.getSelectedItemPosition()];
    }

    /**
     * A translator for the two chosen languages; the one made before is closed.
     */
    public static Translator newTranslator(Context context, Translator previous, Spinner source, Spinner target) {
        // Closing releases the old client. Callers must store the returned translator in place of
        // previous.
        if (previous != null) {
            previous.close();
        }
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(languageCode(context, source))
                .setTargetLanguage(languageCode(context, target))
                .build();
        return Translation.getClient(options);
    }

    public void translateText(View view) {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.empty_text_field, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new client on every tap picks up spinner changes made since the last request.
        translator = newTranslator(this, translator, sourceSpinner, targetSpinner);
        spokenText.setText(R.string.downloading_language_model);
        // Hiding the button stops a second request while the download is pending. The failure path
        // shows it again.
        translateButton.setVisibility(View.GONE);
        // Default download conditions set no network or charging requirement.
        translator.downloadModelIfNeeded(new DownloadConditions.Builder().build())
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TranslationModelDownloadListener(this, translator, text))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(LanguageTranslator.this, R.string.failed_to_download_selected_language, Toast.LENGTH_SHORT).show();
                        spokenText.setText(R.string.failed_to_download_selected_language);
                        translateButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Speech input in the source language; the result replaces the text to translate.
     */
    public void speakInput(View view) {
        String language = languageCode(this, sourceSpinner);
        try {
            // The catch covers devices with no app that handles the speech intent.
            startActivityForResult(SpeechToTextConverter.speechIntent(language, getString(R.string.speak_now)), SpeechToTextConverter.SPEECH_INPUT_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.speech_input_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted only for the speech request code and only when bestResult found
        // text.
        String result = SpeechToTextConverter.bestResult(resultCode, data);
        if (requestCode == SpeechToTextConverter.SPEECH_INPUT_REQUEST && result != null) {
            inputText.setText(result);
        }
    }

    /**
     * Copies whatever the output view shows, including status or error messages.
     */
    public void copyTranslation(View view) {
        copyToClipboard(spokenText.getText());
    }

    public void shareTranslation(View view) {
        shareText(spokenText.getText());
    }

    @Override
    public void onDestroy() {
        // Releases the last client when the screen goes away.
        if (translator != null) {
            translator.close();
        }
        super.onDestroy();
    }
}
