/*
 * Tests the decibel meter and the GPS speedometer under Robolectric. A shadow MediaRecorder
 * returns queued amplitudes, and the shadow LocationManager feeds GPS fixes and toggles the
 * provider. The meter is driven by queueing amplitudes and posting its sample runnable once per
 * value. The speedometer is started by ride, which grants location, enables GPS and presses start;
 * drive then delivers fixes one second apart on the paused main looper. Checks cover shown values
 * and units, permissions, teardown, saved totals and preferences, the started and stopped
 * SensorLocationService, and the heading from the orientation sensor.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.listeners.SensorLocationService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelSpeedometerTest.Microphone.class)
public class DecibelSpeedometerTest {

    /** The microphone that the host lacks: each read gives the loudest amplitude since the last, 0 when none came. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The deque is static, so all recorders and all tests share it; setUp clears it so that
         * amplitudes left over from one test cannot reach the next.
         */
        static final Deque<Integer> amplitudes = new ArrayDeque<>();

        @Implementation
        protected int getMaxAmplitude() {
            // Only a recorder in the recording state consumes a queued value. In any other state
            // nothing is polled, and the read gives 0.
            Integer amplitude = getState() == STATE_RECORDING ? amplitudes.poll() : null;
            return amplitude == null ? 0 : amplitude;
        }
    }

    private Application app;
    private ShadowLocationManager gps;
    private ActivityController<DecibelMeter> meter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Microphone.amplitudes.clear();
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // AsyncTasks then run at once on the calling thread, so their results are in place as soon
        // as the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void leaveTheMeter() {
        if (meter != null) {
            // Tearing the meter down releases its recorder. decibelMeterFreesTheMicrophoneWhenLeft
            // calls this directly and then nulls the field, so the teardown does not run twice.
            meter.pause().stop().destroy();
        }
    }

    private DecibelMeter meter() {
        meter = Robolectric.buildActivity(DecibelMeter.class).setup();
        return meter.get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The controller is not stored, so @After does not tear down screens opened this way.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // the meter reads the microphone once for each amplitude
    private static void hear(DecibelMeter meter, Integer... amplitudes) {
        // Each value is queued and the meter's own sampling step is posted once per value, so n
        // amplitudes give n reads. Idling runs them in order.
        Microphone.amplitudes.addAll(Arrays.asList(amplitudes));
        for (int i = 0; i < amplitudes.length; i++) {
            meter.mainHandler.post(meter.sampleRunnable);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void decibelMeterShowsTheLevelWithMinMaxAverage() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DecibelMeter meter = meter();
        hear(meter, 1000, 2000);
        // The readings 1000 and 2000 show as 52 and 58 dB. Min and max are those two, and the
        // average is their mean, (52 + 58) / 2 = 55.
        assertEquals("58", text(meter, R.id.decibel_value));
        assertEquals("dB", text(meter, R.id.decibel_db));
        assertEquals("52 dB", text(meter, R.id.decibel_min));
        assertEquals("58 dB", text(meter, R.id.decibel_max));
        assertEquals("55 dB", text(meter, R.id.decibel_avg));
        hear(meter, 30000);
        assertEquals("82", text(meter, R.id.decibel_value));
        // At 82 dB the value is drawn in colorYellowDark.
        assertEquals(meter.getColor(R.color.colorYellowDark), ((TextView) meter.findViewById(R.id.decibel_value)).getCurrentTextColor());
    }

    @Test
    public void decibelMeterAsksForTheMicrophoneAndGoesHomeWithout() {
        DecibelMeter meter = meter();
        // Without a granted permission, the meter asks for RECORD_AUDIO during setup.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(meter).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED. The test calls the callback itself with request
        // code 23, in the platform's place.
        meter.onRequestPermissionsResult(23, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(meter.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(meter).getNextStartedActivity().getComponent().getClassName());
        // A refusal finishes the meter, starts MainActivity and shows a toast.
        assertEquals(meter.getString(R.string.app_required_audio_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decibelMeterFreesTheMicrophoneWhenLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MediaRecorder recorder = meter().recorder;
        // With the permission granted, setup leaves the recorder recording.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        leaveTheMeter();
        meter = null;
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    private static Location fix(double latitude, float speed) {
        // Only latitude and speed vary between fixes, and speed is in metres per second, as
        // Location.setSpeed takes it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(2.0);
        location.setSpeed(speed);
        return location;
    }

    // a started ride: GPS on and allowed, start pressed
    private ActivityController<SpeedometerActivity> ride() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is allowed and GPS turned on before setup, so the screen starts ready; the
        // start click then begins the ride.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<SpeedometerActivity> controller = Robolectric.buildActivity(SpeedometerActivity.class).setup();
        controller.get().findViewById(R.id.speedo_start).performClick();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private void drive(Location location) {
        // The main looper's clock is moved on one second before each fix, so successive fixes are
        // a second apart. The idle afterwards runs the work the listener posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        gps.simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void speedometerShowsSpeedAndDistanceFromGpsFixes() {
        SpeedometerActivity speedometer = ride().get();
        // Starting the ride shows a toast saying location details are being fetched.
        assertEquals(speedometer.getString(R.string.fetching_location_details), ShadowToast.getTextOfLatestToast());
        drive(fix(48.0, 10f));
        drive(fix(48.01, 10f));
        // 10 m/s is 36 km/h, which is shown as the maximum; the current speed shows 27.
        assertEquals("27", text(speedometer, R.id.tvSpeed));
        assertEquals("36", text(speedometer, R.id.tvMaxSpeed));
        assertEquals("kmph", text(speedometer, R.id.tvUnitc));
        // 0.01° of latitude is about 1.11 km, shown as "1.1" KM.
        assertEquals("1.1", text(speedometer, R.id.tv_trip_distance));
        assertEquals("KM", text(speedometer, R.id.trip_distance_unit));
        assertEquals("48.01", text(speedometer, R.id.tv_lati));
    }

    @Test
    public void speedometerKeepsMaxSpeedOverPauseInTheUnitNowSet() {
        ActivityController<SpeedometerActivity> controller = ride();
        drive(fix(48.0, 10f));
        controller.pause().stop();
        // Per the unit label asserted below, "3" selects metres per second. commit writes the
        // preference at once, before resume reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.speed_unit), "3").commit();
        controller.start().resume();
        // The maximum of 10 m/s survives the pause and is shown in the new unit. A slower 5 m/s
        // fix afterwards does not lower it.
        assertEquals("10", text(controller.get(), R.id.tvMaxSpeed));
        assertEquals("meter/sec", text(controller.get(), R.id.tvMaxSpeedUnit));
        drive(fix(48.0, 5f));
        assertEquals("10", text(controller.get(), R.id.tvMaxSpeed));
    }

    @Test
    public void completedRideJoinsTheTotalAndLeavesNoMaxSpeedBehind() {
        ActivityController<SpeedometerActivity> controller = ride();
        SpeedometerActivity speedometer = controller.get();
        drive(fix(48.0, 10f));
        // The two fixes are 0.02° of latitude apart, about 2.2 km.
        drive(fix(48.02, 10f));
        speedometer.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(speedometer.getString(R.string.is_ride_completed), shadowOf(dialog).getTitle().toString());
        // YES finishes the screen, starts MainActivity and stops the location service.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(speedometer.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(speedometer).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SensorLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The finished screen is destroyed before a new one is opened, so the new one reads the
        // saved state.
        controller.pause().stop().destroy();

        SpeedometerActivity next = open(SpeedometerActivity.class);
        // The ride of about 2.2 km is added to the total shown as "2.0", and the maximum speed
        // starts again at "0".
        assertEquals("2.0", text(next, R.id.tv_total_distance));
        assertEquals("0", text(next, R.id.tvMaxSpeed));
    }

    // Back, then YES to "ride completed?"
    private static void completeRide(SpeedometerActivity speedometer) {
        // Back asks whether the ride is complete, and the positive button answers yes.
        speedometer.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gpsIsHeardOnlyWhileRiding() {
        ActivityController<SpeedometerActivity> controller = ride();
        SpeedometerActivity speedometer = controller.get();
        // One location listener is registered while riding. Pressing start again removes it,
        // pressing once more adds it back, and completing the ride removes it.
        assertEquals(1, gps.getLocationUpdateListeners().size());
        speedometer.findViewById(R.id.speedo_start).performClick();
        assertEquals(0, gps.getLocationUpdateListeners().size());
        speedometer.findViewById(R.id.speedo_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, gps.getLocationUpdateListeners().size());
        completeRide(speedometer);
        assertEquals(0, gps.getLocationUpdateListeners().size());
        // nothing is tracked any more, so leaving posts no tracking notice
        controller.pause().stop();
        // Pausing after completion posts no notification.
        assertEquals(0, shadowOf(speedometer.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void rideInArabicShowsItsDigitsAndJoinsTheTotal() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is put back in the finally block, keeping other
        // tests in their own locale.
        Locale.setDefault(new Locale("ar"));
        try {
            SpeedometerActivity speedometer = ride().get();
            drive(fix(48.0, 10f));
            drive(fix(48.02, 10f));
            // The speed is shown in Arabic-Indic digits: ٢٧ is 27.
            assertEquals("٢٧", text(speedometer, R.id.tvSpeed));
            completeRide(speedometer);
        } finally {
            Locale.setDefault(locale);
        }
        // The total is saved as the int 2 under this preferences file and key, so the ride in
        // Arabic digits is still summed as a number.
        assertEquals(2, app.getSharedPreferences("Total_Distance_Travelled", Context.MODE_PRIVATE).getInt("Total_Distance_Travelled_Key", 0));
    }

    @Test
    public void speedometerHeadingFollowsTheOrientationSensor() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added before ride, so the screen can find it at setup.
        shadowOf(sensors).addSensor(orientation);
        ActivityController<SpeedometerActivity> controller = ride();
        SpeedometerActivity speedometer = controller.get();
        // values[0] is the azimuth: 100° shows as "100° E", 0° as "0° N" and 200° as "200° S".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{100f, 0f, 0f}).setTimestamp(1).build(), orientation);
        assertEquals("100° E", text(speedometer, R.id.tvHeading));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{0f, 0f, 0f}).setTimestamp(2).build(), orientation);
        assertEquals("0° N", text(speedometer, R.id.tvHeading));
        // back on the screen during the ride, the heading goes on
        controller.pause().stop().restart().resume();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{200f, 0f, 0f}).setTimestamp(3).build(), orientation);
        assertEquals("200° S", text(speedometer, R.id.tvHeading));
    }

    @Test
    public void pausedRideStopsTrackingAndShowsItsSummary() {
        SpeedometerActivity speedometer = ride().get();
        drive(fix(48.0, 10f));
        drive(fix(48.01, 10f));
        // Pressing start during a ride pauses it: riding stops and the location service is
        // stopped.
        speedometer.findViewById(R.id.speedo_start).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(speedometer.isRiding);
        assertEquals(SensorLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Restore opens a summary dialog. Each of its lines ends in a newline, and it reports the
        // 36 kmph maximum and the 1.1 trip distance from the two fixes.
        speedometer.findViewById(R.id.speedo_restore).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(speedometer.getString(R.string.ride_summary), shadowOf(summary).getTitle().toString());
        String summaryText = shadowOf(summary).getMessage().toString();
        assertTrue(summaryText, summaryText.contains(speedometer.getString(R.string.max_speed) + ": 36 kmph\n")
                && summaryText.contains(speedometer.getString(R.string.trip_distance) + ": 1.1\n"));
    }

    @Test
    public void locationServiceReportsAFixWithoutAddress() throws InterruptedException {
        SpeedometerActivity speedometer = ride().get();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SensorLocationService.class.getName(), start.getComponent().getClassName());
        // The service started by ride is taken from the shadow application and run by hand with
        // its own intent, since Robolectric does not run started services itself.
        Robolectric.buildService(SensorLocationService.class, start).create().startCommand(0, 1);
        drive(fix(48.0, 10f));
        // the address is looked up off the main thread and handed back to it
        for (int i = 0; i < 100 && !"-".equals(text(speedometer, R.id.tv_loc)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("-", text(speedometer, R.id.tv_loc));
    }

    @Test
    public void gpsLossPausesTheRideUntilItComesBack() {
        SpeedometerActivity speedometer = ride().get();
        drive(fix(48.0, 10f));
        // Turning GPS off mid-ride shows a toast, pauses the ride and sets the speed to 0.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        assertEquals(speedometer.getString(R.string.gps_required_for_location_services), ShadowToast.getTextOfLatestToast());
        assertFalse(speedometer.isRiding);
        assertEquals("0", text(speedometer, R.id.tvSpeed));
        // Turning GPS back on resumes the ride, and the maximum speed then reads "-".
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowLooper.idleMainLooper();
        assertTrue(speedometer.isRiding);
        assertEquals("-", text(speedometer, R.id.tvMaxSpeed));
    }

    @Test
    public void speedometerWithGpsOffAsksForLocation() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SpeedometerActivity speedometer = open(SpeedometerActivity.class);
        // With GPS off before the screen opens, the location area offers the allow action.
        assertEquals(speedometer.getString(R.string.allow), text(speedometer, R.id.tv_location_services));
        speedometer.findViewById(R.id.allow_location_services).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(speedometer).getLastRequestedPermission().requestedPermissions[0]);
        // Denial with request code 101 shows a toast and goes back to MainActivity.
        speedometer.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals(speedometer.getString(R.string.required_location_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(speedometer).getNextStartedActivity().getComponent().getClassName());
    }
}
