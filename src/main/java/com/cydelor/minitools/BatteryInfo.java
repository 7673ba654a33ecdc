/*
 * Views are looked up in onCreate, and the receiver is registered in onResume and removed in
 * onPause, so the screen updates only while it is in the foreground. Both the sticky intent and
 * each later broadcast go through showBattery, which rewrites every view from that one intent.
 * Because showBattery writes to the views directly, they must be found before the first onResume.
 */
package com.cydelor.minitools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.BatteryColorUtil;

import java.util.Locale;

/**
 * Battery information: charge level, charging status, power source, health, temperature, voltage
 * and technology, from the sticky ACTION_BATTERY_CHANGED broadcast and every later one while the
 * screen is shown. The level is green above 50 %, yellow above 20 % and red below; the health is
 * green when good and red otherwise.
 */
public class BatteryInfo extends ToolScreenActivity {

    public TextView levelText, statusText, pluggedText, healthText, temperatureText, voltageText, technologyText;
    public ProgressBar levelProgress;

    /**
     * One receiver object is created with the activity and reused for every register and
     * unregister pair, so onPause removes exactly what onResume added.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    public BatteryInfo() {
        super(R.layout.battery_info, R.string.battery_info_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelText = findViewById(R.id.tv_battery_level);
        levelProgress = findViewById(R.id.battery_level_progress);
        statusText = findViewById(R.id.tv_battery_status);
        pluggedText = findViewById(R.id.tv_battery_plugged);
        healthText = findViewById(R.id.tv_battery_health);
        temperatureText = findViewById(R.id.tv_battery_temperature);
        voltageText = findViewById(R.id.tv_battery_voltage);
        technologyText = findViewById(R.id.tv_battery_technology);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sticky broadcast comes back at once; the receiver then gets each change.
        Intent sticky = registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // registerReceiver returns null when no battery broadcast has been sent yet. In that case
        // the views keep their layout text until the first broadcast arrives.
        if (sticky != null) {
            showBattery(sticky);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, the receiver would outlive the paused screen and a second onResume would
        // register it again.
        unregisterReceiver(batteryReceiver);
    }

    public void showBattery(Intent intent) {
        // The default of -1 marks a missing level and leads to "-". A missing scale counts as 100.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            // Integer percent: level 37 on scale 50 gives 74, which is green. Exactly 50 is
            // yellow, because green needs more than 50, and exactly 20 is red.
            int percent = level * 100 / scale;
            levelText.setText(percent + " %");
            levelProgress.setProgress(percent);
            BatteryColorUtil.applyResourceColor(this, percent > 50 ? R.color.green_dark : percent > 20 ? R.color.colorYellowDark : R.color.red, levelText);
        } else {
            levelText.setText("-");
        }

        // Any status other than the four listed, unknown included, shows the unknown text.
        switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusText.setText(R.string.battery_charging);
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusText.setText(R.string.battery_discharging);
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusText.setText(R.string.battery_not_charging);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusText.setText(R.string.battery_full);
                break;
            default:
                statusText.setText(R.string.battery_unknown);
        }

        // 0 means running on battery. Any value other than the three sources also shows unplugged.
        switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                pluggedText.setText(R.string.battery_plugged_ac);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                pluggedText.setText(R.string.battery_plugged_usb);
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                pluggedText.setText(R.string.battery_plugged_wireless);
                break;
            default:
                pluggedText.setText(R.string.battery_unplugged);
        }

        // Health is kept in a variable because it is read again below for the colour. Every state
        // but good, unknown included, is painted red.
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthText.setText(R.string.battery_health_good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthText.setText(R.string.battery_health_overheat);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthText.setText(R.string.battery_health_dead);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthText.setText(R.string.battery_health_over_voltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthText.setText(R.string.battery_health_failure);
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthText.setText(R.string.battery_health_cold);
                break;
            default:
                healthText.setText(R.string.battery_unknown);
        }
        BatteryColorUtil.applyResourceColor(this, health == BatteryManager.BATTERY_HEALTH_GOOD ? R.color.green_dark : R.color.red, healthText);

        // Temperature comes in tenths of a degree Celsius, voltage in millivolts.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // For example, 315 tenths gives 31.5 °C and 4200 mV gives 4.20 V. A missing extra defaults
        // to 0 and shows as 0.0 °C or 0.00 V, not "-".
        temperatureText.setText(String.format(Locale.getDefault(), "%.1f °C", temperature / 10f));
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        voltageText.setText(String.format(Locale.getDefault(), "%.2f V", voltage / 1000f));
        String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        // A null or empty technology string shows "-".
        technologyText.setText(technology == null || technology.isEmpty() ? "-" : technology);
    }
}
