/*
 * Turns each light sensor event into the LuxLevels readouts. The reading is rounded, passed
 * through the activity's calibration update, then multiplied by unitFactor and formatted for the
 * current, maximum, minimum and running-average labels. Finally the reading count advances and the
 * circular progress is set from luxText. All state lives in public fields of the activity.
 */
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
        // Math.round on a float gives an int, so 12.6 becomes 13 and 12.4 becomes 12.
        luxLevels.rawLightScale = Math.round(event.values[0]);

        // A zero or negative calibration scale falls back to 1.0.
        float scaleFactor = luxLevels.calibrationScale > 0 ? luxLevels.calibrationScale : 1.0f;
        LuxLevels.updateLightReadings(luxLevels, scaleFactor);

        // Both formats use the default locale, so grouping and decimal marks vary; 1234.56 may
        // show as 1,235 here and 1,234.6 below.
        NumberFormat wholeNumFormat = NumberFormat.getNumberInstance();
        wholeNumFormat.setMaximumFractionDigits(0);

        NumberFormat decimalFormat = NumberFormat.getNumberInstance();
        decimalFormat.setMaximumFractionDigits(1);

        // Index 1 shows whole numbers and every other index shows one decimal; apart from that,
        // both branches do the same work.
        if (luxLevels.lightUnitIndex == 1) {
            luxLevels.lightValueView.setText(wholeNumFormat.format(luxLevels.rawLightScale * luxLevels.unitFactor));

            // With <= and >=, an equal reading still rewrites the label.
            if (luxLevels.highestLux <= luxLevels.rawLightScale) {
                luxLevels.highestLux = luxLevels.rawLightScale;
                luxLevels.maxLightView.setText(wholeNumFormat.format(luxLevels.highestLux * luxLevels.unitFactor));
            }
            if (luxLevels.lowestLux >= luxLevels.rawLightScale) {
                luxLevels.lowestLux = luxLevels.rawLightScale;
                luxLevels.minLightView.setText(wholeNumFormat.format(luxLevels.lowestLux * luxLevels.unitFactor));
            }

            // luxSum holds a running sum, divided by the reading count. If the count starts at 1,
            // readings 100 then 200 give 100, then 300 / 2 = 150.
            luxLevels.luxSum += luxLevels.rawLightScale;
            float averageLux = luxLevels.luxSum / luxLevels.readingCount;

            luxLevels.avgLightView.setText(wholeNumFormat.format(averageLux * luxLevels.unitFactor));
        } else {
            luxLevels.lightValueView.setText(decimalFormat.format(luxLevels.rawLightScale * luxLevels.unitFactor));

            if (luxLevels.highestLux <= luxLevels.rawLightScale) {
                luxLevels.highestLux = luxLevels.rawLightScale;
                luxLevels.maxLightView.setText(decimalFormat.format(luxLevels.highestLux * luxLevels.unitFactor));
            }
            if (luxLevels.lowestLux >= luxLevels.rawLightScale) {
                luxLevels.lowestLux = luxLevels.rawLightScale;
                luxLevels.minLightView.setText(decimalFormat.format(luxLevels.lowestLux * luxLevels.unitFactor));
            }

            luxLevels.luxSum += luxLevels.rawLightScale;
            // Same running average as the whole-number branch.
            float averageLux = luxLevels.luxSum / luxLevels.readingCount;

            luxLevels.avgLightView.setText(decimalFormat.format(averageLux * luxLevels.unitFactor));
        }

        // Incremented only after the average, so each reading is divided by the count as it stood
        // before it.
        luxLevels.readingCount++;
        // parseInt throws NumberFormatException if luxText holds a decimal point, grouping marks
        // or any other non-integer text.
        luxLevels.lightProgress = Integer.parseInt(luxLevels.luxText);
        luxLevels.circleProgress.setProgress(luxLevels.lightProgress);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used in current implementation
    }
}
