// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable: three bars (the drawer icon) that turn into a back arrow as progress goes from 0 to 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final int size;
    public final float barLength;
    public final float barGap;
    public final float arrowHeadLength;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xFFFFFFFF));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(2 * density);
        size = Math.round(24 * density);
        barLength = 18 * density;
        barGap = 3 * density;
        arrowHeadLength = 8 * density;
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float strokeWidth = paint.getStrokeWidth();
        float arrowHeadBarLength = (float) Math.sqrt(arrowHeadLength * arrowHeadLength * 2);
        float arrowWidth = lerp(barLength, arrowHeadBarLength, progress);
        float arrowShaftLength = lerp(barLength, barLength - strokeWidth, progress);
        float rotation = lerp(0, (float) Math.toRadians(45), progress);
        float arrowHeadX = (float) Math.cos(rotation) * arrowWidth;
        float arrowHeadY = (float) Math.sin(rotation) * arrowWidth;
        float topBottomGap = lerp(barGap + strokeWidth, 0, progress);
        path.rewind();
        path.moveTo(-arrowShaftLength / 2, 0);
        path.rLineTo(arrowShaftLength, 0);
        path.moveTo(-arrowShaftLength / 2, topBottomGap);
        path.rLineTo(arrowHeadX, arrowHeadY);
        path.moveTo(-arrowShaftLength / 2, -topBottomGap);
        path.rLineTo(arrowHeadX, -arrowHeadY);
        // No rotation is applied here, unlike AndroidX, which by default spins the bars as
        // progress grows and mirrors the arrow in right-to-left layouts; in this stub the tip
        // always sits at the left end of the shaft.
        canvas.save();
        // the arrow points to the start side
        canvas.translate(bounds.centerX(), bounds.centerY());
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
