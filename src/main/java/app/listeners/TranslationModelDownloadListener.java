package app.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.mlkit.nl.translate.d_2;
import com.cydelor.minitools.LanguageTranslator;
import com.cydelor.minitools.R;

import compat.PermissionChecker;
import delegates.ActivityDelegate;
import tasks.ListenableTask;
import tasks.MainExecutor;
import tasks.ModelCallback;

/**
 * Receives the result of d0 preparing the translator. On success it shows a "translating" state,
 * then starts the translation for languageCode.
 */
public class TranslationModelDownloadListener implements ModelCallback {
    public final LanguageTranslator activity;
    public final String languageCode;
    public final d_2 translator;

    public TranslationModelDownloadListener(LanguageTranslator activity, d_2 translator, String languageCode) {
        this.activity = activity;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    @Override
    public void onSuccess(Object result) {
        activity.spokenText.setTextSize(12);
        activity.spokenText.setText(activity.getResources().getString(R.string.translating));
        int colorAttr;
        TypedValue colorValue = new TypedValue();
        // The theme attribute is first turned into a resource id, and the colour is then looked up
        // from that id.
        activity.getTheme().resolveAttribute(R.attr.button_secondary_text_color, colorValue, true);
        colorAttr = colorValue.resourceId;
        int textColor = PermissionChecker.getColor(activity, colorAttr);
        activity.spokenText.setTextColor(textColor);
        activity.spokenText.setBackgroundColor(Color.TRANSPARENT);
        // The translate button is hidden while a translation is running.
        activity.translateButton.setVisibility(View.GONE);

        ListenableTask translationTask = (ListenableTask) translator.d0(languageCode);
        // Both listeners run on the main thread, so they may change the activity's views.
        translationTask.addOnSuccessListener(MainExecutor.MAIN_THREAD, new ActivityDelegate(this) );
        translationTask.addOnFailureListener( MainExecutor.MAIN_THREAD,  new TranslationResultListener(this) );

    }
}
