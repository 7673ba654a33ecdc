package com.cydelor.minitools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.listeners.BubbleLevelUpdater;

import java.text.NumberFormat;

/**
 * Bubble level: the accelerometer's X and Y components (m/s²) move the bubble away from the
 * centre of the vial, as an air bubble rises to the high side, and BubbleLevelUpdater shows the
 * tilt of each axis every 50 ms.
 */
public class BubbleLevel extends ToolScreenActivity implements SensorEventListener {

    public float tiltX, tiltY;
    public TextView textX, textY;
    public View vial, bubble;
    public NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Handler handler = new Handler();
    public Runnable refreshTask;

    public BubbleLevel() {
        super(R.layout.bubble_level, R.string.bubble_level_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textX = findViewById(R.id.tv_level_x);
        textY = findViewById(R.id.tv_level_y);
        vial = findViewById(R.id.level_vial);
        bubble = findViewById(R.id.level_bubble);
        numberFormat.setMaximumFractionDigits(1);
        refreshTask = new BubbleLevelUpdater(this, handler);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            showSensorNotFoundDialog(R.string.accelerometer_not_found_on_this_device);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        handler.post(refreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (accelerometer != null) {
            sensorManager.unregisterListener(this);
        }
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        tiltX = event.values[0];
        tiltY = event.values[1];
        // A full g on an axis takes the bubble to the rim. Lowering the right side makes X
        // negative and the bubble goes left, to the high side; lowering the top makes Y negative
        // and the bubble goes down.
        float range = (vial.getWidth() - bubble.getWidth()) / 2f;
        float dx = Math.max(-1f, Math.min(1f, tiltX / SensorManager.GRAVITY_EARTH)) * range;
        float dy = -Math.max(-1f, Math.min(1f, tiltY / SensorManager.GRAVITY_EARTH)) * range;
        bubble.setTranslationX(dx);
        bubble.setTranslationY(dy);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
