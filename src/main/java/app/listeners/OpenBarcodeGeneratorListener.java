/*
 * Click handler that opens the barcode generator by starting BarCodeGenerator from the main
 * activity with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.BarCodeGenerator;
import com.cydelor.minitools.MainActivity;

public class OpenBarcodeGeneratorListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenBarcodeGeneratorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openBarcodeGenerator = new Intent(mainActivity, BarCodeGenerator.class);
        mainActivity.startActivity(openBarcodeGenerator);
    }
}
