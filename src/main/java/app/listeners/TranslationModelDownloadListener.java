/*
 * Runs when a task tied to LanguageTranslator succeeds, and ignores that task's result. It turns
 * spokenText into a small "translating" placeholder in the theme's secondary button text color,
 * and hides the translate button. It then passes languageCode to translator.d0 and attaches
 * listeners to the Task that comes back: ActivityDelegate on success and TranslationResultListener
 * on failure, both given this listener.
 */
package app.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.mlkit.nl.translate.Translator;
import com.cydelor.minitools.LanguageTranslator;
import com.cydelor.minitools.R;

import androidx.core.app.ActivityCompat;
import app.core.ActivityDelegate;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class TranslationModelDownloadListener implements OnSuccessListener {
    public final LanguageTranslator activity;
    public final String languageCode;
    public final Translator translator;

    public TranslationModelDownloadListener(LanguageTranslator activity, Translator translator, String languageCode) {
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
        // The theme attribute resolves, following references, to a color resource id. That id is
        // then turned into a color for the activity's theme.
        activity.getTheme().resolveAttribute(R.attr.button_secondary_text_color, colorValue, true);
        colorAttr = colorValue.resourceId;
        int textColor = ActivityCompat.getColor(activity, colorAttr);
        activity.spokenText.setTextColor(textColor);
        activity.spokenText.setBackgroundColor(Color.TRANSPARENT);
        activity.translateButton.setVisibility(View.GONE);

        Task translationTask = (Task) translator.d0(languageCode);
        // Both callbacks run on the main thread, so they can update the activity's views.
        translationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ActivityDelegate(this) );
        translationTask.addOnFailureListener( TaskExecutors.MAIN_THREAD,  new TranslationResultListener(this) );

    }
}
