package com.cydelor.minitools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Compass dial of the compass screen. CompassSensorListener writes the heading (degrees clockwise
 * from magnetic north) and the field strength (µT) into getSensorValue(); the rose turns so that
 * its N sits at the heading under the fixed index mark at the top, and the middle shows the
 * heading with its direction and the field strength. The view eases towards the latest heading
 * and redraws itself while it is shown, as the readings arrive without an invalidate.
 */
public class CompassView extends View {

    /**
     * Latest readings, written from the sensor listener.
     */
    public static class SensorValue {
        public float azimuth;
        public float magneticStrength;
    }

    public static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    public static final String[] CARDINALS = {"N", "E", "S", "W"};

    public final SensorValue sensorValue = new SensorValue();
    /**
     * Heading the rose is drawn at; it moves a fifth of the way to the reading on each frame.
     */
    public float shownAzimuth;

    public final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint headingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strengthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path indexMark = new Path();

    public CompassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int primary = resolveColor(R.attr.text_color_primary, Color.DKGRAY);
        int secondary = resolveColor(R.attr.text_color_secondary, Color.GRAY);
        float density = getResources().getDisplayMetrics().density;

        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(3 * density);
        dialPaint.setColor(secondary);
        tickPaint.setStrokeWidth(1.5f * density);
        tickPaint.setColor(secondary);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(22 * density);
        labelPaint.setColor(primary);
        northPaint.set(labelPaint);
        northPaint.setColor(Color.RED);
        headingPaint.setTextAlign(Paint.Align.CENTER);
        headingPaint.setTextSize(34 * density);
        headingPaint.setColor(primary);
        strengthPaint.setTextAlign(Paint.Align.CENTER);
        strengthPaint.setTextSize(16 * density);
        strengthPaint.setColor(secondary);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    /**
     * Eight-point direction of a heading: 0 ± 22.5° is N, 45° NE, and so on.
     */
    public static String direction(float azimuth) {
        return DIRECTIONS[Math.round(((azimuth % 360) + 360) % 360 / 45f) % 8];
    }

    /**
     * A theme colour attribute that names a colour resource or holds a colour value; the fallback
     * when the theme lacks it.
     */
    public final int resolveColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        return value.resourceId != 0 ? getResources().getColor(value.resourceId) : value.data;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }

        // Shortest way round, so 350° to 10° turns 20° and not 340°.
        float diff = ((sensorValue.azimuth - shownAzimuth) % 360 + 540) % 360 - 180;
        shownAzimuth = ((shownAzimuth + diff / 5) % 360 + 360) % 360;

        canvas.drawCircle(cx, cy, radius, dialPaint);

        // The rose turns against the heading, so its N comes under the index mark.
        canvas.save();
        canvas.rotate(-shownAzimuth, cx, cy);
        for (int degree = 0; degree < 360; degree += 5) {
            float length = degree % 30 == 0 ? radius * 0.12f : degree % 10 == 0 ? radius * 0.08f : radius * 0.04f;
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, tickPaint);
            if (degree % 90 == 0) {
                String label = CARDINALS[degree / 90];
                canvas.drawText(label, cx, cy - radius * 0.72f, degree == 0 ? northPaint : labelPaint);
            }
            canvas.rotate(5, cx, cy);
        }
        canvas.restore();

        // Fixed index mark above the dial.
        indexMark.reset();
        indexMark.moveTo(cx, cy - radius * 1.02f);
        indexMark.lineTo(cx - radius * 0.06f, cy - radius * 1.1f);
        indexMark.lineTo(cx + radius * 0.06f, cy - radius * 1.1f);
        indexMark.close();
        canvas.drawPath(indexMark, northPaint);

        int heading = Math.round(sensorValue.azimuth) % 360;
        canvas.drawText(heading + "° " + direction(sensorValue.azimuth), cx, cy + headingPaint.getTextSize() / 3, headingPaint);
        canvas.drawText(String.format(Locale.getDefault(), "%.0f µT", sensorValue.magneticStrength), cx,
                cy + headingPaint.getTextSize() / 3 + strengthPaint.getTextSize() * 1.6f, strengthPaint);

        // About 25 frames a second while the view is shown.
        postInvalidateDelayed(40);
    }
}
