/*
 * Closes one AlertDialog when the view this listener is attached to is clicked, so a button can
 * dismiss its dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.ProVsLite;

public class DialogDismissListener2 implements View.OnClickListener {

    public final AlertDialog dialog;


    public DialogDismissListener2(ProVsLite lite, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
