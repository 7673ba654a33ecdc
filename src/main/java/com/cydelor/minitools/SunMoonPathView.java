/*
 * Draws a sun-and-moon dial: a dashed half circle for the sun's path and a smaller one for the
 * moon's, each with a marker placed by the current time, plus labels for rise, set, transit and
 * day length, and a row showing the previous, current and next moon phase. Each onDraw reads the
 * last known device location and passes the local date, time and position in radians to
 * SunMoonCalculator. It shifts the UT results by the device's UTC offset and stores the rise and
 * set times and the arc angles in public fields. moonAge is refreshed from MoonAgeCalculator only
 * after the moon icon is drawn, so updateMoonIcon uses the age left by the previous frame. onDraw
 * calls invalidate once the moon is drawn and again when no location fix exists, so the dial keeps
 * redrawing and follows the clock.
 */
package com.cydelor.minitools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import moon.MoonAgeCalculator;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.app.ActivityCompat;

/**
 * Custom view that recomputes every value it draws inside onDraw; it reads no attributes and keeps
 * no state between frames beyond its public fields.
 */
public class SunMoonPathView extends View {
    /**
     * Angles in degrees along each arc, 0 at the left end (rise) and 180 at the right end (set),
     * found by scaling elapsed minutes to the length of the day; set in onDraw before the markers
     * are placed.
     */
    public float sunAngle, moonAngle;
    /**
     * Degrees taken from the last known Location; they keep their previous values, or 0 before any
     * fix, when a frame has no LocationManager.
     */
    public double latitude, longitude;
    /**
     * Hour and truncated minute of the local clock time after wrapping into one day; the display
     * minute is the truncated minute plus a correction for float rounding, and is the value that
     * is printed.
     */
    public int sunriseHour, sunriseMinute, sunriseDisplayMinute;
    public int sunsetHour, sunsetMinute, sunsetDisplayMinute;
    public int moonriseHour, moonriseMinute, moonriseDisplayMinute;
    public int moonsetHour, moonsetMinute, moonsetDisplayMinute;
    /**
     * Local minutes since midnight before wrapping, so they can be negative or above 1440; the sun
     * and moon angle code compares the current time against these unwrapped values.
     */
    public int sunsetMinutes, sunriseMinutes, moonriseMinutes, moonsetMinutes;
    /**
     * moonriseMinutesBase and moonsetMinutesBase hold only the UT hour times 60; moonAge is the
     * whole-day moon age from MoonAgeCalculator and selects both the moon icon and the phase row.
     */
    public int moonriseMinutesBase, moonsetMinutesBase, moonAge;
    /**
     * Fetched again on every frame instead of once in the constructor.
     */
    public LocationManager locationManager;
    /**
     * Stored by the constructor and used for resources, system services, strings, fonts and
     * permission checks.
     */
    public Context context;
    /**
     * Bitmap reloaded by updateMoonIcon each time the moon marker is drawn.
     */
    public Bitmap moonIcon;

