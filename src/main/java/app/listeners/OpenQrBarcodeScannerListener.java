/*
 * Click handler that opens the code scanner by starting QRBARCodeScanner from the main activity
 * with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.QRBARCodeScanner;

public class OpenQrBarcodeScannerListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenQrBarcodeScannerListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openQrBarcodeScanner = new Intent(mainActivity, QRBARCodeScanner.class);
        mainActivity.startActivity(openQrBarcodeScanner);
    }
}
