/*
 * Resolves a color resource through the battery screen's own resources and sets it as the given
 * TextView's text color.
 */
package app.listeners;

import android.widget.TextView;

import com.cydelor.minitools.BatteryInfo;

public abstract class BatteryColorUtil {
    public static void applyResourceColor(BatteryInfo batteryInfo, int resourceId, TextView view) {
        int color = batteryInfo.getResources().getColor(resourceId);
        view.setTextColor(color);
    }


}
