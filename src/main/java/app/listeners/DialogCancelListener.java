/*
 * A button click handler shared by alert dialogs from several screens. Pressing the button cancels
 * the AlertDialog handed to the constructor, whichever screen built it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cydelor.minitools.ColorCodeConverter;
import com.cydelor.minitools.ColorCodeGenerator;
import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.StopWatch;

import androidx.appcompat.app.AlertDialog;

/**
 * The constructor used sets sourceType: 0 for the converter's dialog, 1 for the generator's, 2 for
 * the stopwatch's and 3 for the magnetic sensor's.
 * The source object itself is not kept.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int sourceType;
    public final AlertDialog dialog;

    public DialogCancelListener(ColorCodeConverter.DialogOpener source, AlertDialog dialog) {
        this.sourceType = 0;
        this.dialog = dialog;
    }

    public DialogCancelListener(ColorCodeGenerator.DialogOpener source, AlertDialog dialog) {
        this.sourceType = 1;
        this.dialog = dialog;
    }

    public DialogCancelListener(StopWatch source, AlertDialog dialog) {
        this.sourceType = 2;
        this.dialog = dialog;
    }

    public DialogCancelListener(MagneticFieldSensor source, AlertDialog dialog) {
        this.sourceType = 3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Case 0 and the default path both cancel the dialog, so every sourceType value gives the
        // same result. This switch is the only place that reads sourceType.
        switch (sourceType) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
