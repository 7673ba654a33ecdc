package com.cydelor.minitools;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.listeners.DialogDismissListener3;
import app.listeners.LightSeekBarListener;
import app.listeners.LuxLevelsExitListener;
import app.listeners.LuxLevelsInfoDialogListener;
import app.listeners.LuxLevelsPermissionListener;
import app.listeners.LuxLevelsRestartListener;
import app.listeners.LuxLevelsSensorListener;
import app.listeners.LuxLevelsToggleListener;

import java.text.NumberFormat;

/**
 * Light meter: the ambient light sensor's reading in lux or foot-candles (the light unit setting),
 * times a calibration factor of 0.1 to 10 set with a seek bar, with the lowest, highest and
 * average reading since the screen opened, a dial, and the device location. LuxLevelsSensorListener
 * does the per-reading work on the fields below.
 */
public class LuxLevels extends ToolScreenActivity {

    /**
     * Lux of one reading, rounded, then multiplied by the calibration factor.
     */
    public int rawLightScale;
    /**
     * The highest and lowest reading, the running sum and the reading count from 1.
     */
    public int highestLux = 0;
    public int lowestLux = Integer.MAX_VALUE;
    public float luxSum = 0;
    public int readingCount = 1;
    /**
     * Light unit setting: 1 lux (whole numbers), 2 foot-candles (one decimal); unitFactor is the
     * factor from lux to that unit.
     */
    public int lightUnitIndex = 1;
    public float unitFactor = 1.0f;
    public String luxText = "0";
    public int lightProgress;

    // Calibration: seek bar progress p gives the factor p / 10.
    public float calibrationProgress;
    public float calibrationScale;
    public int trackWidth;
    public float labelX;
    /**
     * 0 while the calibration panel is hidden, otherwise shown.
     */
    public int calibrationShown = 0;

    public TextView lightValueView, lightUnitView, minLightView, maxLightView, avgLightView;
    public ProgressBar circleProgress;
    public View calibrateView, calibrateMarker;
    public SeekBar calibrateSeekBar;
    public TextView calibrateTextView, calibrationText, calibrationButtonText;

    public SensorManager sensorManager;
    public Sensor lightSensor;
    public LuxLevelsSensorListener sensorListener;

    public View gpsLocationLayout;
    public TextView latitudeText, longitudeText;
    public LocationManager locationManager;

    public LuxLevels() {
        super(R.layout.lux_levels, R.string.lux_levels_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lightValueView = findViewById(R.id.tv_lux_value);
        lightUnitView = findViewById(R.id.tv_lux_unit);
        minLightView = findViewById(R.id.tv_lux_min);
        maxLightView = findViewById(R.id.tv_lux_max);
        avgLightView = findViewById(R.id.tv_lux_avg);
        circleProgress = findViewById(R.id.lux_circle_progress);
        calibrateView = findViewById(R.id.ll_calibrate);
        calibrateSeekBar = findViewById(R.id.seekbar_calibrate);
        calibrateTextView = findViewById(R.id.tv_calibrate_value);
        calibrateMarker = findViewById(R.id.seekbar_marker);
        calibrationText = findViewById(R.id.tv_calibration);
        calibrationButtonText = findViewById(R.id.button_calibrate);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        lightUnitIndex = Integer.parseInt(settings.getString(getString(R.string.light_unit), "1"));
        // One lux is 0.0929 foot-candles.
        unitFactor = lightUnitIndex == 1 ? 1.0f : 0.0929f;
        lightUnitView.setText(lightUnitIndex == 1 ? R.string.lux_unit : R.string.foot_candle_unit);

        calibrateView.setVisibility(View.GONE);
        calibrationButtonText.setText(R.string.calibrate);
        calibrationButtonText.setOnClickListener(new LuxLevelsToggleListener(this));
        findViewById(R.id.button_lux_info).setOnClickListener(new LuxLevelsInfoDialogListener(this));
        findViewById(R.id.button_lux_reset).setOnClickListener(new LuxLevelsRestartListener(this));

        // The listener sets the factor and the labels from the restored progress; a progress that
        // equals the layout's leaves the factor at 0, which counts as 1.
        calibrateSeekBar.setOnSeekBarChangeListener(new LightSeekBarListener(this));
        calibrateSeekBar.setProgress(getSharedPreferences("light_seekbar_storage", Context.MODE_PRIVATE).getInt("light_seekbar_key", 10));

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            lightValueView.setText("-");
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
            dialog.setTitle(getString(R.string.sensor_not_found));
            dialog.setMessage(getString(R.string.light_sensor_not_found_on_this_device));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.go_to_home), new LuxLevelsExitListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel), new DialogDismissListener3(this, dialog));
            dialog.show();
        } else {
            sensorListener = new LuxLevelsSensorListener(this);
        }

        gpsLocationLayout = findViewById(R.id.ll_gps_location);
        latitudeText = findViewById(R.id.tv_lati);
        longitudeText = findViewById(R.id.tv_longi);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.required_location_services, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.allow, new LuxLevelsPermissionListener(this, snackbar));
            snackbar.show();
        } else if (locationManager == null) {
            gpsLocationLayout.setVisibility(View.GONE);
        } else {
            // GPS when enabled, else network when online, else passive; every fix is delivered.
            String provider = LocationManager.PASSIVE_PROVIDER;
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (isOnline()) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    /**
     * Applies the calibration factor to the reading and keeps it as whole-number text, which the
     * sensor listener turns into the dial's progress.
     */
    public static void updateLightReadings(LuxLevels luxLevels, float scaleFactor) {
        luxLevels.rawLightScale = Math.round(luxLevels.rawLightScale * scaleFactor);
        luxLevels.luxText = String.valueOf(luxLevels.rawLightScale);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorListener != null) {
            sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Fine location granted (through the snackbar's ALLOW): the screen starts again with a fade,
     * so onCreate requests the updates. Otherwise a toast says that it is needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, LuxLevels.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            Toast.makeText(this, R.string.app_required_location_permission, Toast.LENGTH_SHORT).show();
        }
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Up to five fraction digits, e.g. 48.8583701 shows as 48.85837.
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(5);
            latitudeText.setText(format.format(location.getLatitude()));
            longitudeText.setText(format.format(location.getLongitude()));
        }

        @Override
        public void onProviderDisabled(String provider) {
            latitudeText.setText("");
            longitudeText.setText("");
        }

        @Override
        public void onProviderEnabled(String provider) {
            latitudeText.setText("");
            longitudeText.setText("");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
