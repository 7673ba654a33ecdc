/*
 * Click handler that opens the translator by starting LanguageTranslator from the main activity
 * with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.LanguageTranslator;
import com.cydelor.minitools.MainActivity;

public class OpenLanguageTranslatorListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenLanguageTranslatorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openLanguageTranslator = new Intent(mainActivity, LanguageTranslator.class);
        mainActivity.startActivity(openLanguageTranslator);
    }
}
