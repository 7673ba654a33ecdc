/*
 * Shows an information dialog on the magnetic sensor screen. Each click inflates the
 * magstrength_info_dialog layout and creates a cancelable AlertDialog. It attaches an f2_2
 * listener, given this listener and the dialog, to the layout's okay view. It then sets fields on
 * the dialog's controller before showing the dialog.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.R;

public class MagStrengthInfoListener implements android.view.View.OnClickListener {
    public final MagneticFieldSensor sensor;

    // Constructor to accept the instance of MagneticFieldSensor
    public MagStrengthInfoListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }


    @Override
    public void onClick(View view) {

        LayoutInflater inflater = LayoutInflater.from(sensor);
        View dialogView = inflater.inflate(R.layout.magstrength_info_dialog,null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(sensor);
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        TextView dialogButton = dialogView.findViewById(R.id.okay);
        // The dialog is created first because f2_2 receives that dialog instance.
        dialogButton.setOnClickListener(new androidx.appcompat.widget.f2_2(MagStrengthInfoListener.this,dialog));
        // The inflated view is stored in controller.h, together with the values of i and n, before
        // show() runs.
        AlertController controller = dialog.r;
        controller.h = dialogView;
        controller.i = 0;
        controller.n=false;
        dialog.show();
    }
}
