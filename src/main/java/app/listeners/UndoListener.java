/*
 * Undo button for the paint canvas. It moves the most recent stroke's paint and path from the
 * drawn lists to the undone lists, restores that stroke's colour and width as current, shows a
 * toast, and redraws.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.PaintCanvasCustomDrawView;
import com.cydelor.minitools.PaintCanvasActivity;
import com.cydelor.minitools.R;

public class UndoListener implements View.OnClickListener {

    public final PaintCanvasActivity activity;

    public UndoListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PaintCanvasCustomDrawView drawView = activity.customCanvas.mainView;
        Toast toast;
        // At least one entry is needed. paints and paths are the view's static lists. Both are
        // popped together and must stay the same length.
        if (PaintCanvasCustomDrawView.paints.size() > 0) {
            // The last paint and path are read before removal, so the current colour and width
            // revert to those of the stroke being undone.
            PaintCanvasCustomDrawView.currentPaint = PaintCanvasCustomDrawView.paints.get(PaintCanvasCustomDrawView.paints.size() - 1);
            drawView.currentPath = drawView.paths.get(drawView.paths.size() - 1);
            // Removed entries are appended to undonePaints and undonePaths in the same order, so
            // the two undone lists stay aligned as well.
            drawView.undonePaints.add(PaintCanvasCustomDrawView.paints.remove(PaintCanvasCustomDrawView.paints.size() - 1));
            drawView.undonePaths.add(drawView.paths.remove(drawView.paths.size() - 1));
            PaintCanvasCustomDrawView.currentColor = PaintCanvasCustomDrawView.currentPaint.getColor();
            // The float stroke width is truncated, so 4.7 becomes 4.
            drawView.lineWidth = (int) PaintCanvasCustomDrawView.currentPaint.getStrokeWidth();
            // The number shown is the count left after removal: undoing with three strokes reports
            // 2.
            toast = Toast.makeText(drawView.getContext(), drawView.getContext().getString(R.string.path) + " " + PaintCanvasCustomDrawView.paints.size() + " " + drawView.getContext().getString(R.string.undone), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast = Toast.makeText(drawView.getContext(), drawView.getContext().getString(R.string.nothing_to_undo), Toast.LENGTH_SHORT);
        }
        toast.show();
        // invalidate runs in both branches, so the view redraws even when nothing was undone.
        drawView.invalidate();
    }
}
