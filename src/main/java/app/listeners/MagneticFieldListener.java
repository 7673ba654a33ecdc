/*
 * Turns each magnetometer reading into the magnetic field screen: the magnitude, running max, min
 * and mean labels, a circular progress, a vertical scale above 380, a colour band, and blinking
 * and sound above 120. All running state lives on the MagneticFieldSensor activity, so each
 * reading builds on the ones before it.
 */
package app.listeners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.view.View;

import com.cydelor.minitools.MagneticFieldSensor;
import com.cydelor.minitools.R;

import java.text.NumberFormat;

public class MagneticFieldListener implements SensorEventListener {

    public final MagneticFieldSensor sensor;

    public MagneticFieldListener(MagneticFieldSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onAccuracyChanged(Sensor thisSensor, int sensorValue) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each axis is rounded before the magnitude is taken, so axes of 30.4, 39.6 and 0.2 become
        // 30, 40 and 0, giving 50.
        float mag_x = Math.round(event.values[0]);
        float mag_y = Math.round(event.values[1]);
        float mag_z = Math.round(event.values[2]);
        sensor.magneticStrength = Math.sqrt(mag_x * mag_x + mag_y * mag_y + mag_z * mag_z);
        // The no-decimal string is shown and later parsed back into roundedStrength, which drives
        // the progress views, colours, blinking and sound.
        String magneticFormattedNumber = String.format("%.0f", sensor.magneticStrength);
        sensor.magStrengthValue.setText(magneticFormattedNumber);
        // numberFormat drops fractions for the max, min, average and scale labels.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(0);
        sensor.magStrengthUnit.setText("µT");

        // maxStrength holds the largest reading so far and feeds the max label.
        if (sensor.maxStrength <= sensor.magneticStrength) {
            sensor.maxStrength = sensor.magneticStrength;
            sensor.magStrengthMax.setText(numberFormat.format(sensor.maxStrength)+" µT");

        }
        // minStrength holds the smallest reading so far and feeds the min label.
        if (sensor.minStrength >= sensor.magneticStrength) {
            sensor.minStrength = sensor.magneticStrength;
            sensor.magStrengthMin.setText(numberFormat.format(sensor.minStrength)+" µT");

        }
        // Running mean: readingCount, the divisor, is raised only after dividing. Starting it at 1,
        // readings 40 and 60 show 40 and then 50.
        sensor.strengthSum += sensor.magneticStrength;
        sensor.averageStrength = sensor.strengthSum / sensor.readingCount;
        sensor.magStrengthAvg.setText(numberFormat.format(sensor.averageStrength)+" µT");
        sensor.readingCount += 1;
        sensor.roundedStrength = Integer.parseInt(magneticFormattedNumber);
        sensor.magStrengthCircleProgress.setProgress(sensor.roundedStrength);
        // Above 380 the vertical scale is shown, and its label and arrow move up by progress / max
        // of the bar height. With a height of 300, progress 400 and max 800, they shift by -150
        // px.
        if (sensor.roundedStrength > 380) {
            sensor.verticalProgressLayout.setVisibility(View.VISIBLE);
            sensor.verticalProgressBar.setProgress(sensor.roundedStrength);
            // получаем верхнюю точку таблицы, возьмем минус высоту прогрес бара
            int labelTravel = sensor.verticalProgressBar.getHeight();
            labelTravel = labelTravel * -1;
            // считаем коэффициент отображения
            float progress = (float) sensor.verticalProgressBar.getProgress() / (float) sensor.verticalProgressBar.getMax();
            // высчитываем абсолютное положение
            progress = progress * labelTravel;


            sensor.magFieldSubValue.setText(numberFormat.format(sensor.roundedStrength)+" µT");
            //задвигаем текст
            sensor.magFieldSubValue.setTranslationY(progress);
            sensor.arrowPosition.setTranslationY(progress);
        }
        else {
            // At 380 or below the scale is hidden without resetting its translation.
            sensor.verticalProgressLayout.setVisibility(View.GONE);
        }


        // Colour bands: 50 or less is green_dark, 51 to 150 is colorYellowDark, and above 150 is
        // colorSecondaryLight.
        if (sensor.roundedStrength <= 50) {
            sensor.magStrengthValue.setTextColor(sensor.getResources().getColor(R.color.green_dark));
            sensor.magStrengthUnit.setTextColor(sensor.getResources().getColor(R.color.green_dark));
        } else if (sensor.roundedStrength <= 150) {
            sensor.magStrengthValue.setTextColor(sensor.getResources().getColor(R.color.colorYellowDark));
            sensor.magStrengthUnit.setTextColor(sensor.getResources().getColor(R.color.colorYellowDark));
        } else {
            sensor.magStrengthValue.setTextColor(sensor.getResources().getColor(R.color.colorSecondaryLight));
            sensor.magStrengthUnit.setTextColor(sensor.getResources().getColor(R.color.colorSecondaryLight));
        }
        // задаем правила обработки сигналов — включаем/отключаем звуки
        // и режим "мигалка"
        if (sensor.blinkOff == 0 && sensor.roundedStrength > 120) {
            MagneticFieldSensor.startBlink(sensor, 50, 0.0f, 1.0f);
        } else {
            // At 120 or below, or when blinkOff is non-zero, startBlink is called with 0, 1.0 and
            // 1.0 instead.
            MagneticFieldSensor.startBlink(sensor, 0, 1.0f, 1.0f);
        }

        if (sensor.soundIndex == 0 && sensor.roundedStrength > 120) {
            // The player is created once on first use and then reused; each reading above 120
            // calls start on it again at half volume.
            if (sensor.player == null) {
                sensor.player = MediaPlayer.create(sensor, R.raw.sensor_beep6);
            }
            sensor.player.setVolume(0.5f, 0.5f);
            sensor.player.start();

        } else {
            sensor.stopSound();
        }
    }


}
