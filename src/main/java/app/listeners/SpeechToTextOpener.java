/*
 * Click handler that starts the SpeechToTextConverter screen from the stored MainActivity, which
 * serves both as the Intent's context and as the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.SpeechToTextConverter;

public class SpeechToTextOpener implements View.OnClickListener {

    public final MainActivity activity;

    public SpeechToTextOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SpeechToTextConverter.class);
        activity.startActivity(intent);
    }
}
