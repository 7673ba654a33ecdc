/*
 * Turns accelerometer and magnetometer events into a compass heading and a field strength for a
 * host screen. Each reading is smoothed with an exponential low-pass filter into gravity or
 * geomagnetic. From the two filtered vectors a rotation matrix and an orientation are derived on
 * every handled event. The magnetic strength and the azimuth in degrees are written into the
 * sensor value of the host's compassView, so host must be a CompassActivity. The constructor looks
 * up the default sensors but does not register this listener.
 */
package com.cydelor.minitools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

public class CompassSensorListener implements SensorEventListener {
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll in radians.
     */
    public final float[] orientation = new float[3];
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public SensorManager _sensorManager;
    public Sensor _accelerometer;
    public Sensor _magnetometer;
    /**
     * Elapsed-realtime milliseconds of the last handled event. It starts at 0, so the first event
     * always passes the diff check.
     */
    public long lastUpdateTime = 0;
    /**
     * Events are dropped while this is null. When set, it is cast to CompassActivity below.
     */
    public CompassHost host;
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {


        if (host == null) {
            return;
        }

        long time = SystemClock.elapsedRealtime();
        long diff = time - lastUpdateTime;
        // Drops events in the same millisecond as the last handled one.
        if (diff <= 0) {
            return;
        }
        // Filter state and matrices are updated under this object's lock, so other code locking
        // this sees them consistently.
        synchronized (this) {

            // low-pass filter factor
            final float alpha = 0.97f;
            // With alpha 0.97 each new reading adds 3%. A stored 0 and a new value of 10 give 0.3.
            // Both arrays start at zero, so early results are strongly damped toward zero.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                gravity[0] = alpha * gravity[0] + (1 - alpha) * sensorEvent.values[0];//x
                gravity[1] = alpha * gravity[1] + (1 - alpha) * sensorEvent.values[1];//y
                gravity[2] = alpha * gravity[2] + (1 - alpha) * sensorEvent.values[2];//z

            }

            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * sensorEvent.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * sensorEvent.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * sensorEvent.values[2];

                // Euclidean length of the filtered field vector. For example, (30, 40, 0) gives
                // 50.
                float currentMagneticStrength = (float) Math.sqrt((geomagnetic[0] * geomagnetic[0]) + (geomagnetic[1] * geomagnetic[1]) + (geomagnetic[2] * geomagnetic[2]));

                ((CompassActivity) (host)).compassView.getSensorValue().magneticStrength = currentMagneticStrength;

            }
            // getRotationMatrix returns false in cases such as a near-zero gravity vector. In that
            // case the azimuth keeps its previous value.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (success) {
                SensorManager.getOrientation(rotationMatrix, orientation);

                float value = (float) Math.toDegrees(orientation[0]);
                // toDegrees gives an azimuth from -180 to 180. Adding 360 and taking the remainder
                // maps it into [0, 360), so -90 becomes 270 and 45 stays 45.
                value = (value + 360) % 360;
                float pitch = (float) Math.toDegrees(orientation[1]);
                float roll = (float) Math.toDegrees(orientation[2]);
                ((CompassActivity) (host)).compassView.getSensorValue().azimuth = value;
            }


        }
        // Updated after any handled event, including ones where the rotation matrix could not be
        // computed.
        lastUpdateTime = time;

    }

    public CompassSensorListener(Context context) {
        _sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        _accelerometer = _sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        _magnetometer = _sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Log.d("CompassActivity", "onAccuracyChanged() called with: sensor = [" + sensor + "], accuracy = [" + i + "]");
    }

    /**
     * Marker interface with no methods. The listener reaches the compass view only by casting host
     * to CompassActivity.
     */
    public interface CompassHost {
    }

}
