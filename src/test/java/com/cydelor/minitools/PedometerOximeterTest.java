/*
 * Checks the pedometer and pulse oximeter screens by running their activities under Robolectric
 * and reading back their views, toasts, dialogs, started intents and saved preferences. The
 * default shared preferences carry the user's year, height, weight and gender from the form to the
 * pedometer, and step sensors registered on the shadow sensor manager feed it readings. The
 * oximeter tests grant the camera permission, then push made-up NV21 preview frames through the
 * shadow camera's preview callback while the shadow clock moves 33 ms per frame. The measurement
 * therefore sees about 30 frames a second.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric gives each test its own application environment, so preferences, granted permissions
 * and registered sensors start empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerOximeterTest {

    private Application app;
    /**
     * the default preferences: the form's answers are asserted here, and pedometer() stores height
     * and weight here before the screen opens.
     */
    private SharedPreferences userInfo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        userInfo = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners are ready when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * the id must name a TextView or a subclass such as EditText or Button, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * replaces the whole content at once, unlike press, which types key by key at the cursor and
     * so goes through the field's key handling.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // keys typed where the cursor stands
    private static void press(EditText field, int... keys) {
        // each key is sent as a down and an up event, the pair a hardware keyboard sends.
        for (int key : keys) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    private Sensor stepSensor(int type) {
        // registered on the shadow sensor manager before the screen is opened, in every test here
        // that uses it.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    /**
     * the timestamp is fixed at 1; listeners get the value as values[0], which is 1 for a detector
     * step and a running total for a counter.
     */
    private void step(Sensor sensor, float value) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value}).setTimestamp(1).build(), sensor);
    }

    // a pedometer for a 180 cm, 70 kg man, with the permission to count steps
    private PedometerActivity pedometer() {
        // both stored as strings under keys from string resources, in the same form the user info
        // screen saves them.
        userInfo.edit().putString(app.getString(R.string.pedometer_height_input), "180")
                .putString(app.getString(R.string.pedometer_weight_input), "70").commit();
        // granted before opening, so the screen doesn't ask for it as it does in
        // pedometerAsksForActivityRecognition.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        return open(PedometerActivity.class);
    }

    @Test
    public void userInfoIsSavedAndStartsThePedometer() {
        PedometerUserInfoInitial form = open(PedometerUserInfoInitial.class);
        form.findViewById(R.id.male_checkbox).performClick();
        // the year is typed after the 0 that the empty field holds
        EditText year = form.findViewById(R.id.et_age);
        year.requestFocus();
        // the cursor goes after the single 0, so the typed digits follow it rather than replacing
        // it.
        year.setSelection(1);
        press(year, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0);
        type(form, R.id.et_weight, "70");
        type(form, R.id.et_height, "180");
        form.findViewById(R.id.button_start).performClick();

        assertEquals(PedometerActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(userInfo.getBoolean(app.getString(R.string.pedometer_male_checked), false));
        // the year is stored as the text stands, leading 0 included: "0" plus "1990" gives
        // "01990".
        assertEquals("01990", userInfo.getString(app.getString(R.string.pedometer_age_input), ""));
        assertEquals("70", userInfo.getString(app.getString(R.string.pedometer_weight_input), ""));
        assertEquals("180", userInfo.getString(app.getString(R.string.pedometer_height_input), ""));
    }

    @Test
    public void userInfoFormRefusesWhatItCannotUse() {
        PedometerUserInfoInitial form = open(PedometerUserInfoInitial.class);
        EditText year = form.findViewById(R.id.et_age);
        assertEquals(form.getString(R.string.year_of_birth), year.getHint().toString());
        EditText weight = form.findViewById(R.id.et_weight);
        weight.requestFocus();
        // with all of the text selected, the first key replaces whatever the field held.
        weight.selectAll();
        press(weight, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5);
        // the three digit keys land and the period is dropped, so 70.5 comes out as 705 and no
        // fraction can be typed.
        assertEquals("705", weight.getText().toString());
        Robolectric.buildActivity(PedometerUserInfoInitial.class).setup(); // reads the saved values back

        // no gender is checked yet, and the gender toast comes first even though the other fields
        // hold values.
        form.findViewById(R.id.button_start).performClick();
        assertEquals(form.getString(R.string.gender), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.female_checkbox).performClick();
        // with a gender given, the year 1850 and the weight 705 now make the form show the inputs
        // toast instead.
        year.setText("1850");
        form.findViewById(R.id.button_start).performClick();
        assertEquals(form.getString(R.string.please_provide_correct_inputs), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // a new form with no gender clicked; the expected toast is the inputs one, not the gender
        // one, so the female choice from the form before still counts.
        form = open(PedometerUserInfoInitial.class);
        type(form, R.id.et_age, "1990");
        type(form, R.id.et_weight, "0");
        type(form, R.id.et_height, "180");
        // cleared so the toast read below can only come from this click.
        ShadowToast.reset();
        form.findViewById(R.id.button_start).performClick();
        // year 1990 and height 180 are the values the form accepts elsewhere, so the weight of 0
        // is the one refused.
        assertEquals(form.getString(R.string.please_provide_correct_inputs), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void pedometerCountsStepsAgainstTheGoal() {
        Sensor detector = stepSensor(Sensor.TYPE_STEP_DETECTOR);
        PedometerActivity pedometer = pedometer();
        pedometer.findViewById(R.id.button_start_pedometer).performClick();
        // each detector event counts as one step, so 1000 events should give 1000 steps.
        for (int i = 0; i < 1000; i++) {
            step(detector, 1f);
        }
        assertEquals("1000", text(pedometer, R.id.tv_steps));
        // %.2f rounds, so anything from 0.745 to just under 0.755 km shows as "0.75 km"; the reset
        // test's 0.2988 km for 400 steps puts a step at 74.7 cm, so 1000 steps are 0.747 km.
        assertEquals(String.format("%.2f km", 0.75), text(pedometer, R.id.tv_distance));
        // the calorie count for these 1000 steps at 70 kg, as the screen shows it.
        assertEquals("26 kcal", text(pedometer, R.id.tv_calories));
        // 5000 is the goal shown when no goal has been set.
        assertEquals("5000", text(pedometer, R.id.tv_goal));
    }

    @Test
    public void stepCounterCountsOnlyWhileStarted() {
        Sensor counter = stepSensor(Sensor.TYPE_STEP_COUNTER);
        PedometerActivity pedometer = pedometer();
        View start = pedometer.findViewById(R.id.button_start_pedometer);
        start.performClick();
        // the first counter value after a start is only a base: 5000 adds nothing and 5040 adds
        // 40.
        step(counter, 5000f);
        step(counter, 5040f);
        start.performClick();
        // arrives while stopped and is not counted.
        step(counter, 5100f);
        start.performClick();
        // the first value after the restart is again a base, so the gap from 5040 to 5200 is lost
        // and 5210 adds 10, for 40 + 10 = 50.
        step(counter, 5200f);
        step(counter, 5210f);
        assertEquals("50", text(pedometer, R.id.tv_steps));
    }

    @Test
    public void goalSetInTheDialogIsShown() {
        stepSensor(Sensor.TYPE_STEP_DETECTOR);
        PedometerActivity pedometer = pedometer();
        pedometer.findViewById(R.id.button_steps_goal).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the dialog's custom view is a LinearLayout with the number input as its first child.
        EditText input = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        input.setText("8000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runs the work posted by the button before the goal view is read.
        ShadowLooper.idleMainLooper();
        assertEquals("8000", text(pedometer, R.id.tv_goal));
        // the toast is two strings around the number, with a space on each side of it.
        assertEquals(pedometer.getString(R.string.goal_set_to) + " 8000 " + pedometer.getString(R.string.steps),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetSavesTheSessionToTheTotals() {
        Sensor detector = stepSensor(Sensor.TYPE_STEP_DETECTOR);
        PedometerActivity pedometer = pedometer();
        View start = pedometer.findViewById(R.id.button_start_pedometer);
        start.performClick();
        // 66 s pass on the main looper before any step; the totals below expect a session time of
        // 0:01:05.
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        for (int i = 0; i < 400; i++) {
            step(detector, 1f);
        }
        start.performClick();
        View reset = pedometer.findViewById(R.id.button_reset_pedometer);
        // the reset button is visible once the pedometer is stopped.
        assertEquals(View.VISIBLE, reset.getVisibility());
        reset.performClick();

        assertEquals("0", text(pedometer, R.id.tv_steps));
        // totals are formatted from steps, kilometres and session time: 400 steps, 0.2988 km,
        // 0:01:05.
        assertEquals(pedometer.getString(R.string.pedometer_totals, 400, 0.2988f, "0:01:05"), text(pedometer, R.id.tv_pedometer_totals));
        // a new screen reads the same totals back, so the reset stored them, and the goal is still
        // the default 5000.
        PedometerActivity later = open(PedometerActivity.class);
        assertEquals(pedometer.getString(R.string.pedometer_totals, 400, 0.2988f, "0:01:05"), text(later, R.id.tv_pedometer_totals));
        assertEquals("5000", text(later, R.id.tv_goal));
    }

    @Test
    public void pedometerAsksForActivityRecognition() {
        stepSensor(Sensor.TYPE_STEP_DETECTOR);
        // unlike the other pedometer tests, nothing is granted or stored, so opening the screen
        // asks for the permission.
        PedometerActivity pedometer = open(PedometerActivity.class);
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(pedometer).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pedometerWithoutStepSensorOffersTheWayHome() {
        // no step sensor is registered in this test.
        PedometerActivity pedometer = open(PedometerActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(pedometer.getString(R.string.step_sensor_not_found_on_this_device), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(pedometer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oximeterOpensOnceTheCameraIsAllowed() {
        OximeterInitialActivity start = open(OximeterInitialActivity.class);
        // the camera is not yet granted, so the click asks for it.
        start.findViewById(R.id.startVS).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        // the result is delivered by hand, with -1 being PackageManager.PERMISSION_DENIED.
        start.onRequestPermissionsResult(137, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(start.getString(R.string.required_camera_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        OximeterInitialActivity again = open(OximeterInitialActivity.class);
        again.findViewById(R.id.startVS).performClick();
        assertEquals(OximeterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // the starter screen finishes once it has opened the oximeter.
        assertTrue(again.isFinishing());
    }

    // NV21 frames of a lit fingertip whose brightness pulses 72 times a minute, 30 frames a second
    private static void fingertip(OximeterActivity oximeter, int frames) {
        int width = oximeter.previewWidth, height = oximeter.previewHeight;
        // NV21 holds a full-size luma plane and then V,U pairs at half size each way, so the frame
        // is width × height × 3 / 2 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < frames; i++) {
            // the clock moves before each frame, so uptimeMillis below already holds this frame's
            // time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(33));
            // one sine period is 60000 / 72 ≈ 833.3 ms, which makes 72 cycles a minute.
            double beat = Math.sin(2 * Math.PI * android.os.SystemClock.uptimeMillis() / (60000.0 / 72));
            // luma swings between 125 and 135 with the beat.
            Arrays.fill(frame, 0, width * height, (byte) (130 + 5 * beat));
            // the V,U pairs follow the luma plane; V swings between 173 and 183 with the beat, U
            // stays at 83.
            for (int uv = width * height; uv < frame.length; uv += 2) {
                frame[uv] = (byte) (128 + 50 + 5 * beat);  // V: red
                frame[uv + 1] = (byte) (128 - 45);             // U: little blue
            }
            // each frame goes through the preview callback of the camera the activity opened.
            shadowOf(oximeter.camera).invokePreviewCallback(frame);
        }
    }

    @Test
    public void oximeterMeasuresThePulseOfAFingertip() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        OximeterActivity oximeter = open(OximeterActivity.class);
        assertEquals(oximeter.getString(R.string.place_finger_on_camera), text(oximeter, R.id.tv_oximeter_status));
        // 30 frames make about 1 s of preview time.
        fingertip(oximeter, 30);
        assertEquals(oximeter.getString(R.string.measuring_keep_still), text(oximeter, R.id.tv_oximeter_status));
        // 450 more frames at 33 ms make 14.85 s, after which the screen reports the measurement
        // done.
        fingertip(oximeter, 450);
        assertEquals(oximeter.getString(R.string.measurement_done), text(oximeter, R.id.tv_oximeter_status));
        // 72 bpm is the rate built into fingertip.
        assertEquals("72 bpm", text(oximeter, R.id.tv_heart_rate));
        assertEquals("95 %", text(oximeter, R.id.tv_spo2));
    }

    @Test
    public void oximeterStartsOverWhenTheFingerIsLiftedAndFreesTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<OximeterActivity> controller = Robolectric.buildActivity(OximeterActivity.class).setup();
        OximeterActivity oximeter = controller.get();
        // 150 frames make about 5 s, partway through a measurement.
        fingertip(oximeter, 150);
        assertTrue(((ProgressBar) oximeter.findViewById(R.id.oximeter_progress)).getProgress() > 0);
        // kept so that the camera can still be checked after the pause.
        Camera camera = oximeter.camera;
        // an all-zero frame is black in every plane, like a lifted finger, so the measurement
        // starts over.
        shadowOf(camera).invokePreviewCallback(new byte[oximeter.previewWidth * oximeter.previewHeight * 3 / 2]);
        assertEquals(oximeter.getString(R.string.place_finger_on_camera), text(oximeter, R.id.tv_oximeter_status));
        assertEquals(0, ((ProgressBar) oximeter.findViewById(R.id.oximeter_progress)).getProgress());
        // pausing the screen releases the camera.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
