/*
 * Checks the compass, bubble level, magnetic field, light meter and battery screens under
 * Robolectric. Sensors are registered on the shadow sensor manager before a screen opens and fed
 * readings through send, which moves the shadow clock 20 ms per reading. The tests then read the
 * screens' text views, the texts the compass dial draws, toasts, dialogs and the magnetic screen's
 * media player. A screen opened without its sensor is expected to show a dialog whose positive
 * button finishes it and starts the main activity. Battery values come as battery broadcasts
 * rather than sensor readings.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {

    private Application app;
    /**
     * the shadow of this manager is where addSensor registers sensors and where send delivers
     * readings.
     */
    private SensorManager sensorManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // every test reports the accelerometer feature, so the not-found tests have the feature
        // but no registered sensor.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
    }

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // must be called before the screen opens, as every test here does.
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    // a reading from the sensor, 20 ms after the last
    private void send(Sensor sensor, float... values) {
        // the clock moves 20 ms before each reading while the event timestamp stays at 1, so only
        // the shadow clock shows time passing.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, resume and visible before returning.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // the texts that the compass dial draws
    private static String dialTexts(CompassView view) {
        final StringBuilder texts = new StringBuilder();
        // a bare Canvas that records only the drawText(String, float, float, Paint) overload, so
        // texts drawn through any other overload are missing from the result.
        view.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // '|' after each text keeps neighbouring texts apart in the result.
                texts.append(text).append('|');
            }
        });
        return texts.toString();
    }

    private void assertSensorNotFound(Activity activity, int message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the dialog must already be showing as soon as the screen opens.
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runs what the button posts before the finishing and started intent are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = "com.cydelor.minitools") // its listener reads System.currentTimeMillis
    public void compassTurnsToTheHeadingOfAccelerometerAndMagnetometer() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity compass = open(CompassActivity.class);
        // a 400 × 400 layout gives the view a size before onDraw is called.
        compass.compassView.layout(0, 0, 400, 400);
        // lying flat, with magnetic north to the right of the screen: the top points west
        for (int i = 0; i < 10; i++) {
            // gravity only on z, which is a phone lying face up.
            send(accelerometer, 0f, 0f, 9.81f);
            // field along +x, to the right of the screen, and into the ground on z; 20 readings in
            // all, 20 ms apart.
            send(magnetometer, 30f, 0f, -40f);
        }
        String drawn = dialTexts(compass.compassView);
        // the dial draws the four letters and then the heading; the drawn string is the failure
        // message.
        assertTrue(drawn, drawn.startsWith("N|E|S|W|270° W|"));
    }

    @Test
    public void compassWithoutMagnetometerOffersTheWayHome() {
        addSensor(Sensor.TYPE_ACCELEROMETER);
        // location is granted here, so the screen asks for nothing and shows the magnetometer
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CompassActivity compass = open(CompassActivity.class);
        assertSensorNotFound(compass, R.string.magnetic_sensor_not_found_on_this_device);
    }

    @Test
    public void compassShowsTheLocationOnceAllowed() {
        CompassActivity compass = open(CompassActivity.class);
        // with no location permission the screen shows a snackbar asking for it.
        assertEquals(compass.getString(R.string.required_location_services), text(compass, R.id.snackbar_text));
        ((ViewGroup) compass.findViewById(R.id.snackbar_text).getParent()).getChildAt(1).performClick(); // ALLOW
        // the request is made by the snackbar's action.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(compass).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PackageManager.PERMISSION_GRANTED.
        compass.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        // once allowed, the screen starts a new copy of itself and finishes.
        Intent restart = shadowOf(compass).getNextStartedActivity();
        assertTrue(compass.isFinishing());
        // built from the same intent that the screen started.
        CompassActivity again = Robolectric.buildActivity(CompassActivity.class, restart).setup().get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8583701);
        location.setLongitude(2.2944813);
        // the fix goes to the location listeners, and idling the looper delivers it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
        // shown with five decimals: 48.8583701 gives 48.85837 and 2.2944813 gives 2.29448.
        assertEquals("48.85837", text(again, R.id.tv_lati));
        assertEquals("2.29448", text(again, R.id.tv_longi));
        // the up button finishes the screen.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void bubbleLevelShowsTheTiltOfEachAxis() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        BubbleLevel level = open(BubbleLevel.class);
        send(accelerometer, -1.5f, 0.1f, 9.6f);
        // lets 50 ms of main looper work run before the labels are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("X\n-13.5°", text(level, R.id.tv_level_x));
        // a y reading of 0.1 shows as 0°.
        assertEquals("Y\n0°", text(level, R.id.tv_level_y));
        // right side low: the bubble goes to the high left side
        assertTrue(level.findViewById(R.id.level_bubble).getTranslationX() < 0);
    }

    @Test
    public void bubbleLevelWithoutAccelerometerOffersTheWayHome() {
        BubbleLevel level = open(BubbleLevel.class);
        assertSensorNotFound(level, R.string.accelerometer_not_found_on_this_device);
    }

    @Test
    public void magneticFieldShowsStrengthWithMinMaxAverage() {
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        MagneticFieldSensor screen = open(MagneticFieldSensor.class);
        // field strength is the vector length: (30, 40, 0) is 50 µT and (60, 80, 0) is 100 µT.
        send(magnetometer, 30f, 40f, 0f);
        send(magnetometer, 60f, 80f, 0f);
        assertEquals("100", text(screen, R.id.magstrength_value));
        assertEquals("µT", text(screen, R.id.magstrength_db));
        assertEquals("50 µT", text(screen, R.id.magstrength_min));
        assertEquals("100 µT", text(screen, R.id.magstrength_max));
        // min 50, max 100, and average (50 + 100) / 2 = 75.
        assertEquals("75 µT", text(screen, R.id.magstrength_avg));
    }

    @Test
    public void magneticFieldBeepsAboveThresholdUntilSoundIsTurnedOff() {
        // every media source gets a 300 ms length and no preparation delay, so the shadow player
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MagneticFieldSensor screen = open(MagneticFieldSensor.class);
        // the length of (90, 120, 0) is 150 µT, which starts the beep.
        send(magnetometer, 90f, 120f, 0f);
        MediaPlayer player = screen.player;
        assertNotNull(player);
        assertTrue(shadowOf(player).isReallyPlaying());

        screen.findViewById(R.id.button_sound).performClick();
        assertEquals(screen.getString(R.string.sensing_sound_off), ShadowToast.getTextOfLatestToast());
        // with sound off, the next reading stops the player and clears the field.
        send(magnetometer, 90f, 120f, 0f);
        assertFalse(shadowOf(player).isReallyPlaying());
        assertNull(screen.player);

        screen.findViewById(R.id.button_sound).performClick();
        assertEquals(screen.getString(R.string.sensing_sound_on), ShadowToast.getTextOfLatestToast());
        send(magnetometer, 90f, 120f, 0f);
        // a new player is read from the field, since the old one was dropped.
        assertTrue(shadowOf(screen.player).isReallyPlaying());
    }

    @Test
    public void magneticFieldIsSilentOnceTheScreenIsLeft() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<MagneticFieldSensor> controller = Robolectric.buildActivity(MagneticFieldSensor.class).setup();
        send(magnetometer, 90f, 120f, 0f);
        MediaPlayer player = controller.get().player;
        // leaving the screen stops the beep.
        controller.pause().stop();
        assertFalse(shadowOf(player).isReallyPlaying());
        // a reading after stop leaves no player behind.
        send(magnetometer, 90f, 120f, 0f);
        assertNull(controller.get().player);

        controller.start().resume();
        send(magnetometer, 30f, 40f, 0f);
        // after coming back, readings show again: (30, 40, 0) is 50.
        assertEquals("50", text(controller.get(), R.id.magstrength_value));
    }

    @Test
    public void magneticFieldWithoutSensorOffersTheWayHome() {
        MagneticFieldSensor screen = open(MagneticFieldSensor.class);
        assertSensorNotFound(screen, R.string.magnetic_sensor_not_found_on_this_device);
    }

    @Test
    public void luxLevelsShowsReadingWithMinMaxAverage() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        LuxLevels lux = open(LuxLevels.class);
        send(light, 100f);
        send(light, 200.4f);
        assertEquals("200", text(lux, R.id.tv_lux_value));
        assertEquals(lux.getString(R.string.lux_unit), text(lux, R.id.tv_lux_unit));
        // min, max and average are shown as whole numbers: (100 + 200.4) / 2 = 150.2 shows as 150.
        assertEquals("100", text(lux, R.id.tv_lux_min));
        assertEquals("200", text(lux, R.id.tv_lux_max));
        assertEquals("150", text(lux, R.id.tv_lux_avg));
    }

    @Test
    public void luxLevelsInFootCandlesWhenTheSettingSaysSo() {
        // "2" selects foot-candles as the light unit.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.light_unit), "2").commit();
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        LuxLevels lux = open(LuxLevels.class);
        send(light, 1000f);
        assertEquals(lux.getString(R.string.foot_candle_unit), text(lux, R.id.tv_lux_unit));
        // one foot-candle is about 10.764 lux, so 1000 lux is 1000 / 10.764 ≈ 92.9.
        assertEquals("92.9", text(lux, R.id.tv_lux_value));
    }

    @Test
    public void luxLevelsCalibrationScalesReadingsAndIsKept() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        LuxLevels lux = open(LuxLevels.class);
        lux.findViewById(R.id.button_calibrate).performClick();
        assertEquals(View.VISIBLE, lux.findViewById(R.id.ll_calibrate).getVisibility());
        ((SeekBar) lux.findViewById(R.id.seekbar_calibrate)).setProgress(25);
        // progress is ten times the factor: 25 gives x2.5.
        assertEquals(" (x2.5)", text(lux, R.id.tv_calibration));
        send(light, 100f);
        // 100 lux × 2.5 = 250.
        assertEquals("250", text(lux, R.id.tv_lux_value));

        // a new screen reads the factor back, seekbar and label both.
        LuxLevels again = open(LuxLevels.class);
        assertEquals(25, ((SeekBar) again.findViewById(R.id.seekbar_calibrate)).getProgress());
        assertEquals(" (x2.5)", text(again, R.id.tv_calibration));
    }

    @Test
    public void luxLevelsWithoutLightSensorOffersTheWayHome() {
        LuxLevels lux = open(LuxLevels.class);
        // "-" stands in the value view as no reading comes.
        assertEquals("-", text(lux, R.id.tv_lux_value));
        assertSensorNotFound(lux, R.string.light_sensor_not_found_on_this_device);
    }

    private static Intent battery(int level, int status, int plugged, int health) {
        // a scale of 200 halves the percentage shown; temperature is in tenths of a degree and
        // voltage in millivolts, as BatteryManager extras are.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    @Test
    public void batteryInfoShowsTheBatteryBroadcasts() {
        // sent sticky before the screen opens, so its receiver gets this intent at once when it
        // registers.
        app.sendStickyBroadcast(battery(90, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD));
        BatteryInfo info = open(BatteryInfo.class);
        // 90 of 200 is 45 %.
        assertEquals("45 %", text(info, R.id.tv_battery_level));
        assertEquals(info.getString(R.string.battery_charging), text(info, R.id.tv_battery_status));
        assertEquals(info.getString(R.string.battery_plugged_ac), text(info, R.id.tv_battery_plugged));
        assertEquals(info.getString(R.string.battery_health_good), text(info, R.id.tv_battery_health));
        // 312 tenths of a degree is 31.2 °C.
        assertEquals("31.2 °C", text(info, R.id.tv_battery_temperature));
        // 4123 mV is shown as 4.12 V.
        assertEquals("4.12 V", text(info, R.id.tv_battery_voltage));
        assertEquals("Li-ion", text(info, R.id.tv_battery_technology));

        // a normal broadcast that reaches the registered receiver only once the looper is idled.
        app.sendBroadcast(battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        ShadowLooper.idleMainLooper();
        assertEquals("15 %", text(info, R.id.tv_battery_level));
        // 15 % is shown in red.
        assertEquals(info.getColor(R.color.red), ((TextView) info.findViewById(R.id.tv_battery_level)).getCurrentTextColor());
        assertEquals(info.getString(R.string.battery_discharging), text(info, R.id.tv_battery_status));
        // a plugged value of 0 means no power source.
        assertEquals(info.getString(R.string.battery_unplugged), text(info, R.id.tv_battery_plugged));
        assertEquals(info.getString(R.string.battery_health_overheat), text(info, R.id.tv_battery_health));
    }
}
