/*
 * Robolectric tests that drive the speech, translation and text-scanning screens through clicks
 * and faked activity results. Each test builds a screen with Robolectric, presses controls, and
 * then checks spoken text, field contents, the clipboard, toasts and view visibility. The speech
 * recognizer is never launched. The test pops the Intent the screen tried to start from the shadow
 * activity and answers it with receiveResult, using a result Intent made by heard(). Work the
 * screens post to the main looper is checked only after the looper is idled.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.MediaViews.picked;
import static com.cydelor.minitools.MediaViews.press;
import static com.cydelor.minitools.MediaViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextSpeechTest {

    /**
     * Builds the result Intent a recognizer returns, with the alternatives under EXTRA_RESULTS in
     * the order given: heard("hello world", "yellow world") gives a two-item list whose first
     * entry is "hello world".
     */
    private static Intent heard(String... results) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results)));
    }

    @Test
    public void typedTextIsSpokenAndClearEmptiesIt() {
        // setup() takes the activity through create, start and resume; the test reads the screen's
        // tts field so its Robolectric shadow can report the last spoken text and queue mode.
        TextToSpeechConverter screen = Robolectric.buildActivity(TextToSpeechConverter.class).setup().get();
        EditText input = screen.findViewById(R.id.et_text2speech);
        input.setText("Good morning");
        screen.findViewById(R.id.button_speak_text).performClick();
        ShadowTextToSpeech speech = shadowOf(screen.tts);
        assertEquals("Good morning", speech.getLastSpokenText());
        // QUEUE_FLUSH means a new utterance replaces anything still queued instead of waiting
        // behind it.
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());

        screen.findViewById(R.id.button_clear_text).performClick();
        assertEquals("", input.getText().toString());
        // Clearing must also leave button_speechtotext hidden, not just empty the field.
        assertEquals(View.GONE, screen.findViewById(R.id.button_speechtotext).getVisibility());
    }

    @Test
    public void spokenWordsAreAppendedCopiedAndCleared() {
        SpeechToTextConverter screen = Robolectric.buildActivity(SpeechToTextConverter.class).setup().get();
        press(screen, R.string.tap_to_speak);
        // Pops the Intent the screen tried to start; nothing runs, so each request must be
        // answered by hand with receiveResult.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, heard("hello world", "yellow world"));

        press(screen, R.string.tap_to_speak);
        Intent again = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(again, Activity.RESULT_OK, heard("how are you"));
        press(screen, R.string.tap_to_speak);
        // A cancelled request with null data must leave the field as it was and must not throw.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Worked case: the first answer contributes only its first alternative, "hello world"; the
        // second adds "how are you" after one space; the cancel adds nothing.
        assertEquals("hello world how are you", text(screen, R.id.et_spoken_text));

        press(screen, R.string.button_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello world how are you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        press(screen, R.string.button_clear);
        assertEquals("", text(screen, R.id.et_spoken_text));
    }

    @Test
    public void deviceWithoutSpeechRecognizerIsTold() {
        // With activity checking on, starting an Intent that no registered activity resolves
        // throws ActivityNotFoundException, which is how a device with no recognizer looks here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SpeechToTextConverter screen = Robolectric.buildActivity(SpeechToTextConverter.class).setup().get();
        press(screen, R.string.tap_to_speak);
        assertEquals(screen.getString(R.string.speech_input_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translationWithoutALanguageModelShowsTheFailure() {
        LanguageTranslator screen = Robolectric.buildActivity(LanguageTranslator.class).setup().get();
        // The two spinners open on English to Spanish; the recognizer language asserted below
        // follows the source spinner.
        assertEquals("English", ((Spinner) screen.findViewById(R.id.spinner_source_language)).getSelectedItem());
        assertEquals("Spanish", ((Spinner) screen.findViewById(R.id.spinner_target_language)).getSelectedItem());
        press(screen, R.string.translate);
        assertEquals(screen.getString(R.string.empty_text_field), ShadowToast.getTextOfLatestToast());

        press(screen, R.string.speak_input);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        // The language extra is the code for the source spinner's English selection.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, heard("good morning"));
        assertEquals("good morning", text(screen, R.id.et_translator_input));

        press(screen, R.string.translate);
        View translate = screen.findViewById(R.id.button_translate);
        // Right after the click, the screen shows the downloading text and hides the translate
        // button until the download outcome arrives.
        assertEquals(screen.getString(R.string.downloading_language_model), text(screen, R.id.tv_translator_output));
        assertEquals(View.GONE, translate.getVisibility());
        // The failure reaches the screen only through the main looper, so the output text, toast
        // and visible button are checked after idling it.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.failed_to_download_selected_language), text(screen, R.id.tv_translator_output));
        assertEquals(screen.getString(R.string.failed_to_download_selected_language), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, translate.getVisibility());
    }

    @Test
    public void textScannerToldWhenRecognitionAndTranslationFail() throws Exception {
        TextScanner screen = Robolectric.buildActivity(TextScanner.class).setup().get();
        press(screen, R.string.scan_text_from_image);
        // A blank 64×64 bitmap handed back as the picked image; the preview must show it even
        // though recognition on it fails.
        Bitmap page = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked(screen, page));
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.image_text_source)).getDrawable());
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.text_recognition_failed), ShadowToast.getTextOfLatestToast());

        press(screen, R.string.translate);
        // With nothing recognised, translating an empty field gives the same empty-field toast as
        // the translator screen.
        assertEquals(screen.getString(R.string.empty_text_field), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_scanned_text)).setText("Bonjour");
        press(screen, R.string.translate);
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.failed_to_download_selected_language), text(screen, R.id.tv_translated_text));
        assertEquals(screen.getString(R.string.failed_to_download_selected_language), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_translate).getVisibility());
        // After a failed translation, the button comes back while the translated sub-items row
        // stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_translated_subitems).getVisibility());
    }
}
