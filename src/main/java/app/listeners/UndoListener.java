package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.FingerCustomDrawView;
import com.cydelor.minitools.FingerDrawActivity;
import com.cydelor.minitools.R;

public class UndoListener implements View.OnClickListener {

    public final FingerDrawActivity activity;

    public UndoListener(FingerDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FingerCustomDrawView drawView = activity.customCanvas.drawView;
        Toast toast;
        // At least two entries are needed, so the first stroke is never undone. paintHistory is
        // static and pathHistory belongs to the view. Both are popped together and must stay the
        // same length.
        if (FingerCustomDrawView.paintHistory.size() > 1) {
            // The current paint and path take the last entry before it moves to the redo lists.
            FingerCustomDrawView.currentPaint = FingerCustomDrawView.paintHistory.get(FingerCustomDrawView.paintHistory.size() - 1);
            drawView.currentPath = drawView.pathHistory.get(drawView.pathHistory.size() - 1);
            drawView.redoPaints.add(FingerCustomDrawView.paintHistory.remove(FingerCustomDrawView.paintHistory.size() - 1));
            drawView.redoPaths.add(drawView.pathHistory.remove(drawView.pathHistory.size() - 1));
            // Colour and stroke width follow the undone paint.
            FingerCustomDrawView.currentColor = FingerCustomDrawView.currentPaint.getColor();
            drawView.strokeWidth = (int) FingerCustomDrawView.currentPaint.getStrokeWidth();
            // The count is taken after removal, e.g. 3 entries before undo show "2".
            toast = Toast.makeText(drawView.getContext(), drawView.getContext().getString(R.string.path) + " " + FingerCustomDrawView.paintHistory.size() + " " + drawView.getContext().getString(R.string.undone), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast = Toast.makeText(drawView.getContext(), drawView.getContext().getString(R.string.nothing_to_undo), Toast.LENGTH_SHORT);
        }
        toast.show();
        drawView.invalidate();
    }
}
