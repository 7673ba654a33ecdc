package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.LanguageTranslator;
import com.cydelor.minitools.R;
import com.cydelor.minitools.TextScanner;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The end of a translation. Built from a TextScannerTranslationListener (kind 0) it is the
 * success listener: the translated text goes into the scanner's translatedText and its translate
 * button and copy/share row show again. Built from a TranslationModelDownloadListener (kind 1) it
 * is the failure listener of LanguageTranslator.
 */
public class TranslationResultListener implements OnSuccessListener, OnFailureListener {
    public final Object source;

    public TranslationResultListener(TextScannerTranslationListener source) {
        this.source = source;
    }

    public TranslationResultListener(TranslationModelDownloadListener source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        TextScanner scanner = ((TextScannerTranslationListener) source).scanner;
        scanner.translatedText.setText((String) result);
        scanner.translateButton.setVisibility(View.VISIBLE);
        scanner.translatedSubitemsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception exception) {
        LanguageTranslator activity = ((TranslationModelDownloadListener) source).activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.failed_to_translate_language), Toast.LENGTH_SHORT).show();
        activity.spokenText.setText(activity.getResources().getString(R.string.failed_to_translate_language));
        // Showing the translate button again lets the user retry.
        activity.translateButton.setVisibility(View.VISIBLE);
    }
}
