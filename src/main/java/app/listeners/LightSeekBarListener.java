/*
 * Handles the LuxLevels calibration seek bar. Each progress change moves the value label and
 * marker above the thumb, turns the progress into a scale one tenth its size, shows that scale,
 * and saves the raw progress in private shared preferences. Releasing the bar at zero moves it up
 * to 1, so the scale does not stay at 0.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.cydelor.minitools.LuxLevels;

public class LightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LuxLevels levels;

    public LightSeekBarListener(LuxLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        levels.calibrationProgress = i;
        // The track width leaves out padding, so the offset below follows the thumb's travel. For
        // example, with max 100 and a 400 px track, progress 25 puts the label at 100 px.
        levels.trackWidth = levels.calibrateSeekBar.getWidth() - levels.calibrateSeekBar.getPaddingLeft() - levels.calibrateSeekBar.getPaddingRight();
        levels.labelX = ((float) levels.calibrateSeekBar.getProgress() / levels.calibrateSeekBar.getMax()) * levels.trackWidth;
        levels.calibrateTextView.setTranslationX(levels.labelX);
        levels.calibrateMarker.setTranslationX(levels.labelX);
        // Progress 25 shows "2.5". That text is then parsed back into calibrationScale.
        levels.calibrateTextView.setText(String.valueOf(levels.calibrationProgress / 10.0f));

        String calibrationString = levels.calibrateTextView.getText().toString();
        levels.calibrationScale = Float.parseFloat(calibrationString);
        levels.calibrationText.setText(" (x" + levels.calibrationScale + ")");

        // The progress is saved on every change, not only when the drag ends. apply() writes in
        // the background.
        SharedPreferences preferences = levels.getSharedPreferences("light_seekbar_storage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("light_seekbar_key", levels.calibrateSeekBar.getProgress());
        editor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A progress of zero is not kept. The bar moves to 1, which shows x0.1.
        if (levels.calibrationProgress == 0.0f) {
            levels.calibrateSeekBar.setProgress(1);
            // setProgress(1) calls onProgressChanged again, which saves 1 and sets
            // calibrationScale to 0.1.
            levels.calibrationProgress = 1.0f;
        }
    }
}
