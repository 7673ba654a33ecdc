/*
 * Turns the bubble level's tiltX and tiltY into the X and Y degree labels, then posts
 * level.refreshTask on the handler after 50 ms so the labels keep refreshing.
 */
package app.listeners;

import android.os.Handler;

import com.cydelor.minitools.BubbleLevel;

public class BubbleLevelUpdater implements Runnable {

    public final BubbleLevel level;
    public final Handler handler;


    public BubbleLevelUpdater(BubbleLevel level, Handler handler) {
        this.level = level;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Readings strictly between -0.2 and 0.2 show as 0°. Others are multiplied by 9 before
        // numberFormat formats them, so a tilt of 1.5 becomes 13.5.
        if (level.tiltX < 0.2 && level.tiltX > -0.2) {
            level.textX.setText("X\n0°");
        } else {
            level.textX.setText("X\n" + level.numberFormat.format(level.tiltX * 9) + "°");
        }
        if (level.tiltY < 0.2 && level.tiltY > -0.2) {
            level.textY.setText("Y\n0°");
        } else {
            level.textY.setText("Y\n" + level.numberFormat.format(level.tiltY * 9) + "°");
        }
        handler.postDelayed(level.refreshTask, 50);
    }
}
