/*
 * Routes a click on one of the drawing screen's buttons to the action for that button's index.
 * Each button gets its own instance, holding the activity and its index. Every click builds a
 * fresh delegate listener and passes it the same view, so nothing is carried from one click to the
 * next.
 */
package shared;

import android.view.View;

import com.cydelor.minitools.PaintCanvasActivity;

import app.listeners.ColorPickerClickListener;
import app.listeners.FingerDrawClickListener;
import app.listeners.FingerDrawDisableListener;
import app.listeners.FingerDrawEnableListener;
import app.listeners.FingerDrawResetListener;
import app.listeners.PaintRedoListener;
import app.listeners.PaintShareListener;
import app.listeners.UndoListener;

/**
 * Click handler for the drawing screen's buttons. kind is the index PaintCanvasActivity gives each
 * button: 0 menu, 1 thinner line, 2 thicker line, 3 undo, 4 colour box, 5 colour wheel, 6 reset,
 * 7 share, 8 redo.
 */
public class PaintCanvasFabListener implements View.OnClickListener {
    public final PaintCanvasActivity activity;
    /**
     * Fixed at construction; onClick reads only this to choose the action.
     */
    public final int kind;

    public PaintCanvasFabListener(PaintCanvasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A new delegate is made on every click, so a delegate never keeps state between clicks.
        switch (kind) {
            case 0:
                // The menu is toggled by a static call on the activity class rather than through a
                // listener object.
                PaintCanvasActivity.toggleMenu(activity);
                break;
            case 1:
                new FingerDrawEnableListener(activity).onClick(view);
                break;
            case 2:
                new FingerDrawDisableListener(activity).onClick(view);
                break;
            case 3:
                new UndoListener(activity).onClick(view);
                break;
            case 4:
                new ColorPickerClickListener(activity).onClick(view);
                break;
            case 5:
                new FingerDrawClickListener(activity).onClick(view);
                break;
            case 6:
                // Wipes every path, then closes the menu.
                activity.customCanvas.mainView.clear();
                // The canvas is cleared before the reset listener runs.
                new FingerDrawResetListener(activity).onClick(view);
                break;
            case 7:
                new PaintShareListener(activity).onClick(view);
                break;
            // Any index outside 0 to 7, not only 8, lands here and redoes.
            default:
                new PaintRedoListener(activity).onClick(view);
                break;
        }
    }
}
