package app.listeners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.cydelor.minitools.LuxLevels;

import java.text.NumberFormat;

public class LuxLevelsSensorListener implements SensorEventListener {
    public final LuxLevels luxLevels;

    public LuxLevelsSensorListener(LuxLevels luxLevels) {
        this.luxLevels = luxLevels;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Math.round on a float gives the nearest int, e.g. 12.5 lux becomes 13.
        luxLevels.rawLightScale = Math.round(event.values[0]);

        // A calibration offset of zero or less falls back to a factor of 1.
        float scaleFactor = luxLevels.calibrationScale > 0 ? luxLevels.calibrationScale : 1.0f;
        LuxLevels.updateLightReadings(luxLevels, scaleFactor);

        NumberFormat wholeNumFormat = NumberFormat.getNumberInstance();
        wholeNumFormat.setMaximumFractionDigits(0);

        NumberFormat decimalFormat = NumberFormat.getNumberInstance();
        decimalFormat.setMaximumFractionDigits(1);

        // Unit index 1 shows whole numbers. Any other unit shows one decimal place.
        if (luxLevels.lightUnitIndex == 1) {
            luxLevels.lightValueView.setText(wholeNumFormat.format(luxLevels.rawLightScale * luxLevels.footCandles));

            if (luxLevels.minLux <= luxLevels.rawLightScale) {
                luxLevels.minLux = luxLevels.rawLightScale;
                luxLevels.maxLightView.setText(wholeNumFormat.format(luxLevels.minLux * luxLevels.footCandles));
            }
            if (luxLevels.maxLux >= luxLevels.rawLightScale) {
                luxLevels.maxLux = luxLevels.rawLightScale;
                luxLevels.minLightView.setText(wholeNumFormat.format(luxLevels.maxLux * luxLevels.footCandles));
            }

            // avgLux holds a running sum, divided by the reading count. If the count starts at 1,
            // readings 100 then 200 give 100, then 300 / 2 = 150.
            luxLevels.avgLux += luxLevels.rawLightScale;
            float avgFootCandles = luxLevels.avgLux / luxLevels.defaultLightUnit;

            luxLevels.avgLightView.setText(wholeNumFormat.format(avgFootCandles * luxLevels.footCandles));
        } else {
            luxLevels.lightValueView.setText(decimalFormat.format(luxLevels.rawLightScale * luxLevels.footCandles));

            if (luxLevels.minLux <= luxLevels.rawLightScale) {
                luxLevels.minLux = luxLevels.rawLightScale;
                luxLevels.maxLightView.setText(decimalFormat.format(luxLevels.minLux * luxLevels.footCandles));
            }
            if (luxLevels.maxLux >= luxLevels.rawLightScale) {
                luxLevels.maxLux = luxLevels.rawLightScale;
                luxLevels.minLightView.setText(decimalFormat.format(luxLevels.maxLux * luxLevels.footCandles));
            }

            luxLevels.avgLux += luxLevels.rawLightScale;
            float avgFootCandles = luxLevels.avgLux / luxLevels.defaultLightUnit;

            luxLevels.avgLightView.setText(decimalFormat.format(avgFootCandles * luxLevels.footCandles));
        }

        // The count is incremented after the average so the next reading divides by the updated
        // count.
        luxLevels.defaultLightUnit++;
        // luxText must hold a whole-number string here, or parseInt throws NumberFormatException.
        luxLevels.lightProgress = Integer.parseInt(luxLevels.luxText);
        int progress = luxLevels.lightProgress;
        luxLevels.circleProgress.setProgress(progress);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used in current implementation
    }
}
