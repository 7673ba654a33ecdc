/*
 * Click handler that opens the QR code generator by starting QRCodeGenerator from the main
 * activity with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.QRCodeGenerator;

public class OpenQrCodeGeneratorListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenQrCodeGeneratorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openQrCodeGenerator = new Intent(mainActivity, QRCodeGenerator.class);
        mainActivity.startActivity(openQrCodeGenerator);
    }
}
