/*
 * Drives the app from its launcher entry through SplashActivity into MainActivity under
 * Robolectric, then checks the home cards listed in CARDS. Each CARDS row pairs a card view id
 * with the activity class its click should start. The first test checks that every card is visible
 * and has a click listener. The second test clicks each card in turn and runs the screen it opens
 * through its lifecycle.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    // each home card and the screen it opens
    private static final Object[][] CARDS = {
            {R.id.sun_moon_path_card, SunMoonPathInflater.class},
            {R.id.countdown_timer_card, TimerCountdown.class},
            {R.id.decibel_meter_card, DecibelMeter.class},
            {R.id.speedometer_card, SpeedometerActivity.class},
            {R.id.compass_card, CompassActivity.class},
            {R.id.bubble_level_card, BubbleLevel.class},
            {R.id.stop_watch_card, StopWatch.class},
            {R.id.magnetic_field_sensor_card, MagneticFieldSensor.class},
            {R.id.lux_levels_card, LuxLevels.class},
            {R.id.battery_info_card, BatteryInfo.class},
            {R.id.scientific_calc_card, ScientificCalculator.class},
            {R.id.morse_converter_card, MorseCodeConverter.class},
            {R.id.color_converter_card, ColorCodeConverter.class},
            {R.id.color_from_image_card, ColorPickerFromImage.class},
            {R.id.textspeech_converter_card, TextToSpeechConverter.class},
            {R.id.multilang_translator_card, LanguageTranslator.class},
            {R.id.image_converter_card, ImageConverter.class},
            {R.id.qrbarcode_scanner_card, QRBARCodeScanner.class},
            {R.id.qr_code_generator_card, QRCodeGenerator.class},
            {R.id.bar_code_generator_card, BarCodeGenerator.class},
            {R.id.age_calculator_card, AgeCalculator.class},
            {R.id.speechtext_converter_card, SpeechToTextConverter.class},
            {R.id.color_generator_card, ColorCodeGenerator.class},
            {R.id.color_picker_card, ColorCodePicker.class},
            {R.id.bmi_calculator_card, BMI_Calculator.class},
            {R.id.oximeter_card, OximeterInitialActivity.class},
            {R.id.pedometer_card, PedometerUserInfoInitial.class},
            {R.id.ruler_card, RulerActivity.class},
            {R.id.protractor_card, ProtractorActivity.class},
            {R.id.draw_by_finger_card, PaintCanvasActivity.class},
            {R.id.sketch_image_card, SketchActivity.class},
            {R.id.text_scanner_card, TextScanner.class},
    };

    @Test
    public void launcherReachesHomeScreenWithItsCards() {
        // Asks the package manager for this package's launch intent; if no launcher entry
        // resolves, it is null and the assert fails before the splash is built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper by five seconds so that work the splash posts with a delay can
        // run and start its next screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // getNextStartedActivity takes the oldest intent the splash started, and the test expects
        // it to name MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (Object[] card : CARDS) {
            View view = main.findViewById((Integer) card[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(view.hasOnClickListeners());
        }
        // Pins the table at 32 rows, so the table and this number must change together.
        assertEquals(32, CARDS.length);
    }

    @Test
    public void eachCardOpensItsScreenThroughOnResume() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object[] card : CARDS) {
            // Taking the started intent right after each click removes it from the queue, so the
            // next iteration sees only its own card's intent.
            main.findViewById((Integer) card[0]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertNotNull("no screen for " + card[1], opened);
            assertEquals(((Class<?>) card[1]).getName(), opened.getComponent().getClassName());
            // asSubclass throws ClassCastException if the row's class is not an Activity; setup
            // runs create, start and resume, so the screen's onResume code is exercised.
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(((Class<?>) card[1]).asSubclass(Activity.class), opened).setup();
            // Runs work the screen posted while resuming, before it is torn down.
            ShadowLooper.idleMainLooper();
            // Pauses, stops and destroys the screen so it does not stay alive into the next card's
            // iteration.
            screen.pause().stop().destroy();
        }
    }
}
