/*
 * Robolectric tests drive the ruler, protractor and sun-and-moon screens as a user would, by
 * dragging, clicking and simulating location fixes, and check the texts and views that result; the
 * last test checks rise, set and moon-age figures directly. Two shadows replace host classes.
 * DrawnSurface gives every SurfaceView a holder whose lockCanvas returns a canvas from
 * textsCanvas, which empties and refills the shared surfaceTexts list. Places makes every Geocoder
 * lookup return the shared places list. Both lists are static, so a test that reads them fills or
 * clears them first, and surfaceTexts holds only what was drawn since the last canvas was handed
 * out.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.MediaViews.text;
import static com.cydelor.minitools.MediaViews.touch;
import static com.cydelor.minitools.MediaViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.preference.PreferenceManager;

import moon.MoonAgeCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MeasureSunTest {

    /** The texts of the last frame drawn on a surface. */
    static final List<String> surfaceTexts = new ArrayList<>();

    /** A canvas that keeps the texts drawn on it in surfaceTexts. */
    static Canvas textsCanvas() {
        // Clearing happens when a canvas is handed out, not after drawing, so the list keeps the
        // last frame's texts until the next frame starts and the asserts after a drag read that
        // frame.
        surfaceTexts.clear();
        // The bitmap only gives the canvas a surface; these tests read the recorded texts and
        // never the pixels.
        return new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded, and nothing is painted; text drawn
                // through any other overload would not appear in surfaceTexts.
                surfaceTexts.add(text);
            }
        };
    }

    /** The host's SurfaceView gives no canvas: this one hands out a canvas that keeps the drawn texts. */
    @Implements(SurfaceView.class)
    public static class DrawnSurface extends ShadowSurfaceView {
        /**
         * A dynamic proxy implements all of SurfaceHolder: lockCanvas returns a fresh recording
         * canvas, and every other call returns null and does nothing, so a callback added to this
         * holder is never called.
         */
        final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    return method.getName().equals("lockCanvas") ? textsCanvas() : null;
                });

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            // The one holder built with the shadow is returned on every call, so each lockCanvas
            // on it starts a new recorded frame.
            return holder;
        }
    }

    /**
     * The same list is returned by every lookup, so an Address placed in it and later edited is
     * seen as edited by the next lookup.
     */
    static final List<Address> places = new ArrayList<>();

    /** Every Geocoder the host makes finds nothing: this one names the simulated place. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored: each lookup gets the whole list, empty
            // or not.
            return places;
        }
    }

    /**
     * Sends a down, one move and an up at the move's end point, so the view sees a one-step drag
     * from (x1, y1) to (x2, y2); touch gives every event time zero.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    @Config(shadows = DrawnSurface.class)
    public void rulerReadsTheDraggedIndicatorAndKeepsItOnRotation() {
        ActivityController<RulerActivity> controller = Robolectric.buildActivity(RulerActivity.class).setup();
        RulerView ruler = controller.get().findViewById(R.id.ruler_view);
        // 12.5 mm converted to pixels with this display's metrics, so the drag below covers that
        // physical length whatever the density.
        float span = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12.5f, ruler.getResources().getDisplayMetrics());
        // The drag starts on the indicator line and moves it down by exactly the 12.5 mm span.
        float top = ruler.getLineY();
        drag(ruler, 5, top, 5, top + span);
        // The readout gives the one length in three units: 12.5 mm, 1.25 cm, and 12.5 / 25.4 =
        // 0.4921 inch, shown to three places as 0.492.
        assertTrue(surfaceTexts.containsAll(List.of("0.492 inch", "1.25 cm", "12.5 mm")));

        // Recreation builds a new activity and view; finding the same three texts in its first
        // frame shows the indicator position outlives the configuration change.
        controller.recreate();
        assertTrue(surfaceTexts.containsAll(List.of("0.492 inch", "1.25 cm", "12.5 mm")));

        // the indicator stops at the ruler's first tick
        ruler = controller.get().findViewById(R.id.ruler_view);
        // The down point reuses the old top + span, and the move to y = -500 goes far above the
        // view; the reading is expected as 0.00 cm, with two decimals.
        drag(ruler, 5, top + span, 5, -500);
        assertTrue(surfaceTexts.contains("0.00 cm"));
    }

    @Test
    public void protractorShowsAndCopiesTheAngleBetweenItsArms() {
        ProtractorActivity screen = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ProtractorView protractor = screen.findViewById(R.id.protractor_view);
        // Robolectric does not draw views by itself, so draw is called by hand on an off-screen
        // canvas before pivot is read below.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        protractor.draw(frame);
        // Before any measurement the copy button is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.button_copy).getVisibility());

        // both arms start straight up from the pivot; the first one is dragged to the right
        drag(protractor, protractor.pivot.x, protractor.pivot.y - 100, protractor.pivot.x + 200, protractor.pivot.y - 60);
        String angle = text(screen, R.id.tv_angle);
        // Stripping the degree sign leaves a number to parse, for example "73.3°" gives 73.3.
        float degrees = Float.parseFloat(angle.replace("°", ""));
        // The read text is the failure message, so a miss shows what the screen displayed.
        assertTrue(angle, degrees > 30 && degrees < 90);
        // The radians line must be the same value converted and formatted with three decimals, for
        // example 73.3° gives "1.279 radians".
        assertEquals(String.format("%.3f radians", Math.toRadians(degrees)), text(screen, R.id.tv_radians));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_copy).getVisibility());

        // Once an angle is shown, the copy button is visible and copying works.
        screen.findViewById(R.id.button_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the angle label, " : ", the degrees, the radians in brackets and a
        // trailing space, in that order.
        assertEquals(screen.getString(R.string.angle) + " : " + angle + " (" + text(screen, R.id.tv_radians) + ") ",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a slide along the ruler strip folds the arms flat and copies the scale instead
        float strip = protractor.getResources().getDisplayMetrics().heightPixels - 10;
        // A 100 px slide to the right along that row.
        drag(protractor, 40, strip, 140, strip);
        protractor.draw(frame);
        // The folded arms read 0.0° with one decimal.
        assertEquals("0.0°", text(screen, R.id.tv_angle));
        screen.findViewById(R.id.button_copy).performClick();
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the form of the scale text is checked, a scale label then a millimetre value and a
        // bracket, since 100 px converts to a different length on each display density.
        assertTrue(copied, copied.startsWith(screen.getString(R.string.scale) + " : ") && copied.contains(" mm ("));
    }

    @Test
    public void protractorInfoAndCameraPermissionAndCameraSavedOffOnLeaving() {
        ProtractorActivity screen = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        screen.findViewById(R.id.button_cam).performClick();
        // Without the camera permission the button only requests it, with request code 142; the
        // test answers with that same code as a denial.
        assertEquals(142, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(142, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial ends in a toast asking for the camera permission.
        assertEquals(screen.getString(R.string.required_camera_permission), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.button_info).performClick();
        // The info button opens a dialog, and its okay button closes it again.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.okay).performClick();
        assertFalse(info.isShowing());

        // With the permission granted on the application, the next press turns the camera on: the
        // image button shows and ProtractorCamStatus is saved as true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.button_cam).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_image).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("ProtractorCamStatus", false));
        screen.onBackPressed();
        // Reading with a default of true proves back wrote false rather than leaving the key
        // missing.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("ProtractorCamStatus", true));
        // Leaving by back also starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = Places.class)
    public void sunMoonPathShowsTheSimulatedPlace() {
        // Permission and an enabled GPS provider are set before the screen is built, so it starts
        // out waiting for a fix, which the progress bar below shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address london = new Address(Locale.UK);
        london.setLocality("London");
        london.setAdminArea("England");
        // places is static, so it is cleared before the address is added, dropping anything an
        // earlier test left there.
        places.clear();
        places.add(london);
        SunMoonPathInflater screen = Robolectric.buildActivity(SunMoonPathInflater.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_lati).getVisibility());

        // with no fix yet the diagram asks for the next frame
        View diagram = screen.findViewById(R.id.sun_moon_path_view);
        // Clearing the flag first means wasInvalidated below reports only what this draw call did.
        shadowOf(diagram).clearWasInvalidated();
        diagram.draw(textsCanvas());
        assertTrue(shadowOf(diagram).wasInvalidated());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5007292);
        fix.setLongitude(-0.1246254);
        // The simulated fix goes to the registered listeners; idling the main looper runs any work
        // they posted before the fields are read.
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // Coordinates are shown rounded to five decimals: 51.5007292 becomes 51.50073 and
        // -0.1246254 becomes -0.12463.
        assertEquals("51.50073", text(screen, R.id.tv_lati));
        assertEquals("-0.12463", text(screen, R.id.tv_longi));
        // The place name comes from the locality of the address the Places shadow returns.
        assertEquals("London", text(screen, R.id.tv_loc));
        assertEquals(View.GONE, screen.findViewById(R.id.progress_lati).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_longi).getVisibility());
        // the diagram draws its sunrise at a UTC offset of zero too
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is process-wide, so it is put back in finally even if draw throws,
        // leaving later tests on their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            diagram.draw(textsCanvas());
        } finally {
            TimeZone.setDefault(zone);
        }
        // The recorded texts are the failure message, so a miss lists what the diagram did draw.
        assertTrue(surfaceTexts.toString(), surfaceTexts.contains(screen.getString(R.string.sunrise)));

        // a place without a town is named by its region
        london.setLocality(null);
        // The same Address object is still in places, so clearing its locality changes what the
        // next lookup returns; a fresh fix makes the screen look the place up again.
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("England", text(screen, R.id.tv_loc));

        // Turning GPS off empties the latitude text once the looper has run.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        assertEquals("", text(screen, R.id.tv_lati));
    }

    @Test
    public void sunMoonPathAsksForLocationAndRestartsOrGoesHome() {
        SunMoonPathInflater screen = Robolectric.buildActivity(SunMoonPathInflater.class).setup().get();
        // Without the location permission, building the screen requests it with REQUEST_CODE and
        // shows a text saying location is required, with an allow button.
        assertEquals(SunMoonPathInflater.REQUEST_CODE, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNotNull(withText(screen.getWindow().getDecorView(), screen.getString(R.string.required_location_services)));
        // Pressing allow removes that text and requests the permission again with the same code.
        withText(screen.getWindow().getDecorView(), screen.getString(R.string.allow)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(withText(screen.getWindow().getDecorView(), screen.getString(R.string.required_location_services)));
        assertEquals(SunMoonPathInflater.REQUEST_CODE, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A grant restarts this same screen, as the next started activity shows.
        screen.onRequestPermissionsResult(SunMoonPathInflater.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SunMoonPathInflater.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A denial returns to MainActivity instead, with a toast that the permission is required.
        screen.onRequestPermissionsResult(SunMoonPathInflater.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.app_required_location_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sunAndMoonTimesForAKnownDayAndPlace() {
        // London, 21 June 2024: sunrise 03:43 UT, sunset 20:21 UT, the sun highest at 12:02 UT;
        // the moon, full the next night, rises about when the sun sets
        SunMoonCalculator london = new SunMoonCalculator(2024, 6, 21, 12, 0, 0,
                Math.toRadians(-0.1246), Math.toRadians(51.5007));
        // Both settings are made before calculate, which fills the sun and moon results read
        // below.
        london.setTimeBase(SunMoonCalculator.TimeBase.TODAY_UT);
        london.setMinimumElevation(0);
        london.calculate();
        // Each time is compared in minutes of the day with a two-minute tolerance, for example 3 *
        // 60 + 43 = 223 for sunrise.
        assertEquals(3 * 60 + 43, SunMoonCalculator.getHour(london.sun.rise) * 60 + SunMoonCalculator.getMinute(london.sun.rise), 2);
        assertEquals(20 * 60 + 21, SunMoonCalculator.getHour(london.sun.set) * 60 + SunMoonCalculator.getMinute(london.sun.set), 2);
        assertEquals(12 * 60 + 2, SunMoonCalculator.getHour(london.sun.transit) * 60 + SunMoonCalculator.getMinute(london.sun.transit), 2);
        // 1.5 / 24 is an hour and a half as a fraction of a day, the unit the two values are
        // compared in, so the moon must rise within 90 minutes of sunset.
        assertEquals(london.sun.set, london.moon.rise, 1.5 / 24);

        // full moon 22 June 2024 01:08 UT, new moon 6 June 2024 12:38 UT
        MoonAgeCalculator age = new MoonAgeCalculator();
        // The moments are given as epoch milliseconds; the age is expected near 14.77 days here
        // and near 0.1 three hours after the second moment, each within half a day.
        age.setDate(new Date(1719018480000L));
        assertEquals(14.77, age.getMoonAge(), 0.5);
        age.setDate(new Date(1717677480000L + 3 * 3600000L));
        assertEquals(0.1, age.getMoonAge(), 0.5);
    }
}
