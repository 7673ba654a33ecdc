package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

/**
 * The okay button of an info dialog (decibel meter, magnetic strength, lux levels): a click
 * dismisses the dialog.
 */
public class f2_2 implements View.OnClickListener {
    public final Dialog dialog;

    public f2_2(Object owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
