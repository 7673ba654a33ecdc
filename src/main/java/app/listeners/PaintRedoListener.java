/*
 * Redo button for the painting screen. It moves the last undone paint and path back onto the drawn
 * lists and makes them current. It also restores the current color and line width from that paint
 * and shows a centered toast. When nothing is undone, it shows an uncentered toast instead. In
 * both cases the view is invalidated. paints, currentPaint and currentColor are static on
 * PaintCanvasCustomDrawView, so every draw view shares them.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.PaintCanvasCustomDrawView;
import com.cydelor.minitools.PaintCanvasActivity;
import com.cydelor.minitools.R;

public class PaintRedoListener implements android.view.View.OnClickListener {
    public final PaintCanvasActivity activity;

    @Override
    public void onClick(View v) {
        PaintCanvasCustomDrawView drawView = activity.customCanvas.mainView;
        Toast toast;
        // Only undonePaths is checked, so undonePaints must hold at least as many entries. The two
        // lists are popped here in pairs.
        if (drawView.undonePaths.size() > 0) {
            PaintCanvasCustomDrawView.paints.add(drawView.undonePaints.remove(drawView.undonePaints.size() - 1));
            drawView.paths.add(drawView.undonePaths.remove(drawView.undonePaths.size() - 1));
            // The current paint and path take the redone entries, now the last drawn ones.
            PaintCanvasCustomDrawView.currentPaint = PaintCanvasCustomDrawView.paints.get(PaintCanvasCustomDrawView.paints.size() - 1);
            drawView.currentPath = drawView.paths.get(drawView.paths.size() - 1);

            PaintCanvasCustomDrawView.currentColor = PaintCanvasCustomDrawView.currentPaint.getColor();
            // The stroke width is a float, and the cast drops its fraction. For example, 12.7
            // becomes a line width of 12.
            drawView.lineWidth = (int) PaintCanvasCustomDrawView.currentPaint.getStrokeWidth();

            // The number shown is the redone path's index. With 3 paints after the redo, the toast
            // reads path 2 redone.
            toast = Toast.makeText(drawView.getContext(),
                    drawView.getContext().getString(R.string.path) + " " + (PaintCanvasCustomDrawView.paints.size() - 1) + " " +
                            drawView.getContext().getString(R.string.redone), Toast.LENGTH_SHORT);
            // Only the success toast is centered; the nothing-to-redo toast keeps the default
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast = Toast.makeText(drawView.getContext(),
                    drawView.getContext().getString(R.string.nothing_to_redo), Toast.LENGTH_SHORT);
        }
        toast.show();
        drawView.invalidate();
    }

    public PaintRedoListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }
}