    /**
     * Two-argument constructor used when the view is inflated from a layout; it passes 0 as the
     * default style attribute.
     */
    public SunMoonPathView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /**
     * Turns a drawable resource into a Bitmap: raster resources are decoded again from their id
     * with BitmapFactory, and platform VectorDrawables are rendered at their intrinsic size into a
     * new ARGB_8888 bitmap. Any other drawable type throws IllegalArgumentException, which
     * onDraw's catch turns into an aborted frame.
     */
    public static Bitmap loadBitmap(Context context, int drawableId) {
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            // Bitmap.createBitmap throws when either intrinsic dimension is 0 or less, so the
            // vector must declare a positive width and height.
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the whole bitmap before draw; a drawable with empty bounds renders
            // nothing.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            return bitmap;
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * True only when an active network exists and reports itself connected; onDraw uses it to
     * choose between the network and passive location providers.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Maps the integer moon age to an icon: 0 or 29 and above is new, 1 to 7 waxing crescent, 8
     * first quarter, 9 to 14 waxing gibbous, 15 full, 16 to 22 waning gibbous, 23 last quarter,
     * and 24 to 28 waning crescent. A negative age matches no branch and leaves moonIcon as it
     * was. The phase row at the end of onDraw uses the same buckets.
     */
    public final void updateMoonIcon() {
        if (moonAge == 0 || moonAge >= 29) {
            moonIcon = loadBitmap(context, R.drawable.moon_new_icon);  // New Moon
        } else if (moonAge > 0 && moonAge <= 7) {
            moonIcon = loadBitmap(context, R.drawable.moon_waxing_crescent_icon);  // Waxing Crescent
        } else if (moonAge == 8) {
            moonIcon = loadBitmap(context, R.drawable.moon_first_quarter_icon);  // First Quarter
        } else if (moonAge > 8 && moonAge <= 14) {
            moonIcon = loadBitmap(context, R.drawable.moon_waxing_gibbous_icon);  // Waxing Gibbous
        } else if (moonAge == 15) {
            moonIcon = loadBitmap(context, R.drawable.moon_full_icon);  // Full Moon
        } else if (moonAge > 15 && moonAge <= 22) {
            moonIcon = loadBitmap(context, R.drawable.moon_waning_gibbous_icon);  // Waning Gibbous
        } else if (moonAge == 23) {
            moonIcon = loadBitmap(context, R.drawable.moon_last_quarter_icon);  // Last Quarter
        } else if (moonAge > 23) {
            moonIcon = loadBitmap(context, R.drawable.moon_waning_crescent_icon);  // Waning Crescent
        }
    }

    /**
     * Each frame sizes the dial from the view, finds a location, computes sun and moon times,
     * draws the sun dial and moon marker, then computes the moon age and draws the phase row.
     * Steps run in that order inside one try block, so a failure at any step ends the frame there.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        // The sun arc's radius is a quarter of the smaller view side; for a 1080 by 1600 view,
        // centerX is 540, centerY is 800 and radius is 270.
        float radius = width < height ? centerX / 2 : centerY / 2;
        // The moon arc is two thirds the size of the sun arc, giving 180 for a radius of 270.
        float smallRadius = (float) (radius / 1.5);

        RectF rect1 = new RectF();
        // rect1 bounds the sun arc and rect2 bounds the moon arc; both are centred on the view, so
        // both arcs share the same horizon line at centerY.
        rect1.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        RectF rect2 = new RectF();
        rect2.set(centerX - smallRadius, centerY - smallRadius,
                centerX + smallRadius, centerY + smallRadius);


        // Translucent backdrop disc, later drawn at 1.55 times the radius (418.5 for a radius of
        // 270) so that it encloses the outer ring and the labels.
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(getResources().getColor(R.color.sunMoonBGTranslucent));
        circlePaint.setStrokeWidth(1f);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The outer ring sits at 1.35 times the radius, which is 364.5 for a radius of 270,
        // outside the sun arc and inside the backdrop.
        float bigcircle = (float) (1.35 * radius);
        Paint outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerRingPaint.setColor(Color.argb(120,255,255,255));
        outerRingPaint.setStrokeWidth(2f);
        outerRingPaint.setStyle(Paint.Style.STROKE);

        Paint paint11 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint11.setColor(Color.argb(90,255,255,255));
        paint11.setStrokeWidth(2f);
        paint11.setStyle(Paint.Style.FILL);

        Paint horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float p20textSize = radius / 18;
        horizonPaint.setColor(Color.argb(90,255,255,255));
        horizonPaint.setStrokeWidth(2f);
        horizonPaint.setStyle(Paint.Style.FILL);

        // The horizon runs 1.2 radius either side of centre, passing the sun arc's ends by 0.2
        // radius; for centerX 540 and radius 270 it spans x = 216 to 864.
        float horizonStartX = (float) (centerX - 1.2*radius);
        float horizonEndX = (float) (centerX + 1.2*radius);
        float horizonY = centerY;

        Paint paint19 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint19.setColor(Color.YELLOW);
        paint19.setStrokeWidth(1f);
        paint19.setStyle(Paint.Style.FILL);
        paint19.setTextSize(18);

        try {
            // Calendar uses the default time zone and locale; MONTH counts from 0, hence the plus
            // one before the values go to SunMoonCalculator.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);


            // Get the location manager
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // Nothing is drawn without a location permission
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // Without either location permission the frame ends here with nothing drawn and no
                // invalidate, so the view stays blank until something else requests a redraw.
                return;
            }

            // Get the location provider with the most accurate location data
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if(locationManager != null) {
                // Prefers GPS when it is enabled and fine location is granted, then the network
                // provider when a connection is up, and otherwise the passive provider.
                String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? LocationManager.GPS_PROVIDER : isNetworkConnected() ? LocationManager.NETWORK_PROVIDER : LocationManager.PASSIVE_PROVIDER;
                // getLastKnownLocation returns null when the provider holds no fix: this frame
                // ends unpainted and the next one looks again.
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) { invalidate(); return; }

                // The fix is kept in fields so that a later frame without a LocationManager still
                // has coordinates.
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }else{
                // After the toast the frame goes on drawing with the latitude and longitude left
                // in the fields.
                Toast.makeText(context, R.string.gps_network_required, Toast.LENGTH_SHORT).show();
            }

            //Draw background transparent
            canvas.drawCircle(centerX, centerY, (float) (1.55*radius), circlePaint);
            //Draw horizon line
            canvas.drawLine(horizonStartX, horizonY, horizonEndX, horizonY, horizonPaint);
            //Draw outer ring
            canvas.drawCircle(centerX, centerY, bigcircle, outerRingPaint);

            //Used to convert degree to radian
            double degToRad = Math.PI/180;
            // Both coordinates go to the calculator in radians; 45 degrees becomes about 0.785.
            // Note the constructor takes longitude before latitude.
            double latitudeRad = latitude*degToRad;
            double longitudeRad = longitude*degToRad;

            //This is constructor used for calculating the values like moonrise etc.
            // new SunMoonCalculator(int year, int month, int day, int hour, int minute, int second, double longitude, double latitude)
            SunMoonCalculator smc = new SunMoonCalculator(
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    second,
                    longitudeRad,
                    latitudeRad
            );

            // Both settings are applied before calculate; the rise, set and transit values read
            // below come from smc.sun and smc.moon after that call.
            smc.setTimeBase(SunMoonCalculator.TimeBase.TODAY_UT);
            smc.setMinimumElevation(0);
            smc.calculate();
            // Device UTC offset in minutes at this moment: +05:30 gives 330, -03:30 gives -210,
            // UTC gives 0.
            int utcOffsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;

            // shifts the times to the device's time zone
            sunriseMinutes = SunMoonCalculator.getHour(smc.sun.rise) * 60 + SunMoonCalculator.getMinute(smc.sun.rise) + utcOffsetMinutes;
            // Wraps the shifted sunrise into one day: values from 0 to 1440 are used as they are,
            // larger ones lose 1440 and negative ones gain 1440. For a UT sunrise of 23:10 at
            // +05:30, 1390 + 330 = 1720 becomes 280, which is 04:40; for a UT sunrise of 01:00 at
            // -03:30, 60 - 210 = -150 becomes 1290, which is 21:30.
            if(sunriseMinutes >= 0 && sunriseMinutes <= 1440) {
                // Splits minutes into hour and minute through a float division. For 280 the
                // product can land at 39.99999, so sunriseMinute truncates to 39 and the ceil of
                // the 0.99999 leftover adds 1, giving a display minute of 40. A product that is
                // exact adds ceil(0) = 0.
                float srState1 = sunriseMinutes / 60f;
                sunriseHour = (int) srState1;
                float srState2 = (srState1 - sunriseHour) * 60;
                sunriseMinute = (int) srState2;
                sunriseDisplayMinute = sunriseMinute + (int) Math.ceil(srState2 - sunriseMinute);
            }else if(sunriseMinutes > 1440){
                float srState1 = (sunriseMinutes-1440)/ 60f;
                sunriseHour = (int) srState1;
                float srState2 = (srState1 - sunriseHour) * 60;
                sunriseMinute = (int) srState2;
                sunriseDisplayMinute = sunriseMinute + (int) Math.ceil(srState2 - sunriseMinute);
            }else{
                float srState1 = (sunriseMinutes+1440)/ 60f;
                sunriseHour = (int) srState1;
                float srState2 = (srState1 - sunriseHour) * 60;
                sunriseMinute = (int) srState2;
                sunriseDisplayMinute = sunriseMinute + (int) Math.ceil(srState2 - sunriseMinute);
            }


            // Same wrapping and ceil correction as sunrise, applied to the sunset time.
            sunsetMinutes = SunMoonCalculator.getHour(smc.sun.set) * 60 + SunMoonCalculator.getMinute(smc.sun.set) + utcOffsetMinutes;
            if(sunsetMinutes >= 0 && sunsetMinutes <= 1440) {
                float ssState1 = sunsetMinutes / 60f;
                sunsetHour = (int) ssState1;
                float ssState2 = (ssState1 - sunsetHour) * 60;
                sunsetMinute = (int) ssState2;
                sunsetDisplayMinute = sunsetMinute + (int) Math.ceil(ssState2 - sunsetMinute);
            }else if(sunsetMinutes > 1440){
                float ssState1 = (sunsetMinutes-1440)/ 60f;
                sunsetHour = (int) ssState1;
                float ssState2 = (ssState1 - sunsetHour) * 60;
                sunsetMinute = (int) ssState2;
                sunsetDisplayMinute = sunsetMinute + (int) Math.ceil(ssState2 - sunsetMinute);
            }else{
                float srState1 = (sunsetMinutes+1440)/ 60f;
                sunsetHour = (int) srState1;
                float srState2 = (srState1 - sunsetHour) * 60;
                sunsetMinute = (int) srState2;
                sunsetDisplayMinute = sunsetMinute + (int) Math.ceil(srState2 - sunsetMinute);
            }

            // meridianDisplayMinute holds the displayed minute of the transit, rounded up like the
            // sunrise minute.
            float szState1 = (SunMoonCalculator.getHour(smc.sun.transit) * 60 + SunMoonCalculator.getMinute(smc.sun.transit) + utcOffsetMinutes) / 60f;
            // Unlike rise and set, the transit minutes are divided without first being wrapped
            // into a single day.
            int szHour = (int) szState1;
            float szState2 = (szState1 - szHour) * 60;
            int szMinute = (int) szState2;
            int meridianDisplayMinute = szMinute + (int) Math.ceil(szState2 - szMinute);

            // Day length uses the wrapped display times; a sunrise at 06:00 (360) and a sunset at
            // 18:30 (1110) give 750 minutes, and 750 / 60f = 12.5 splits into 12 hours and 30
            // minutes. The minute here is truncated with no ceil correction.
            int dayLength = (sunsetHour * 60 + sunsetDisplayMinute) - (sunriseHour * 60 + sunriseDisplayMinute);
            float dlState1 = dayLength / 60f;
            int dlHour = (int) dlState1;
            int dlMinute = (int) ((dlState1 - dlHour) * 60);

            //Moon rise
            moonriseMinutesBase = SunMoonCalculator.getHour(smc.moon.rise) * 60;
            int moonriseMinuteOfHour = SunMoonCalculator.getMinute(smc.moon.rise);
            moonriseMinutes = moonriseMinutesBase + moonriseMinuteOfHour + utcOffsetMinutes;
            // Moonrise is wrapped into one day the same way as sunrise, but its correction uses
            // floor. Because the leftover fraction lies in [0, 1), floor adds 0, so the display
            // minute always equals the truncated minute.
            if(moonriseMinutes >= 0 && moonriseMinutes <= 1440) {
                float mrState1 = moonriseMinutes / 60f;
                moonriseHour = (int) mrState1;
                float mrState2 = (mrState1 - moonriseHour) * 60;
                moonriseMinute = (int) mrState2;
                moonriseDisplayMinute = moonriseMinute + (int) Math.floor(mrState2 - moonriseMinute);
            }else if(moonriseMinutes > 1440){
                float mrState1 = (moonriseMinutes-1440)/ 60f;
                moonriseHour = (int) mrState1;
                float mrState2 = (mrState1 - moonriseHour) * 60;
                moonriseMinute = (int) mrState2;
                moonriseDisplayMinute = moonriseMinute + (int) Math.floor(mrState2 - moonriseMinute);
            }else{
                float mrState1 = (moonriseMinutes+1440)/ 60f;
                moonriseHour = (int) mrState1;
                float mrState2 = (mrState1 - moonriseHour) * 60;
                moonriseMinute = (int) mrState2;
                moonriseDisplayMinute = moonriseMinute + (int) Math.floor(mrState2 - moonriseMinute);
            }

            //Moon set
            moonsetMinutesBase = SunMoonCalculator.getHour(smc.moon.set) * 60;
            int moonsetMinuteOfHour = SunMoonCalculator.getMinute(smc.moon.set);
            int changedMoonSet = moonsetMinutesBase + moonsetMinuteOfHour + utcOffsetMinutes;
            // A moonset not after the moonrise belongs to the next day
            if (changedMoonSet > moonriseMinutes) {
                moonsetMinutes = changedMoonSet;
            } else {
                moonsetMinutes = changedMoonSet + 1440;
            }
            // After the next-day adjustment the moonset often exceeds 1440: a 22:00 moonrise
            // (1320) and a shifted moonset of 540 give 1980, which this wrapping turns back into
            // 09:00 for display. moonsetMinutes itself keeps 1980 for the arc timing below.
            if(moonsetMinutes >= 0 && moonsetMinutes <= 1440) {
                float msState1 = moonsetMinutes / 60f;
                moonsetHour = (int) msState1;
                float msState2 = (msState1 - moonsetHour) * 60;
                moonsetMinute = (int) msState2;
                moonsetDisplayMinute = moonsetMinute + (int) Math.floor(msState2 - moonsetMinute);
            }else if(moonsetMinutes > 1440){
                float msState1 = (moonsetMinutes-1440)/ 60f;
                moonsetHour = (int) msState1;
                float msState2 = (msState1 - moonsetHour) * 60;
                moonsetMinute = (int) msState2;
                moonsetDisplayMinute = moonsetMinute + (int) Math.floor(msState2 - moonsetMinute);
            }else{
                float msState1 = (moonsetMinutes+1440)/ 60f;
                moonsetHour = (int) msState1;
                float msState2 = (msState1 - moonsetHour) * 60;
                moonsetMinute = (int) msState2;
                moonsetDisplayMinute = moonsetMinute + (int) Math.floor(msState2 - moonsetMinute);
            }

            // %02d pads hours and minutes to two digits, so 4 and 40 print as 04:40; String.format
            // uses the default locale.
            String sunriseTime = String.format("%02d:%02d", sunriseHour, sunriseDisplayMinute);
            String sunsetTime = String.format("%02d:%02d", sunsetHour, sunsetDisplayMinute);
            String zenithTime = String.format("%02d:%02d", szHour, meridianDisplayMinute);
            String dayTime = String.format("%02d:%02d", dlHour, dlMinute);
            String moonRiseTime = String.format("%02d:%02d", moonriseHour, moonriseDisplayMinute);
            String moonSetTime = String.format("%02d:%02d", moonsetHour, moonsetDisplayMinute);

            //times show
            Paint tspPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Text sizes and offsets scale with radius so the layout follows the view size. Paints
            // use the default left alignment, so each x value marks where the text begins.
            float tspPaintTextSize = radius / 8;
            tspPaint.setColor(getResources().getColor(R.color.white));
            tspPaint.setStrokeWidth(1f);
            tspPaint.setStyle(Paint.Style.FILL);
            tspPaint.setTextSize(tspPaintTextSize);
            tspPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            //centerY + text size
            float tspY = (radius / 5) + centerY;


            //Sunrise value
            float tspStartX = rect1.left - (radius / 4);
            // For a radius of 270 the sunrise time starts at x = 270 - 67.5 = 202.5, left of the
            // arc's left end at 270, and sits radius / 5 (54 px) below the horizon.
            canvas.drawText(sunriseTime, tspStartX, tspY, tspPaint);

            //Sunset value
            float tspEndX = rect1.right - (radius / 15);
            // The sunset time starts just inside the arc's right end and runs outward to the
            // right.
            canvas.drawText(sunsetTime, tspEndX, tspY, tspPaint);

            //Text Name
            Paint tsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float tsPaintTextSize = radius / 16;
            tsPaint.setColor(getResources().getColor(R.color.lightGrey));
            tsPaint.setStrokeWidth(1f);
            tsPaint.setStyle(Paint.Style.FILL);
            tsPaint.setTextSize(tsPaintTextSize);

            //centerY + text size
            float tsY = (float)(centerY + (radius / 3.5));

            //Sunrise title
            float tsStartX = (float)(rect1.left - (radius/4.5));
            canvas.drawText(context.getString(R.string.sunrise), tsStartX, tsY, tsPaint);

            //Sunset title
            float tsEndX = rect1.right - (radius / 50);
            // The titles sit radius / 3.5 below the horizon, under the time values.
            canvas.drawText(context.getString(R.string.sunset), tsEndX, tsY, tsPaint);

            Paint zenithTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float szTextSize = radius / 8;
            zenithTextPaint.setColor(getResources().getColor(R.color.white));
            zenithTextPaint.setStrokeWidth(1f);
            zenithTextPaint.setStyle(Paint.Style.FILL);
            zenithTextPaint.setTextSize(szTextSize);
            zenithTextPaint.setTextAlign(Paint.Align.CENTER);
            zenithTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            //Zenith Txt
            canvas.drawText(zenithTime, centerX, (float)(centerY - (radius * 1.125)), zenithTextPaint);

            //Text Name
            Paint szPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float szPaintTextSize = radius / 18;
            szPaint.setColor(getResources().getColor(R.color.lightGrey));
            szPaint.setStrokeWidth(1f);
            szPaint.setStyle(Paint.Style.FILL);
            szPaint.setTextSize(szPaintTextSize);
            szPaint.setTextAlign(Paint.Align.CENTER);

            //above the zenith time
            float szTsY = (float)(centerY - ((radius) * 1.25));

            //Zenith name
            canvas.drawText(context.getString(R.string.sun_meridian), centerX, szTsY, szPaint);

            Paint tdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float tdPaintTextSize = radius / 10;
            tdPaint.setColor(getResources().getColor(R.color.white));
            tdPaint.setStrokeWidth(1f);
            tdPaint.setStyle(Paint.Style.FILL);
            tdPaint.setTextSize(tdPaintTextSize);
            tdPaint.setTextAlign(Paint.Align.CENTER);
            tdPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            // These vertical positions scale with centerY, not radius: with centerY 800 the day
            // length text sits at 780, just above the horizon, and its title at 832 below it.
            canvas.drawText(dlHour + " " + context.getString(R.string.hour) + ", " + dlMinute + " " + context.getString(R.string.minutes), centerX, (float)(centerY * .975), tdPaint);


            //Text Name
            Paint tdsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float tdsPaintTextSize = radius / 16;
            tdsPaint.setColor(getResources().getColor(R.color.lightGrey));
            tdsPaint.setStrokeWidth(1f);
            tdsPaint.setStyle(Paint.Style.FILL);
            tdsPaint.setTextSize(tdsPaintTextSize);
            tdsPaint.setTextAlign(Paint.Align.CENTER);

            float sLeftY = (float)(centerY * 1.04);


            //day length
            canvas.drawText(context.getString(R.string.day_length), centerX, sLeftY, tdsPaint);


            //times show
            Paint mtspPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Moon labels scale with smallRadius and sit closer to the horizon than the sun
            // labels, inside the sun arc.
            float mtspPaintTextSize = smallRadius / 6;
            mtspPaint.setColor(getResources().getColor(R.color.white));
            mtspPaint.setStrokeWidth(1f);
            mtspPaint.setStyle(Paint.Style.FILL);
            mtspPaint.setTextSize(mtspPaintTextSize);
            //centerY + text size
            float mtspY = (float)(centerY + (smallRadius / 3.5));

            //Moonrise value
            float mtspStartX = rect2.left - (smallRadius / 5);
            canvas.drawText(moonRiseTime, mtspStartX, mtspY, mtspPaint);

            //Moonset value
            float mtspEndX = (float) (rect2.right - (smallRadius/5.5));
            canvas.drawText(moonSetTime, mtspEndX, mtspY, mtspPaint);

            //Text Name
            Paint mtsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float mtsPaintTextSize = smallRadius / 12;
            mtsPaint.setColor(getResources().getColor(R.color.lightGrey));
            mtsPaint.setStrokeWidth(1f);
            mtsPaint.setStyle(Paint.Style.FILL);
            mtsPaint.setTextSize(mtsPaintTextSize);

            //centerY + text size
            float mtspTsY = (float)(centerY + (smallRadius / 2.5));

            //Moonrise title
            float mTsStartX = rect2.left - (smallRadius / 5);
            canvas.drawText(context.getString(R.string.moonrise), mTsStartX, mtspTsY, mtsPaint);

            //Moonset title
            float mTsEndX = rect2.right - (smallRadius / 6);
            canvas.drawText(context.getString(R.string.moonset), mTsEndX, mtspTsY, mtsPaint);


            //sunrise, sunset, day length calculation for pointer
            int ptrSunriseHour = (int)(sunriseMinutes /60f);
            // Rebuilds the sunrise as whole minutes of the day from its hour and truncated minute.
            // For non-negative values, sunriseFlooredMinute ends up equal to that minute, since the
            // floor of the leftover fraction adds 0.
            int ptrSunriseMinute = (int)((sunriseMinutes /60f - ptrSunriseHour) * 60);
            int sunriseFlooredMinute = (int) ((double) (int) Math.floor((sunriseMinutes/60f - ptrSunriseHour)*60 - ptrSunriseMinute) + ptrSunriseMinute); //Getting floor of fraction

            int ptrSunsetHour = (int)(sunsetMinutes /60f);
            int ptrSunsetMinute = (int)((sunsetMinutes /60f - ptrSunsetHour) * 60);
            // The floor term is 0 whenever the leftover fraction is not negative, so sunsetSS
            // rebuilds the sunset from its hour and truncated minute.
            double sunsetFloor = (int) Math.floor((sunsetMinutes/60f - ptrSunsetHour) * 60 - ptrSunsetMinute);

            int sunriseSS = ptrSunriseHour * 60 + (sunriseFlooredMinute);
            int sunsetSS = (ptrSunsetHour * 60 + (int) (sunsetFloor + ptrSunsetMinute));
            // dayLengthSS is the denominator of sunAngle. Because the angle expression is float
            // division, a zero length gives Infinity or NaN rather than an exception.
            int dayLengthSS = sunsetSS - sunriseSS;

            //moonrise, moonset, moon day length calculation for pointer
            int ptrMoonriseHour = (int)(moonriseMinutes /60f);
            int ptrMoonriseMinute = (int)((moonriseMinutes /60f - ptrMoonriseHour) * 60);
            int moonriseFlooredMinute = (int) ((double) (int) Math.floor((moonriseMinutes/60f - ptrMoonriseHour)*60 - ptrMoonriseMinute) + ptrMoonriseMinute); //Getting floor of fraction

            int ptrMoonsetHour = (int)(moonsetMinutes /60f);
            int ptrMoonsetMinute = (int)((moonsetMinutes /60f - ptrMoonsetHour) * 60);
            double moonsetFloor = (int) Math.floor((moonsetMinutes/60f - ptrMoonsetHour) * 60 - ptrMoonsetMinute);

            int moonriseSS = ptrMoonriseHour * 60 + (moonriseFlooredMinute);
            int moonsetSS = (ptrMoonsetHour * 60 + (int) (moonsetFloor + ptrMoonsetMinute));
            // moondayLengthSS is positive whenever the raw moonrise and moonset lie less than a
            // day apart, since the moonset was pushed past the moonrise above.
            int moondayLengthSS = moonsetSS - moonriseSS;

            //Get current local time in minutes
            Calendar now = Calendar.getInstance(Locale.ENGLISH);
            // Calendar.getInstance with a Locale still uses the default time zone, so currentTime
            // is local minutes from 0 to 1439, on the same clock as the shifted rise and set
            // values.
            int currentTime = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);

            // The angle is the elapsed share of the day times 180. With a sunrise at 360, a day
            // length of 750 and the time at 735, (375 × 180) / 750 = 90, the top of the arc. Times
            // before sunrise give negative angles and times after sunset give angles above 180;
            // the drawing below uses fixed positions in those cases instead of the angle.
            if(sunsetMinutes >= 0 && sunsetMinutes <= 1440){

                sunAngle = (float) ((currentTime-sunriseMinutes)*180)/dayLengthSS;
            }
            else if(sunsetMinutes > 1440){
                if(currentTime <= sunriseMinutes){
                    if(currentTime< sunriseMinutes) {
                        sunAngle = (float) ((currentTime + 1440-sunriseMinutes) * 180) / dayLengthSS;
                    }
                }else{
                    sunAngle = (float) ((currentTime-sunriseMinutes)*180)/dayLengthSS;
                }

            }

            // current time on the moon's clock, shifted a day when the moon rose the day before
            int moonCurrentTime = currentTime;
            if(moonsetMinutes >= 0 && moonsetMinutes <= 1440){
                moonAngle = (float) ((currentTime-moonriseMinutes)*180)/moondayLengthSS;
            }
            else if(moonsetMinutes > 1440){
                if(currentTime <= moonriseMinutes){
                    if(currentTime< moonriseMinutes) {
                        moonCurrentTime = currentTime + 1440;
                        moonAngle = (float) ((moonCurrentTime-moonriseMinutes) * 180) / moondayLengthSS;
                    }
                }else{
                    moonAngle = (float) ((currentTime-moonriseMinutes)*180)/moondayLengthSS;
                }

            }

            //Sun position on its arc
            float startCircleX = (float)(centerX + (radius * Math.cos((Math.toRadians(sunAngle+180)))));
            float startCircleY = (float)(centerY + (radius * Math.sin((Math.toRadians(sunAngle+180)))));

            //Moon position on its arc
            float moonStartX = (float)(centerX + (smallRadius * Math.cos((Math.toRadians(moonAngle+180)))));
            float moonStartY = (float)(centerY + (smallRadius * Math.sin((Math.toRadians(moonAngle+180)))));

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.YELLOW);
            textPaint.setStrokeWidth(1f);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(18);


            Paint smallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            smallCirclePaint.setColor(getResources().getColor(R.color.sunpathSmallCircleColor));
            smallCirclePaint.setStrokeWidth(2f);
            smallCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);


            // Dashes 5 px long with 5 px gaps, used by both full arcs.
            DashPathEffect dotPathEffect = new DashPathEffect(new float[]{5,5},0);
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.YELLOW);
            linePaint.setStrokeWidth(1f);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setPathEffect(dotPathEffect);
            // Canvas angles run clockwise from three o'clock, so starting at 180 and sweeping 180
            // traces the upper half from the left end to the right end.
            canvas.drawArc(rect1, 180, 180, false, linePaint);

            //Line drawn along the passed part of the sun path
            Paint blueLine = new Paint(Paint.ANTI_ALIAS_FLAG);
            blueLine.setColor(getResources().getColor(R.color.colorYellow));
            blueLine.setStrokeWidth(2f);
            blueLine.setStyle(Paint.Style.FILL);
            blueLine.setStyle(Paint.Style.STROKE);

            //Draw small circle left and right
            float smallCircleX = radius / 36;
            canvas.drawCircle(centerX - radius, centerY, smallCircleX, smallCirclePaint);
            canvas.drawCircle(centerX + radius, centerY, smallCircleX, smallCirclePaint);

            //sun at sunrise point
            float circleX = centerX - radius;
            float circleY = centerY;
            //draw circle on sun
            Paint circle1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle1.setColor(Color.YELLOW);
            circle1.setAlpha(30);
            circle1.setStrokeWidth(1f);
            circle1.setStyle(Paint.Style.FILL_AND_STROKE);

            Paint circle2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle2.setColor(Color.YELLOW);
            circle2.setAlpha(60);
            circle2.setStrokeWidth(1f);
            circle2.setStyle(Paint.Style.FILL_AND_STROKE);

            Paint circle3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle3.setColor(getResources().getColor(R.color.colorYellow));
            circle3.setStrokeWidth(1f);
            circle3.setStyle(Paint.Style.FILL_AND_STROKE);

            Paint circle4 = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle4.setColor(getResources().getColor(R.color.yellow));
            circle4.setStrokeWidth(1f);
            circle4.setStyle(Paint.Style.FILL_AND_STROKE);

            //current time between sunrise and sunset
            if(currentTime >= sunriseSS && currentTime <= sunsetSS){
                canvas.drawArc(rect1, 180, sunAngle, false, blueLine);
                canvas.drawCircle(startCircleX, startCircleY, radius / 10, circle1);
                canvas.drawCircle(startCircleX, startCircleY, radius / 12, circle2);
                canvas.drawCircle(startCircleX, startCircleY, radius / 14, circle3);
                canvas.drawCircle(startCircleX, startCircleY, radius / 16, circle4);
            }else if(currentTime > sunsetSS){
                canvas.drawArc(rect1, 180, 180, false, blueLine);
                canvas.drawCircle(centerX + radius, circleY, radius / 10, circle1);
                canvas.drawCircle(centerX + radius, circleY, radius / 12, circle2);
                canvas.drawCircle(centerX + radius, circleY, radius / 14, circle3);
                canvas.drawCircle(centerX + radius, circleY, radius / 16, circle4);
            }else{
                canvas.drawArc(rect1, 180, 0, false, blueLine);
                canvas.drawCircle(circleX, circleY, radius / 10, circle1);
                canvas.drawCircle(circleX, circleY, radius / 12, circle2);
                canvas.drawCircle(circleX, circleY, radius / 14, circle3);
                canvas.drawCircle(circleX, circleY, radius / 16, circle4);
            }

            //Moon path draw
            DashPathEffect dotPathEffectMoon = new DashPathEffect(new float[]{5,5},0);
            Paint linePaintMoon = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaintMoon.setColor(getResources().getColor(R.color.grey));
            linePaintMoon.setStrokeWidth(1f);
            linePaintMoon.setStyle(Paint.Style.FILL);
            linePaintMoon.setStyle(Paint.Style.STROKE);
            linePaintMoon.setPathEffect(dotPathEffectMoon);
            // The moon path uses the same dash pattern in grey on the smaller rect2.
            canvas.drawArc(rect2, 180, 180, false, linePaintMoon);

            Paint circleMline = new Paint(Paint.ANTI_ALIAS_FLAG);
            circleMline.setColor(getResources().getColor(R.color.lightGrey));
            circleMline.setStrokeWidth(2f);
            circleMline.setStyle(Paint.Style.FILL);
            circleMline.setStyle(Paint.Style.STROKE);
            // The moon arc's end dots reuse the sun dot paint and have a radius of smallRadius /
            // 32.
            float smallCircleMX = smallRadius / 32;
            canvas.drawCircle(centerX - smallRadius, centerY, smallCircleMX, smallCirclePaint);
            canvas.drawCircle(centerX + smallRadius, centerY, smallCircleMX, smallCirclePaint);

            Paint mshine = new Paint(Paint.ANTI_ALIAS_FLAG);
            mshine.setColor(Color.LTGRAY);
            mshine.setAlpha(60);
            mshine.setStrokeWidth(4f);
            mshine.setStyle(Paint.Style.STROKE);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(1f);
            mPaint.setStyle(Paint.Style.FILL);
            Paint mPaintBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaintBlack.setColor(Color.argb(120, 40, 40, 40));
            mPaintBlack.setStrokeWidth(1f);
            mPaintBlack.setStyle(Paint.Style.FILL);

            //Moonrise and set plot
            if(moonCurrentTime >= moonriseSS && moonCurrentTime <= moonsetSS){
                canvas.drawArc(rect2, 180, moonAngle, false, circleMline);
                // With SRC the disc's pixels replace what lies beneath rather than blending with
                // it, so the dashed line under the icon is overwritten by the backdrop colour.
                // Removing the xfermode afterwards lets later draws blend normally.
                mPaintBlack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                mPaintBlack.setColor(getResources().getColor(R.color.sunMoonBGTranslucent));
                canvas.drawCircle(moonStartX, moonStartY, smallRadius / 11, mPaintBlack);
                mPaintBlack.setXfermode(null);

                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // moonAge still holds the value computed in the previous frame here; on the first
                // frame it is 0, which selects the new moon icon.
                updateMoonIcon();
                Matrix matrix = new Matrix();
                matrix.reset();
                // Shifting by minus half the bitmap size and then to the moon point centres the
                // icon on its position; the integer division gives an offset of 22 for a 45 px
                // icon.
                matrix.postTranslate(-moonIcon.getWidth() / 2, -moonIcon.getHeight() / 2);
                matrix.postTranslate(moonStartX, moonStartY);
                canvas.drawBitmap(moonIcon, matrix, null);

            }else{
                // When the moon is not up, nothing of its arc is covered and the icon rests at the
                // arc's left end.
                canvas.drawArc(rect2, 180, 0, false, circleMline);
                mPaintBlack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                mPaintBlack.setColor(getResources().getColor(R.color.sunMoonBGTranslucent));
                canvas.drawCircle(centerX - smallRadius, centerY, smallRadius / 11, mPaintBlack);
                mPaintBlack.setXfermode(null);
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                updateMoonIcon();
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.postTranslate(-moonIcon.getWidth() / 2, -moonIcon.getHeight() / 2);
                matrix.postTranslate(centerX - smallRadius, centerY);
                canvas.drawBitmap(moonIcon, matrix, null);
            }
            // Requests the next frame so that both markers follow the clock; everything below
            // still draws in this frame.
            invalidate();

            // Count moon phases *********************
            MoonAgeCalculator mac = new MoonAgeCalculator();
            mac.setDate(new Date());
            // Floors the fractional age to whole days, so 14.8 becomes 14, which falls in the
            // waxing gibbous bucket both here and in updateMoonIcon.
            moonAge = (int)(Math.floor(mac.getMoonAge()));

            Paint mPhase = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPhase.setColor(getResources().getColor(R.color.white));
            mPhase.setStrokeWidth(1f);
            mPhase.setStyle(Paint.Style.FILL);
            mPhase.setTextSize(radius/12);
            mPhase.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));

            Paint mAge = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAge.setColor(getResources().getColor(R.color.lightGrey));
            mAge.setStrokeWidth(1f);
            mAge.setStyle(Paint.Style.FILL);
            mAge.setTextSize(radius/14);
            mAge.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));

            // positions shared by the phase drawings
            float prevLabelX = (float)(centerX - (smallRadius * 1.45));
            float nextLabelX = (float)(centerX + (smallRadius * 0.75));
            float phaseLabelY = (float)(centerY + (smallRadius * 1.3));
            float phaseNameY = (float)(centerY + (smallRadius * 0.75));
            float prevCircleX = (float)(centerX - (smallRadius * 0.5));
            float nextCircleX = (float)(centerX + (smallRadius * 0.5));
            float arrowY = (float)(radius * 0.85) + centerY;
            float arrowRadius = (float)(smallRadius * 0.15);
            // smallTop to smallBottom spans a side circle's height, and todayTop to todayBottom
            // spans today's circle; crescent and quarter rectangles reuse these bounds.
            float smallTop = (float)(centerY - (smallRadius * 0.15) + (radius * 0.85));
            float smallBottom = (float)(centerY + (smallRadius * 0.15) + (radius * 0.85));
            float todayTop = (float)(centerY - (smallRadius * 0.2) + (radius * 0.8));
            float todayBottom = (float)(centerY + (smallRadius * 0.2) + (radius * 0.8));

            // Outline circles for the previous, current and next phases are always drawn first,
            // and each phase branch draws its shapes on top of them.
            canvas.drawText(context.getString(R.string.previous), (float)(centerX - (smallRadius * 1.3)), (float)(centerY + (smallRadius * 1.45)),mAge);
            Paint leftArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
            leftArrow.setColor(getResources().getColor(R.color.white));
            leftArrow.setStrokeWidth(4f);
            leftArrow.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(prevCircleX, arrowY, arrowRadius, leftArrow);
            Paint mPhase1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPhase1.setColor(getResources().getColor(R.color.white));
            mPhase1.setStrokeWidth(1f);
            mPhase1.setStyle(Paint.Style.FILL);
            mPhase1.setTextSize(radius/9);
            mPhase1.setTextAlign(Paint.Align.CENTER);
            mPhase1.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium));

            Paint rightArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
            rightArrow.setColor(getResources().getColor(R.color.white));
            rightArrow.setStrokeWidth(4f);
            rightArrow.setStyle(Paint.Style.STROKE);
            // The paint named rightArrow draws the outline of today's circle.
            float currentDateY = centerY + (float)(radius*0.8);
            float todayRadius = (float)(smallRadius * 0.2);
            canvas.drawCircle(centerX, currentDateY, todayRadius, rightArrow);
            Paint crMAge = new Paint(Paint.ANTI_ALIAS_FLAG);
            crMAge.setColor(getResources().getColor(R.color.lightGrey));
            crMAge.setStrokeWidth(1f);
            crMAge.setStyle(Paint.Style.FILL);
            crMAge.setTextSize(radius/10);
            crMAge.setTextAlign(Paint.Align.CENTER);
            crMAge.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));

            canvas.drawText(context.getString(R.string.today), centerX, (float)(centerY + (radius*1.15)), crMAge);
            Paint nextdArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
            nextdArrow.setColor(getResources().getColor(R.color.white));
            nextdArrow.setStrokeWidth(4f);
            nextdArrow.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(nextCircleX, arrowY, arrowRadius, nextdArrow);

            Paint rMAge = new Paint(Paint.ANTI_ALIAS_FLAG);
            rMAge.setColor(getResources().getColor(R.color.white));
            rMAge.setStrokeWidth(1f);
            rMAge.setStyle(Paint.Style.FILL);
            rMAge.setTextSize(radius/12);
            rMAge.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));

            Paint scMAge = new Paint(Paint.ANTI_ALIAS_FLAG);
            scMAge.setColor(getResources().getColor(R.color.lightGrey));
            scMAge.setStrokeWidth(1f);
            scMAge.setStyle(Paint.Style.FILL);
            scMAge.setTextSize(radius/14);
            scMAge.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            canvas.drawText(context.getString(R.string.next), (float)(centerX + (smallRadius * 0.9)), (float)(centerY + (smallRadius * 1.45)), scMAge);


            // Previous, today's and next moon phase
            if(moonAge == 0 || moonAge >= 29){
                canvas.drawText("Waning Cres", prevLabelX, phaseLabelY, mPhase);
                // Waning crescent glyph for the previous phase: arcs start at 90, which is six
                // o'clock, and sweep clockwise through nine o'clock, so they fill the left half,
                // and each left edge steps in by 3 more pixels to stack the strokes into a
                // crescent.
                float cLeft = (float)(centerX - (smallRadius * 0.15) - (smallRadius * 0.5));
                float cRight = (float)(centerX + (smallRadius * 0.075) - (smallRadius * 0.5));
                RectF cRectF = new RectF();
                cRectF.set(cLeft + 3, smallTop + 1, cRight, smallBottom - 1);
                RectF cRectF1 = new RectF();
                cRectF1.set(cLeft + 6, smallTop + 1, cRight, smallBottom - 1);
                RectF cRectF2 = new RectF();
                cRectF2.set(cLeft + 9, smallTop + 1, (float)(centerX + (smallRadius * 0.15) - (smallRadius * 0.5)), smallBottom - 1);

                Paint noPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                noPaint.setColor(getResources().getColor(R.color.white));
                noPaint.setStrokeWidth(4f);
                noPaint.setStyle(Paint.Style.STROKE);

                //left side before today
                canvas.drawArc(cRectF, 90, 180, false, noPaint);
                canvas.drawArc(cRectF1, 90, 180, false, noPaint);
                canvas.drawArc(cRectF2, 90, 180, false, noPaint);

                canvas.drawText("New Moon", centerX, phaseNameY, mPhase1);
                Paint todaysMoon = new Paint(Paint.ANTI_ALIAS_FLAG);
                todaysMoon.setColor(getResources().getColor(R.color.white));
                todaysMoon.setStrokeWidth(4f);
                todaysMoon.setStyle(Paint.Style.STROKE);
                // A new moon is shown as today's plain outline, drawn over the same outline that
                // was already drawn.
                canvas.drawCircle(centerX, currentDateY, todayRadius, todaysMoon);
                canvas.drawText("Waxing Cres", nextLabelX, phaseLabelY, rMAge);

                //right side after today
                float aLeft = (float)(centerX - (smallRadius * 0.075) + (smallRadius * 0.5));
                float aRight = (float)(centerX + (smallRadius * 0.15) + (smallRadius * 0.5));
                RectF after30days = new RectF();
                after30days.set(aLeft, smallTop + 1, aRight - 3, smallBottom - 1);
                RectF after30daysSec = new RectF();
                after30daysSec.set(aLeft, smallTop + 1, aRight - 6, smallBottom - 1);
                RectF after30daysThird = new RectF();
                after30daysThird.set((float)(centerX - (smallRadius * 0.15) + (smallRadius * 0.5)), smallTop + 1, aRight - 9, smallBottom - 1);

                Paint after30DayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                after30DayPaint.setColor(getResources().getColor(R.color.white));
                after30DayPaint.setStrokeWidth(4f);
                after30DayPaint.setStyle(Paint.Style.STROKE);

                canvas.drawArc(after30days, 270, 180, false, after30DayPaint);
                canvas.drawArc(after30daysSec, 270, 180, false, after30DayPaint);
                canvas.drawArc(after30daysThird, 270, 180, false, after30DayPaint);

            }
            else if(moonAge > 0 && moonAge <= 7){
                // Ages 1 to 7: new moon outline on the left, a four-arc waxing crescent for today
                // whose right edges shrink by 3 to 12 px, and a filled right half for the next
                // phase, first quarter.
                canvas.drawText("New Moon", prevLabelX, phaseLabelY, mPhase);
                Paint cir = new Paint(Paint.ANTI_ALIAS_FLAG);
                cir.setColor(getResources().getColor(R.color.white));
                cir.setStrokeWidth(4f);
                cir.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(prevCircleX, arrowY, arrowRadius, cir);
                canvas.drawText("Waxing Crescent", centerX, phaseNameY, mPhase1);

                float fLeft = (float)(centerX - (smallRadius * 0.1));
                float fRight = (float)(centerX + (smallRadius * 0.2));
                RectF firstCircleRect = new RectF();
                firstCircleRect.set(fLeft, todayTop + 1, fRight - 3, todayBottom - 1);
                RectF firstCircleRect2 = new RectF();
                firstCircleRect2.set(fLeft, todayTop + 1, fRight - 6, todayBottom - 1);
                RectF firstCircleRect3 = new RectF();
                firstCircleRect3.set(fLeft, todayTop + 1, fRight - 9, todayBottom - 1);
                RectF firstCircleRect4 = new RectF();
                firstCircleRect4.set((float)(centerX - (smallRadius * 0.2)), todayTop + 1, fRight - 12, todayBottom - 1);

                Paint firstLine = new Paint(Paint.ANTI_ALIAS_FLAG);
                firstLine.setColor(getResources().getColor(R.color.white));
                firstLine.setStrokeWidth(4f);
                firstLine.setStyle(Paint.Style.STROKE);

                canvas.drawArc(firstCircleRect,270, 180, false, firstLine);
                canvas.drawArc(firstCircleRect2,270, 180, false, firstLine);
                canvas.drawArc(firstCircleRect3,270, 180, false, firstLine);
                canvas.drawArc(firstCircleRect4,270, 180, false, firstLine);

                canvas.drawText("First Quarter", nextLabelX, phaseLabelY, rMAge);

                RectF crRectF = new RectF();
                crRectF.set((float)(centerX - (smallRadius * 0.15) + (smallRadius * 0.5)), smallTop, (float)(centerX + (smallRadius * 0.15) + (smallRadius * 0.5)), smallBottom);

                Paint circleFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                circleFill.setColor(getResources().getColor(R.color.white));
                circleFill.setStrokeWidth(1f);
                circleFill.setStyle(Paint.Style.FILL_AND_STROKE);

                canvas.drawArc(crRectF,270, 180, false, circleFill);
            }
            else if(moonAge == 8){
                // Age 8: waxing crescent arcs on the left, a filled right half for today's first
                // quarter, and a filled ellipse shifted right for the next phase, waxing gibbous.
                canvas.drawText("Waxing Cres", prevLabelX, phaseLabelY, mPhase);
                float dotLeft = (float)(centerX - (smallRadius * 0.075) - (smallRadius * 0.5));
                float dotRight = (float)(centerX + (smallRadius * 0.15) - (smallRadius * 0.5));
                RectF cirDot8 = new RectF();
                cirDot8.set(dotLeft, smallTop + 1, dotRight - 3, smallBottom - 1);
                RectF cirDot8Second = new RectF();
                cirDot8Second.set(dotLeft, smallTop + 1, dotRight - 6, smallBottom - 1);
                RectF cirDot8Third = new RectF();
                cirDot8Third.set((float)(centerX - (smallRadius * 0.15) - (smallRadius * 0.5)), smallTop + 1, dotRight - 9, smallBottom - 1);

                Paint cirDot8Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cirDot8Paint.setColor(getResources().getColor(R.color.white));
                cirDot8Paint.setStrokeWidth(4f);
                cirDot8Paint.setStyle(Paint.Style.STROKE);

                canvas.drawArc(cirDot8,270, 180, false, cirDot8Paint);
                canvas.drawArc(cirDot8Second,270, 180, false, cirDot8Paint);
                canvas.drawArc(cirDot8Third,270, 180, false, cirDot8Paint);

                canvas.drawText("First Quarter", centerX, phaseNameY, mPhase1);
                RectF position8Circle = new RectF();
                position8Circle.set((float)(centerX - (smallRadius * 0.2)), todayTop, (float)(centerX + (smallRadius * 0.2)), todayBottom);
                Paint fill8Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fill8Paint.setColor(getResources().getColor(R.color.white));
                fill8Paint.setStrokeWidth(1f);
                fill8Paint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(position8Circle,270, 180, false, fill8Paint);


                canvas.drawText("Waxing Gibb", nextLabelX, phaseLabelY, rMAge);
                RectF c8FLine = new RectF();
                c8FLine.set((float)(centerX - (smallRadius*0.05) + (smallRadius * 0.5)), smallTop + 1, (float)(centerX + (smallRadius * 0.15) + (smallRadius * 0.5)), smallBottom - 1);
                Paint c8FLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                c8FLinePaint.setColor(getResources().getColor(R.color.white));
                c8FLinePaint.setStrokeWidth(1f);
                c8FLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // A full 360 sweep fills the whole ellipse; its rectangle is narrower than the
                // circle, so the shape reads as gibbous.
                canvas.drawArc(c8FLine,90, 360, false, c8FLinePaint);

            }
            else if(moonAge > 8 && moonAge <= 14){
                // Ages 9 to 14: first quarter half on the left, a filled ellipse shifted right for
                // today's waxing gibbous, and a filled circle for the next phase, full moon.
                canvas.drawText("First Quarter", prevLabelX, phaseLabelY, mPhase);
                Paint crLineFull = new Paint(Paint.ANTI_ALIAS_FLAG);
                crLineFull.setColor(getResources().getColor(R.color.white));
                crLineFull.setStrokeWidth(1f);
                crLineFull.setStyle(Paint.Style.FILL_AND_STROKE);

                RectF first1Qu = new RectF();
                first1Qu.set((float)(centerX - (smallRadius * 0.15) - (smallRadius * 0.5)), smallTop, (float)(centerX + (smallRadius * 0.15) - (smallRadius * 0.5)), smallBottom);
                canvas.drawArc(first1Qu,270, 180, false, crLineFull);
                canvas.drawText("Waxing Gibbous", centerX, phaseNameY, mPhase1);

                RectF cirDot9 = new RectF();
                cirDot9.set((float)(centerX - (smallRadius * 0.075)), todayTop + 1, (float)(centerX + (smallRadius * 0.2)), todayBottom - 1);
                canvas.drawArc(cirDot9,90, 360, false, crLineFull);
                canvas.drawText("Full Moon", nextLabelX, phaseLabelY, rMAge);
                Paint nextCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                nextCircle.setColor(getResources().getColor(R.color.white));
                nextCircle.setStrokeWidth(4f);
                nextCircle.setStyle(Paint.Style.FILL_AND_STROKE);
                // FILL_AND_STROKE with a 4 px stroke paints 2 px beyond arrowRadius, so the full
                // moon disc covers its outline.
                canvas.drawCircle(nextCircleX, arrowY, arrowRadius, nextCircle);
            }
            else if(moonAge == 15){

                // Age 15: waxing gibbous ellipse on the left, a filled full circle for today, and
                // a filled ellipse shifted left for the next phase, waning gibbous.
                canvas.drawText("Waxing Gibb", prevLabelX, phaseLabelY, mPhase);

                RectF fullMoonCircle = new RectF();
                fullMoonCircle.set((float)(centerX - (smallRadius*0.05) - (smallRadius * 0.5)), smallTop + 1, (float)(centerX + (smallRadius * 0.15) - (smallRadius * 0.5)), smallBottom - 1);

                Paint crPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                crPaint.setColor(getResources().getColor(R.color.white));
                crPaint.setStrokeWidth(1f);
                crPaint.setStyle(Paint.Style.FILL_AND_STROKE);

                canvas.drawArc(fullMoonCircle,90, 360, false, crPaint);
                canvas.drawText("Full Moon", centerX, phaseNameY, mPhase1);

                Paint crCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                crCircle.setColor(getResources().getColor(R.color.white));
                crCircle.setStrokeWidth(4f);
                crCircle.setStyle(Paint.Style.FILL_AND_STROKE);

                canvas.drawCircle(centerX, currentDateY, todayRadius, crCircle);
                canvas.drawText("Waning Gibb", nextLabelX, phaseLabelY, rMAge);
                RectF c15FLine = new RectF();
                c15FLine.set((float)(centerX - (smallRadius * 0.15) + (smallRadius * 0.5)), smallTop + 1, (float)(centerX + (smallRadius*0.05) + (smallRadius * 0.5)), smallBottom - 1);
                Paint c15FLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                c15FLinePaint.setColor(getResources().getColor(R.color.white));
                c15FLinePaint.setStrokeWidth(1f);
                c15FLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(c15FLine,90, 360, false, c15FLinePaint);

            }
            else if(moonAge > 15 && moonAge <= 22){

                // Ages 16 to 22: filled full circle on the left, a filled ellipse shifted left for
                // today's waning gibbous, and a filled left half for the next phase, last quarter.
                canvas.drawText("Full  Moon", prevLabelX, phaseLabelY, mPhase);
                //left side before today
                Paint crCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                crCircle.setColor(getResources().getColor(R.color.white));
                crCircle.setStrokeWidth(4f);
                crCircle.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(prevCircleX, arrowY, arrowRadius, crCircle);
                canvas.drawText("Waning Gibbous", centerX, phaseNameY, mPhase1);

                RectF w15Circle = new RectF();
                w15Circle.set((float)(centerX - (smallRadius * 0.2)), todayTop + 1, (float)(centerX + (smallRadius * 0.075)), todayBottom - 1);
                Paint w15MPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                w15MPaint.setColor(getResources().getColor(R.color.white));
                w15MPaint.setStrokeWidth(1f);
                w15MPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(w15Circle,90, 360, false, w15MPaint);

                canvas.drawText("Last Quarter", nextLabelX, phaseLabelY, rMAge);
                RectF w15WLine = new RectF();
                w15WLine.set((float)(centerX - (smallRadius * 0.15) + (smallRadius * 0.5)), smallTop, (float)(centerX + (smallRadius * 0.15) + (smallRadius * 0.5)), smallBottom);
                Paint w15WLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                w15WLinePaint.setColor(getResources().getColor(R.color.white));
                w15WLinePaint.setStrokeWidth(1f);
                w15WLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(w15WLine,90, 180, false, w15WLinePaint);

            }
            else if(moonAge == 23){

                // Age 23: waning gibbous ellipse on the left, a filled left half for today's last
                // quarter, and waning crescent arcs on the right whose left edges step in by 3, 6
                // and 9 px.
                canvas.drawText("Waning Gibb", prevLabelX, phaseLabelY, mPhase);
                //left side before today
                RectF cir16 = new RectF();
                cir16.set((float)(centerX - (smallRadius * 0.15) - (smallRadius * 0.5)), smallTop + 1, (float)(centerX + (smallRadius * 0.05) - (smallRadius * 0.5)), smallBottom - 1);
                Paint cir16Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                cir16Circle.setColor(getResources().getColor(R.color.white));
                cir16Circle.setStrokeWidth(1f);
                cir16Circle.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(cir16,90, 360, false, cir16Circle);
                canvas.drawText("Last Quarter", centerX, phaseNameY, mPhase1);

                RectF lastQuarterToday = new RectF();
                lastQuarterToday.set((float)(centerX - (smallRadius * 0.2)), todayTop, (float)(centerX + (smallRadius * 0.2)), todayBottom);
                Paint lastQuarterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                lastQuarterPaint.setColor(getResources().getColor(R.color.white));
                lastQuarterPaint.setStrokeWidth(1f);
                lastQuarterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(lastQuarterToday,90, 180, false, lastQuarterPaint);
                canvas.drawText("Waning Cres", nextLabelX, phaseLabelY, rMAge);

                float wLeft = (float)(centerX - (smallRadius * 0.15) + (smallRadius * 0.5));
                float wRight = (float)(centerX + (smallRadius * 0.075) + (smallRadius * 0.5));
                RectF w16Line = new RectF();
                w16Line.set(3 + wLeft, smallTop + 1, wRight, smallBottom - 1);
                RectF w16SecondLine = new RectF();
                w16SecondLine.set(wLeft + 6, smallTop + 1, wRight, smallBottom - 1);
                RectF w16ThirdLine = new RectF();
                w16ThirdLine.set(wLeft + 9, smallTop + 1, (float)(centerX + (smallRadius * 0.15) + (smallRadius * 0.5)), smallBottom - 1);
                Paint w16WLPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                w16WLPaint.setColor(getResources().getColor(R.color.white));
                w16WLPaint.setStrokeWidth(4f);
                w16WLPaint.setStyle(Paint.Style.STROKE);

                canvas.drawArc(w16Line,90, 180, false, w16WLPaint);
                canvas.drawArc(w16SecondLine,90, 180, false, w16WLPaint);
                canvas.drawArc(w16ThirdLine,90, 180, false, w16WLPaint);

            }
            else if(moonAge > 23){

                // Ages 24 to 28: filled left half on the left, four waning crescent arcs for
                // today, and an outline circle for the next phase, new moon. Ages of 29 and above
                // are caught by the first branch.
                canvas.drawText("Last Quarter", prevLabelX, phaseLabelY, mPhase);
                RectF cir29 = new RectF();
                cir29.set((float)(centerX - (smallRadius * 0.15) - (smallRadius * 0.5)), smallTop, (float)(centerX + (smallRadius * 0.15) - (smallRadius * 0.5)), smallBottom);
                Paint cir29Fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                cir29Fill.setColor(getResources().getColor(R.color.white));
                cir29Fill.setStrokeWidth(1f);
                cir29Fill.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawArc(cir29,90, 180, false, cir29Fill);

                canvas.drawText("Waning Crescent", centerX, phaseNameY, mPhase1);
                float tLeft = (float)(centerX - (smallRadius * 0.2));
                float tRight = (float)(centerX + (smallRadius * 0.1));
                RectF cir29Today = new RectF();
                cir29Today.set(3 + tLeft, todayTop + 1, tRight, todayBottom - 1);
                RectF cir29Second = new RectF();
                cir29Second.set(tLeft + 6, todayTop + 1, tRight, todayBottom - 1);
                RectF cir29Third = new RectF();
                cir29Third.set(tLeft + 9, todayTop + 1, tRight, todayBottom - 1);
                RectF cir29Fourth = new RectF();
                cir29Fourth.set(tLeft + 12, todayTop + 1, (float)(centerX + (smallRadius * 0.2)), todayBottom - 1);

                Paint cir29Line = new Paint(Paint.ANTI_ALIAS_FLAG);
                cir29Line.setColor(getResources().getColor(R.color.white));
                cir29Line.setStrokeWidth(4f);
                cir29Line.setStyle(Paint.Style.STROKE);

                canvas.drawArc(cir29Today,90, 180, false, cir29Line);
                canvas.drawArc(cir29Second,90, 180, false, cir29Line);
                canvas.drawArc(cir29Third,90, 180, false, cir29Line);
                canvas.drawArc(cir29Fourth,90, 180, false, cir29Line);

                canvas.drawText("New Moon", nextLabelX, phaseLabelY, rMAge);
                Paint nextCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                nextCircle.setColor(getResources().getColor(R.color.white));
                nextCircle.setStrokeWidth(4f);
                nextCircle.setStyle(Paint.Style.STROKE);
                //right side after today
                canvas.drawCircle(nextCircleX, arrowY, arrowRadius, nextCircle);
            }
        } catch (Exception e) {
            // Any exception thrown while drawing, such as an unsupported drawable from loadBitmap,
            // is printed and ends the frame. If it happens before the invalidate call, no further
            // redraw is requested from this frame.
            e.printStackTrace();
        }
    }
}
