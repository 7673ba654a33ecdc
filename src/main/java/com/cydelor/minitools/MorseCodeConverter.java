/*
 * Converts between text and International Morse code with two lookup maps built once from CODES
 * when the class loads. toMorse and fromMorse are pure static functions over those maps. The
 * button handlers read the field through input(), which only warns on blank text and still returns
 * it. Blank input therefore yields an empty output.
 */
package com.cydelor.minitools;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts text to International Morse code and back. In Morse, letters are separated by a
 * space and words by " / "; characters without a code are left out.
 */
public class MorseCodeConverter extends ToolScreenActivity {

    public static final String[][] CODES = {
            {"A", ".-"}, {"B", "-..."}, {"C", "-.-."}, {"D", "-.."}, {"E", "."}, {"F", "..-."},
            {"G", "--."}, {"H", "...."}, {"I", ".."}, {"J", ".---"}, {"K", "-.-"}, {"L", ".-.."},
            {"M", "--"}, {"N", "-."}, {"O", "---"}, {"P", ".--."}, {"Q", "--.-"}, {"R", ".-."},
            {"S", "..."}, {"T", "-"}, {"U", "..-"}, {"V", "...-"}, {"W", ".--"}, {"X", "-..-"},
            {"Y", "-.--"}, {"Z", "--.."},
            {"0", "-----"}, {"1", ".----"}, {"2", "..---"}, {"3", "...--"}, {"4", "....-"},
            {"5", "....."}, {"6", "-...."}, {"7", "--..."}, {"8", "---.."}, {"9", "----."},
            {".", ".-.-.-"}, {",", "--..--"}, {"?", "..--.."}, {"'", ".----."}, {"!", "-.-.--"},
            {"/", "-..-."}, {"(", "-.--."}, {")", "-.--.-"}, {"&", ".-..."}, {":", "---..."},
            {";", "-.-.-."}, {"=", "-...-"}, {"+", ".-.-."}, {"-", "-....-"}, {"_", "..--.-"},
            {"\"", ".-..-."}, {"$", "...-..-"}, {"@", ".--.-."}
    };
    /**
     * Keys are the single characters of CODES. If a key were repeated, the later entry would
     * overwrite the earlier.
     */
    public static final Map<Character, String> TEXT_TO_MORSE = new HashMap<>();
    public static final Map<String, Character> MORSE_TO_TEXT = new HashMap<>();

    static {
        for (String[] code : CODES) {
            TEXT_TO_MORSE.put(code[0].charAt(0), code[1]);
            MORSE_TO_TEXT.put(code[1], code[0].charAt(0));
        }
    }

    public EditText inputText;
    public TextView outputText;

    public MorseCodeConverter() {
        super(R.layout.morse_code_converter, R.string.morse_code_converter_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputText = findViewById(R.id.et_morse_input);
        outputText = findViewById(R.id.tv_morse_output);
    }

    public static String toMorse(String text) {
        StringBuilder morse = new StringBuilder();
        // Upper-casing with Locale.ROOT keeps "i" as "I" even under a Turkish locale, where it
        // would become a dotted capital with no code. Any run of whitespace is a single word
        // break.
        for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
            StringBuilder letters = new StringBuilder();
            for (char c : word.toCharArray()) {
                String code = TEXT_TO_MORSE.get(c);
                if (code != null) {
                    // Letters are joined by single spaces, so "SOS" becomes "... --- ...".
                    letters.append(letters.length() > 0 ? " " : "").append(code);
                }
            }
            // A word with no known characters adds nothing, so no empty " / " segments appear. "Hi
            // there" becomes ".... .. / - .... . .-. .".
            if (letters.length() > 0) {
                morse.append(morse.length() > 0 ? " / " : "").append(letters);
            }
        }
        return morse.toString();
    }

    /**
     * Words are split at "/" (or at three or more spaces), letters at single spaces.
     */
    public static String fromMorse(String morse) {
        StringBuilder text = new StringBuilder();
        // Splits at a slash with any surrounding whitespace, or at three or more whitespace
        // characters. ".... ..  /  -" yields the words ".... .." and "-", decoding to "HI T".
        for (String word : morse.trim().split("\\s*/\\s*|\\s{3,}")) {
            StringBuilder letters = new StringBuilder();
            // Unknown codes, and the empty token that splitting an empty word produces, find no
            // match and are dropped.
            for (String code : word.trim().split("\\s+")) {
                Character c = MORSE_TO_TEXT.get(code);
                if (c != null) {
                    letters.append(c);
                }
            }
            if (letters.length() > 0) {
                // Decoded text is always upper case, since the map values come from the upper-case
                // table.
                text.append(text.length() > 0 ? " " : "").append(letters);
            }
        }
        return text.toString();
    }

    public String input() {
        String input = inputText.getText().toString();
        // Only warns. The text is still returned, so the converters run and produce an empty
        // output.
        if (input.trim().isEmpty()) {
            Toast.makeText(this, R.string.empty_text_field, Toast.LENGTH_SHORT).show();
        }
        return input;
    }

    public void textToMorse(View view) {
        outputText.setText(toMorse(input()));
    }

    public void morseToText(View view) {
        outputText.setText(fromMorse(input()));
    }

    public void copyMorseOutput(View view) {
        copyToClipboard(outputText.getText());
    }

    public void shareMorseOutput(View view) {
        shareText(outputText.getText());
    }

    public void clearMorseInput(View view) {
        // Clears both fields so that no stale result stays beside empty input.
        inputText.setText("");
        outputText.setText("");
    }
}
