/*
 * Turns each button code into one change to NotesActivity's fields, writes that change through the
 * activity's preference helpers, and then calls updateWidget. Colour picks store an index from 1
 * to 8. Size buttons step notesTextSize by one and refresh the pixel size. Style buttons flip one
 * flag through setStyle, which FormatClickListener also calls. The formatting-bar button is the
 * one case that skips updateWidget: it only swaps two layouts and records the bar as shown in
 * helpers.ThemeStore.
 */
package listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.cydelor.minitools.R;
import com.cydelor.minitools.StickyNotes.NotesActivity;

import helpers.ThemeStore;

/**
 * Click handler of the sticky-note screen; kind is the action code NotesActivity gives each
 * button: 13, 14 and 0 to 5 pick note colours 1 to 8, 6 opens the formatting bar, 7 and 8 make
 * the notes text larger or smaller, 9 to 12 switch bold, underline, italic and strikethrough.
 * Every change is saved and pushed to the widget.
 */
public class NotesClickListener implements View.OnClickListener {
    /**
     * Style codes used by setStyle. FormatClickListener maps its own kinds 1 to 4 onto these in a
     * different order.
     */
    public static final int BOLD = 0, UNDERLINE = 1, ITALIC = 2, STRIKETHROUGH = 3;

    public final NotesActivity activity;
    public final int kind;

    public NotesClickListener(NotesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13:
                selectColor(1);
                break;
            case 14:
                selectColor(2);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 0 to 5 are offset by 3; for example, code 2 stores colour index 5.
                selectColor(kind + 3);
                break;
            case 6:
                // Stored first so the bar stays open on later visits. The button is made INVISIBLE
                // rather than GONE, so it still takes up its space in the layout.
                ThemeStore.setEnabled(activity, true);
                activity.formatViewsLayout.setVisibility(View.VISIBLE);
                activity.formatButtonLayout.setVisibility(View.INVISIBLE);
                break;
            case 7:
                changeTextSize(1);
                break;
            case 8:
                // The size never drops below 1, so at size 1 this button does nothing. The plus
                // button has no upper limit.
                if (activity.notesTextSize > 1) {
                    changeTextSize(-1);
                }
                break;
            case 9:
                setStyle(activity, BOLD, !activity.boldEnabled);
                break;
            case 10:
                setStyle(activity, UNDERLINE, !activity.underlineEnabled);
                break;
            case 11:
                setStyle(activity, ITALIC, !activity.italicEnabled);
                break;
            // Code 12 and any code not listed above land here and toggle strikethrough.
            default:
                setStyle(activity, STRIKETHROUGH, !activity.strikethroughEnabled);
                break;
        }
    }

    public void selectColor(int colorIndex) {
        activity.backgroundColorIndex = colorIndex;
        activity.intPrefs.putInt(activity, colorIndex, activity.getString(R.string.notes_background_color),
                activity.getString(R.string.notes_background_color_key));
        activity.updateWidget();
    }

    public void changeTextSize(int step) {
        activity.notesTextSize += step;
        activity.intPrefs.putInt(activity, activity.notesTextSize, activity.getString(R.string.notes_text_size),
                activity.getString(R.string.notes_text_size_key));
        // setTextSize takes scaled pixels, and getTextSize returns plain pixels; for example, size
        // 20 on a screen that scales sp by 2 gives 40, which is what notesTextPx keeps.
        activity.notesEditText.setTextSize(activity.notesTextSize);
        activity.notesTextPx = (int) activity.notesEditText.getTextSize();
        activity.updateWidget();
    }

    /**
     * Stores one style flag, takes the style off the editor and lets updateWidget apply the
     * styles that are on, to the text selected in the notes field now.
     */
    public static void setStyle(NotesActivity activity, int style, boolean enabled) {
        // Read before the editor is touched, so the recorded range is the selection the user made.
        activity.selectionStart = activity.notesEditText.getSelectionStart();
        activity.selectionEnd = activity.notesEditText.getSelectionEnd();
        int title, key;
        if (style == BOLD) {
            activity.boldEnabled = enabled;
            title = R.string.notes_text_bold;
            key = R.string.notes_text_bold_key;
        } else if (style == UNDERLINE) {
            activity.underlineEnabled = enabled;
            title = R.string.notes_text_underline;
            key = R.string.notes_text_underline_key;
        } else if (style == ITALIC) {
            activity.italicEnabled = enabled;
            title = R.string.notes_text_italic;
            key = R.string.notes_text_italic_key;
        } else {
            activity.strikethroughEnabled = enabled;
            title = R.string.notes_text_strikethrough;
            key = R.string.notes_text_strikethrough_key;
        }
        // Each style passes its own title and key resource pair to boolPrefs.
        activity.boolPrefs.putBoolean(activity, enabled, activity.getString(title), activity.getString(key));
        activity.notesEditText.setTypeface(Typeface.DEFAULT);
        // Only the underline and strikethrough bits are cleared; the mask leaves every other paint
        // flag, such as anti-aliasing, as it was.
        activity.notesEditText.setPaintFlags(activity.notesEditText.getPaintFlags()
                & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        activity.updateWidget();
    }
}
