package com.cydelor.minitools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.PedometerResetListener;
import app.listeners.PedometerToggleListener;
import app.listeners.SetGoalDialogListener;

import java.util.Locale;

/**
 * Pedometer: counts steps with the step detector (or, without one, the step counter) while
 * started, with the walking time, the distance from the stride (height from the user info times
 * 0.415 for men, 0.413 for women) and the calories (half a kilocalorie per kilogram of body weight
 * per kilometre), against a step goal. Reset adds the session to the saved totals and starts a
 * new one. The toggle, goal and reset listeners drive the fields below.
 */
public class PedometerActivity extends ToolScreenActivity implements SensorEventListener {

    public static final String PREFS_NAME = "pedometer_storage";
    public static final int ACTIVITY_RECOGNITION_REQUEST = 138;

    public boolean running, active;
    /**
     * Time base of the running segment (uptime), the time of the earlier segments and of the
     * current one, in milliseconds.
     */
    public long startMillis, accumulatedMillis, segmentMillis;
    /**
     * Number of starts; the step counter takes a new base at each one.
     */
    public int startCount;
    public int stepGoal;
    public String defaultGoal = "";
    public int steps;
    public int baselineStart = -1;
    public float lastCounterValue;
    public float strideMeters = 0.7f;
    public float weightKg = 70f;

    public Handler handler = new Handler();
    public SensorManager sensorManager;
    public Sensor stepSensor;

    public ImageButton startButton;
    public View stepsGoalButton, resetButton;
    public Chronometer stopwatch;
    public TextView stepsText, distanceText, caloriesText, goalText, totalsText;
    public ProgressBar goalProgress;

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            segmentMillis = SystemClock.uptimeMillis() - startMillis;
            stopwatch.setText(formatTime(accumulatedMillis + segmentMillis));
            handler.postDelayed(this, 500);
        }
    };

    public PedometerActivity() {
        super(R.layout.pedometer_activity, R.string.pedometer_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startButton = findViewById(R.id.button_start_pedometer);
        stepsGoalButton = findViewById(R.id.button_steps_goal);
        resetButton = findViewById(R.id.button_reset_pedometer);
        stopwatch = findViewById(R.id.chronometer_pedometer);
        stepsText = findViewById(R.id.tv_steps);
        distanceText = findViewById(R.id.tv_distance);
        caloriesText = findViewById(R.id.tv_calories);
        goalText = findViewById(R.id.tv_goal);
        totalsText = findViewById(R.id.tv_pedometer_totals);
        goalProgress = findViewById(R.id.goal_progress);

        startButton.setOnClickListener(new PedometerToggleListener(this));
        stepsGoalButton.setOnClickListener(new SetGoalDialogListener(this));
        resetButton.setOnClickListener(new PedometerResetListener(this));
        resetButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.button_edit_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PedometerActivity.this, PedometerUserInfoEdit.class));
            }
        });
        stopwatch.setText(formatTime(0));

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (stepSensor == null) {
                stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            }
        }
        if (stepSensor == null) {
            showSensorNotFoundDialog(R.string.step_sensor_not_found_on_this_device);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            // Since Android 10 the step sensors report only with this permission.
            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, ACTIVITY_RECOGNITION_REQUEST);
        }
        readUserInfo();
        loadSavedTotals();
        showSteps();
    }

    /**
     * Reads the user info again, as the edit screen may have changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        readUserInfo();
        showSteps();
    }

    /**
     * Stride and weight from the user info; 0.7 m and 70 kg where it gives none.
     */
    public void readUserInfo() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        float height = parse(preferences.getString(getString(R.string.pedometer_height_input), "0"));
        float weight = parse(preferences.getString(getString(R.string.pedometer_weight_input), "0"));
        boolean female = preferences.getBoolean(getString(R.string.pedometer_female_checked), false);
        strideMeters = height > 0 ? height / 100f * (female ? 0.413f : 0.415f) : 0.7f;
        weightKg = weight > 0 ? weight : 70f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tickRunnable);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public static float parse(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * h:mm:ss, e.g. 3725000 ms gives 1:02:05.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            steps++;
        } else {
            // The step counter gives the steps since boot; its first value after each start is
            // only the base, so steps taken while paused are not counted.
            if (baselineStart == startCount) {
                steps += (int) (event.values[0] - lastCounterValue);
            }
            baselineStart = startCount;
            lastCounterValue = event.values[0];
        }
        showSteps();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void showSteps() {
        float kilometers = steps * strideMeters / 1000f;
        stepsText.setText(String.valueOf(steps));
        distanceText.setText(String.format(Locale.getDefault(), "%.2f km", kilometers));
        caloriesText.setText(String.format(Locale.getDefault(), "%.0f kcal", kilometers * weightKg * 0.5f));
        goalText.setText("" + stepGoal);
        goalProgress.setMax(stepGoal > 0 ? stepGoal : 1);
        goalProgress.setProgress(Math.min(steps, goalProgress.getMax()));
    }

    /**
     * Adds the session's steps and time to the saved totals, keeps the goal, and clears the
     * session; the goal button shows again until the next start.
     */
    public static void saveAndReset(PedometerActivity activity, int goal) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("total_steps", preferences.getInt("total_steps", 0) + activity.steps)
                .putLong("total_millis", preferences.getLong("total_millis", 0) + activity.accumulatedMillis)
                .putInt("step_goal", goal)
                .apply();
        activity.steps = 0;
        activity.accumulatedMillis = 0;
        activity.segmentMillis = 0;
        activity.stopwatch.setText(formatTime(0));
        activity.stepsGoalButton.setVisibility(View.VISIBLE);
        activity.resetButton.setVisibility(View.INVISIBLE);
        activity.showSteps();
    }

    /**
     * Shows the saved totals and takes the saved goal, if there is one.
     */
    public void loadSavedTotals() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int totalSteps = preferences.getInt("total_steps", 0);
        long totalMillis = preferences.getLong("total_millis", 0);
        int savedGoal = preferences.getInt("step_goal", 0);
        if (savedGoal > 0) {
            stepGoal = savedGoal;
        }
        goalText.setText("" + stepGoal);
        totalsText.setText(getString(R.string.pedometer_totals, totalSteps, totalSteps * strideMeters / 1000f, formatTime(totalMillis)));
    }
}
