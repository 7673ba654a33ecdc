/*
 * A failure handler for the translation model download in TextScanner. It shows the failure
 * message as a short toast and in the translated text view, then makes the translate button
 * visible again.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.R;
import com.cydelor.minitools.TextScanner;

import com.google.android.gms.tasks.OnFailureListener;

public class TextScannerDownloadFailureListener implements OnFailureListener {
    public final TextScanner scanner;

    public TextScannerDownloadFailureListener(TextScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onFailure( Exception exception) {
        Toast failToast = Toast.makeText(scanner, scanner.getResources().getString(R.string.failed_to_download_selected_language), Toast.LENGTH_SHORT);
        failToast.show();
        scanner.translatedText.setText( scanner.getResources().getString(R.string.failed_to_download_selected_language));
        scanner.translateButton.setVisibility(View.VISIBLE);
    }
}
