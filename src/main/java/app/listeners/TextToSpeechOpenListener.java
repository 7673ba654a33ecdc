/*
 * A click listener that opens the TextToSpeechConverter screen. The stored MainActivity is both
 * the intent's context and the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.TextToSpeechConverter;

public class TextToSpeechOpenListener implements View.OnClickListener {
    public final MainActivity activity;
    public TextToSpeechOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent secondaryActivity = new Intent(activity, TextToSpeechConverter.class);
        activity.startActivity(secondaryActivity);
    }
}
