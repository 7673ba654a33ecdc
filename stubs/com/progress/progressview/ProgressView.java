// Stand-in for com.progress.progressview.ProgressView: a bar filled to its progress (0..1) with a gradient of its colours (x), from the left or the right (u).
package com.progress.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    /** The side the bar fills from. */
    public enum b_2 {
        FROM_LEFT,
        FROM_RIGHT
    }

    public int[] x;
    public b_2 u = b_2.FROM_LEFT;
    public float progress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.GREEN);
    }

    /** Reverses the colours in place. */
    public static void b(int[] colors) {
        for (int i = 0, j = colors.length - 1; i < j; i++, j--) {
            int t = colors[i];
            colors[i] = colors[j];
            colors[j] = t;
        }
    }

    /** Rebuilds the gradient from the colours and redraws. */
    public void c() {
        if (x != null && getWidth() > 0) {
            progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, x, null, Shader.TileMode.CLAMP));
        }
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        c();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float filled = w * Math.max(0f, Math.min(1f, progress));
        if (filled > 0) {
            if (u == b_2.FROM_RIGHT) {
                rect.set(w - filled, 0, w, h);
            } else {
                rect.set(0, 0, filled, h);
            }
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
