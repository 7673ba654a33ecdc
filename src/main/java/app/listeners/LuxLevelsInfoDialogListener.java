/*
 * On click, inflates the lux levels info layout and creates a cancelable alert dialog on the
 * LuxLevels activity. It wires the layout's okay view to a listener built from this listener and
 * the dialog, places the layout in the dialog's controller, and shows the dialog.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.LuxLevels;
import com.cydelor.minitools.R;

public class LuxLevelsInfoDialogListener implements View.OnClickListener {
    public final LuxLevels luxLevels;

    public LuxLevelsInfoDialogListener(LuxLevels luxLevels) {
        this.luxLevels = luxLevels;
    }

    @Override
    public void onClick(View v) {

        // Inflating with a null parent skips the layout params of the XML root.
        final View infoView = LayoutInflater.from(luxLevels).inflate(R.layout.luxlevels_info_dialog, null);

        AlertDialog infoDialog = new AlertDialog.Builder(luxLevels).create();
        infoDialog.setCancelable(true);

        TextView got_it = infoView.findViewById(R.id.okay);
        got_it.setOnClickListener(new androidx.appcompat.widget.f2_2(this, infoDialog));

        // use the inflated layout as the dialog content without extra spacing
        AlertController controller = infoDialog.alert;
        controller.h = infoView;
        controller.i = 0;
        controller.n = false;
        infoDialog.show();
    }
}
