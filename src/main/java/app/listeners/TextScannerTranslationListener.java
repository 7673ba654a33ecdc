/*
 * Runs when a task tied to TextScanner succeeds, and ignores that task's result. It turns the
 * translated text view into a small "translating" placeholder in the theme's secondary button text
 * color, and hides the translate button and the sub items layout. It then passes languageCode to
 * translator.d0 and attaches listeners to the Task that comes back: TranslationResultListener on
 * success and DispatchWrapper on failure, both given this listener.
 */
package app.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.mlkit.nl.translate.Translator;
import com.cydelor.minitools.R;
import com.cydelor.minitools.TextScanner;

import app.core.DispatchWrapper;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class TextScannerTranslationListener implements OnSuccessListener {
    public final Translator translator;
    public final TextScanner scanner;
    public final String languageCode;

    public TextScannerTranslationListener(TextScanner scanner, Translator translator, String languageCode) {
        this.scanner = scanner;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    @Override
    public void onSuccess(Object result) {
            scanner.translatedText.setTextSize(12);
            scanner.translatedText.setText(scanner.getResources().getString(R.string.translating));

            int colorAttr;
            TypedValue colorValue = new TypedValue();
            // The theme attribute resolves, following references, to a color resource id. That id
            // is then turned into a color for the scanner's theme.
            scanner.getTheme().resolveAttribute(R.attr.button_secondary_text_color, colorValue, true);
            colorAttr = colorValue.resourceId;
            int textColor = ActivityCompat.getColor(scanner, colorAttr);
            scanner.translatedText.setTextColor(textColor);
            scanner.translatedText.setBackgroundColor(Color.TRANSPARENT);
            scanner.translateButton.setVisibility(View.GONE);
            scanner.translatedSubitemsLayout.setVisibility(View.GONE);

            Task translationTask = (Task) translator.d0(languageCode);
            // Both callbacks run on the main thread, so they can update the scanner's views.
            translationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TranslationResultListener(this) );
            translationTask.addOnFailureListener( TaskExecutors.MAIN_THREAD,  new DispatchWrapper( this)  );

    }


}
