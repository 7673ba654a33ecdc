package com.cydelor.minitools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Turns speech into text through the platform speech recogniser (RecognizerIntent). Each result
 * is appended to the text, which can be edited, copied, shared or cleared.
 */
public class SpeechToTextConverter extends ToolScreenActivity {

    public static final int SPEECH_INPUT_REQUEST = 102;

    public EditText spokenText;

    public SpeechToTextConverter() {
        super(R.layout.speech_to_text_converter, R.string.speech_to_text_converter_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spokenText = findViewById(R.id.et_spoken_text);
    }

    /**
     * A free-form speech recognition request in the given language (a BCP 47 tag).
     */
    public static Intent speechIntent(String language, String prompt) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        return intent;
    }

    /**
     * Starts speech input for result; a device without a recogniser gets a toast.
     */
    public void startSpeechInput(View view) {
        try {
            startActivityForResult(speechIntent(Locale.getDefault().toLanguageTag(), getString(R.string.speak_now)), SPEECH_INPUT_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.speech_input_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The best match of the recogniser's results, or null when there is none.
     */
    public static String bestResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return null;
        }
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        return results == null || results.isEmpty() ? null : results.get(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = bestResult(resultCode, data);
        if (requestCode == SPEECH_INPUT_REQUEST && result != null) {
            String text = spokenText.getText().toString();
            spokenText.setText(text.isEmpty() ? result : text + " " + result);
            spokenText.setSelection(spokenText.length());
        }
    }

    public void copySpokenText(View view) {
        copyToClipboard(spokenText.getText());
    }

    public void shareSpokenText(View view) {
        shareText(spokenText.getText());
    }

    public void clearSpokenText(View view) {
        spokenText.setText("");
    }
}
