/*
 * On each chronometer tick, counts the tick on the speedometer activity and replaces the
 * chronometer text with the time since its base, as zero-padded hh:mm:ss.
 */
package app.listeners;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.cydelor.minitools.SpeedometerActivity;

public class ChronometerTickListener implements Chronometer.OnChronometerTickListener {

    public final SpeedometerActivity owner;

    public ChronometerTickListener(SpeedometerActivity activity) {
        owner = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        owner.tickCount++;
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        // For 3,723,500 ms: h = 1, m = 2 and s = 3, giving 01:02:03. Hours above 99 simply grow to
        // three digits.
        int h = (int) (time / 3600000);
        int m = (int) (time - h * 3600000) / 60000;
        int s = (int) (time - h * 3600000 - m * 60000) / 1000;
        String hh = h < 10 ? "0" + h : h + "";
        String mm = m < 10 ? "0" + m : m + "";
        String ss = s < 10 ? "0" + s : s + "";
        chronometer.setText(hh + ":" + mm + ":" + ss);
    }
}
