package app.listeners;

import android.view.View;

import com.cydelor.minitools.BarCodeGenerator;

/**
 * Closes the dialog passed in when its view is clicked.
 */
public class DialogDismissListener implements android.view.View.OnClickListener {
      public final f.m_2 dialog;

      public DialogDismissListener(BarCodeGenerator generator, f.m_2 dialog) {
        this.dialog = dialog;
    }
      @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
