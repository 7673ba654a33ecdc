/*
 * Images come in through onImagePicked, called by the base screen, which shows the bitmap and
 * passes it to recognizeText; the result fills the editable field on the main thread.
 * translateScannedText reads that field and gets a translator for the two spinners' choices from
 * LanguageTranslator. It then starts the model download and hands the listener the trimmed text as
 * it was at that moment. The copy and share handlers pass the current text of one of the two
 * fields to the base screen's helpers. The recognizer lives from onCreate to onDestroy, and the
 * translator exists only after the first translation request.
 */
package com.cydelor.minitools;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.listeners.TextScannerDownloadFailureListener;
import app.listeners.TextScannerTranslationListener;

/**
 * Reads the text of a picked image with ML Kit text recognition, lets it be edited, copied or
 * shared, and translates it: the language model is downloaded first if needed, then
 * TextScannerTranslationListener runs the translation into translatedText.
 */
public class TextScanner extends ToolScreenActivity {

    public ImageView scannedImage;
    public EditText scannedText;
    public Spinner sourceSpinner;
    public Spinner targetSpinner;
    public Button translateButton;
    public TextView translatedText;
    public LinearLayout translatedSubitemsLayout;
    /**
     * Created in onCreate with the default Latin options and closed in onDestroy, so recognition
     * works only between the two.
     */
    public TextRecognizer recognizer;
    /**
     * Null until the first translateScannedText; each request assigns what
     * LanguageTranslator.newTranslator returns for the current spinners, and onDestroy closes the
     * last one.
     */
    public Translator translator;

    public TextScanner() {
        super(R.layout.text_scanner, R.string.text_scanner_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannedImage = findViewById(R.id.image_text_source);
        scannedText = findViewById(R.id.et_scanned_text);
        sourceSpinner = findViewById(R.id.spinner_source_language);
        targetSpinner = findViewById(R.id.spinner_target_language);
        translateButton = findViewById(R.id.button_translate);
        translatedText = findViewById(R.id.tv_translated_text);
        translatedSubitemsLayout = findViewById(R.id.ll_translated_subitems);
        // The copy and share row of the translation shows once a translation has arrived.
        translatedSubitemsLayout.setVisibility(View.GONE);
        // The same two spinners are later passed to newTranslator on each translation request.
        LanguageTranslator.setUpLanguageSpinners(this, sourceSpinner, targetSpinner);
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    @Override
    public void onImagePicked(Bitmap bitmap) {
        scannedImage.setImageBitmap(bitmap);
        recognizeText(bitmap);
    }

    public void recognizeText(Bitmap bitmap) {
        // Cleared first, so text from an earlier image is not left in place if this recognition
        // fails.
        scannedText.setText("");
        // Rotation 0 reads the bitmap as upright; both listeners run on the main thread, so they
        // can update views directly.
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Text text = (Text) result;
                        scannedText.setText(text.getText());
                        // An empty result still replaces the field, and the toast then explains
                        // why it is blank.
                        if (text.getText().isEmpty()) {
                            Toast.makeText(TextScanner.this, R.string.no_text_found_in_image, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(TextScanner.this, R.string.text_recognition_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void translateScannedText(View view) {
        // Trimmed, so a field holding only spaces or line breaks counts as empty; this trimmed
        // copy is what gets translated, even if the field is edited during the download.
        String text = scannedText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.empty_text_field, Toast.LENGTH_SHORT).show();
            return;
        }
        translator = LanguageTranslator.newTranslator(this, translator, sourceSpinner, targetSpinner);
        translatedText.setText(R.string.downloading_language_model);
        // Both the button and the translation's copy and share row are hidden while the download
        // message shows.
        translateButton.setVisibility(View.GONE);
        translatedSubitemsLayout.setVisibility(View.GONE);
        // Default DownloadConditions set no network or charging requirement; on success the
        // listener translates the captured text, and on failure the other listener handles it.
        translator.downloadModelIfNeeded(new DownloadConditions.Builder().build())
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextScannerTranslationListener(this, translator, text))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new TextScannerDownloadFailureListener(this));
    }

    public void copyScannedText(View view) {
        copyToClipboard(scannedText.getText());
    }

    public void shareScannedText(View view) {
        shareText(scannedText.getText());
    }

    public void copyTranslatedText(View view) {
        copyToClipboard(translatedText.getText());
    }

    public void shareTranslatedText(View view) {
        shareText(translatedText.getText());
    }

    @Override
    public void onDestroy() {
        recognizer.close();
        // Stays null when no translation was ever requested.
        if (translator != null) {
            translator.close();
        }
        super.onDestroy();
    }
}
