package app.listeners;

import android.view.View;

import app.core.AppDialog;

import com.cydelor.minitools.ProVsLite;

public class DialogDismissListener2 implements View.OnClickListener {

    public final AppDialog dialog;


    /**
     * The ProVsLite argument is not stored; only the dialog is kept and dismissed on click.
     */
    public DialogDismissListener2(ProVsLite lite, AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
