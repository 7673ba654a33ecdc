/*
 * Click handler that dismisses the AlertDialog passed to its constructor whenever the view it is
 * attached to is tapped.
 */
package app.listeners;

import android.view.View;

import com.cydelor.minitools.BarCodeGenerator;

public class DialogDismissListener implements android.view.View.OnClickListener {
      public final androidx.appcompat.app.AlertDialog dialog;

      public DialogDismissListener(BarCodeGenerator generator, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
      @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
