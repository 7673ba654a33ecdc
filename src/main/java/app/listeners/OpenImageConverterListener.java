/*
 * Click handler that opens the image converter by starting ImageConverter from the main activity
 * with a plain explicit intent. The main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.ImageConverter;
import com.cydelor.minitools.MainActivity;

public class OpenImageConverterListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenImageConverterListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent openImageConverter = new Intent(mainActivity, ImageConverter.class);
        mainActivity.startActivity(openImageConverter);
    }
}
