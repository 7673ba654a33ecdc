package app.listeners;

import android.view.View;

import com.cydelor.minitools.LuxLevels;
import com.cydelor.minitools.R;

public class LuxLevelsToggleListener implements View.OnClickListener {
    public final LuxLevels luxLevels;

    public LuxLevelsToggleListener(LuxLevels luxLevels) {
        this.luxLevels = luxLevels;
    }

    @Override
    public void onClick(View v) {
        // calibrationShown serves as a show/hide flag here. 0 means the calibration view is hidden,
        // and any other value means it is shown.
        if (luxLevels.calibrationShown == 0) {
            luxLevels.calibrateView.setVisibility(View.VISIBLE);
            luxLevels.calibrationShown++;
            luxLevels.calibrationButtonText.setText(R.string.hide);
        } else {
            luxLevels.calibrateView.setVisibility(View.GONE);
            luxLevels.calibrationShown = 0;
            luxLevels.calibrationButtonText.setText(R.string.calibrate);
        }
    }
}
