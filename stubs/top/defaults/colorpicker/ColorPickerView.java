// Stand-in for top.defaults.colorpicker.ColorPickerView: a hue/saturation colour wheel; touching it picks the colour under the finger and tells the subscribers.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public final List<ColorObserver> observers = new ArrayList<>();
    public final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.WHITE;
    public float markerX = -1, markerY = -1;

    /**
     * The attributes go only to View, so the library's own picker attributes, such as
     * enableBrightness and enableAlpha, are not read here.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.BLACK);
    }

    /** The observer is told the current colour now and every picked colour afterwards. */
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColorChanged(color, false, true);
    }

    public float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    public float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    public float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(centerX(), centerY(), hues, null);
        Shader white = new RadialGradient(centerX(), centerY(), r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        canvas.drawCircle(centerX(), centerY(), r, wheelPaint);
        if (markerX >= 0) {
            canvas.drawCircle(markerX, markerY, 8 * getResources().getDisplayMetrics().density, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float r = radius();
        if (r <= 0) {
            return false;
        }
        float dx = event.getX() - centerX();
        float dy = event.getY() - centerY();
        float distance = (float) Math.hypot(dx, dy);
        if (distance > r) {
            dx *= r / distance;
            dy *= r / distance;
            distance = r;
        }
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        // The value is always 1 here, so the picker never gives darker colours. The library's
        // picker adds a brightness slider by default and can also show an alpha slider.
        color = Color.HSVToColor(new float[]{hue, distance / r, 1f});
        markerX = centerX() + dx;
        markerY = centerY() + dy;
        invalidate();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColorChanged(color, true, true);
        }
        return true;
    }
}
