package listeners;

import android.view.View;

import com.cydelor.minitools.StickyNotes.NotesActivity;

/**
 * Click handler of the sticky-note screen's selected-text row: kind 0 shows or hides the row,
 * kinds 1 to 4 put bold, italic, underline or strikethrough on the text selected in the notes
 * field.
 */
public class FormatClickListener implements View.OnClickListener {
    public final NotesActivity activity;
    public final int kind;

    public FormatClickListener(NotesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            boolean show = activity.selectedFormatLayout.getVisibility() != View.VISIBLE;
            activity.selectedFormatLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            activity.selectedTextLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            // The chevron points the other way while the row is open.
            activity.formatToggleIcon.setRotation(show ? 180 : 0);
            return;
        }
        int style;
        if (kind == 1) {
            style = NotesClickListener.BOLD;
        } else if (kind == 2) {
            style = NotesClickListener.ITALIC;
        } else if (kind == 3) {
            style = NotesClickListener.UNDERLINE;
        } else {
            style = NotesClickListener.STRIKETHROUGH;
        }
        NotesClickListener.setStyle(activity, style, true);
    }
}
