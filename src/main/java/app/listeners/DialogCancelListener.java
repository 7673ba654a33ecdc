package app.listeners;

import android.content.DialogInterface;

import com.cydelor.minitools.ColorCodeConverter;
import com.cydelor.minitools.ColorCodeGenerator;

import app.core.AppDialog;

/**
 * The constructor used sets sourceType: 0 for the converter's dialog and 1 for the generator's.
 * The source object itself is not kept.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int sourceType;
    public final AppDialog dialog;

    public DialogCancelListener(ColorCodeConverter.DialogOpener source, AppDialog dialog) {
        this.sourceType = 0;
        this.dialog = dialog;
    }

    public DialogCancelListener(ColorCodeGenerator.DialogOpener source, AppDialog dialog) {
        this.sourceType = 1;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both branches cancel the dialog, so sourceType does not change the result today.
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
