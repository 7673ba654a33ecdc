/*
 * Draws a bitmap scaled to fill one dimension of the view and slides it back and forth along the
 * axis, moving rate pixels per frame and redrawing itself continuously. onMeasure rescales the
 * source, computes maxOffset and resets offsets, directions and rate from savedRate; onDraw
 * reverses at each end, draws and schedules the next frame. The source setters store a bitmap and
 * request layout so onMeasure rescales it. Styled attributes at indices 0, 1 and 2 give the axis,
 * rate and image.
 */
package com.cydelor.minitools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.listeners.ThemeAttributeIds;

public class SlideImageView extends View {

    public int viewWidth;
    public int viewHeight;

    public float offsetX;
    public float offsetY;

    public float rate;
    public float savedRate;

    public Orientation axis;

    public Bitmap sourceBitmap;
    private Bitmap originalBitmap;
    private Bitmap scaledBitmap;

    public int maxOffset;
    public int directionX = 1;
    public int directionY = 1;

    /**
     * Defaults are rate 0.5 and axis 0, horizontal; an image resource is set only when attribute 2
     * is non-zero.
     */
    public SlideImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttributeIds.colorAttributeIds);

        try {
            final int resource = typedArray.getResourceId(2, 0);
            if (resource != 0) {
                setSource(resource);
            }
            setRate(typedArray.getFloat(1, 0.5f));
            setAxis(typedArray.getInteger(0, 0));
        } finally {
            typedArray.recycle();
        }
        setWillNotDraw(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setWillNotDraw(true);
        offsetX = 0;
        offsetY = 0;
        directionX = 1;
        directionY = 1;
        rate = savedRate;
        // Only a bitmap set since the last measure becomes the new original, so repeated measures
        // scale from the unscaled source instead of from their own earlier copy.
        if (sourceBitmap != scaledBitmap) {
            originalBitmap = sourceBitmap;
        }
        if (viewWidth > 0 && viewHeight > 0 && originalBitmap != null) {
            if (axis == Orientation.HORIZONTAL) {
                // Integer arithmetic keeps the aspect ratio: a 400x200 bitmap in a 100 px high
                // view becomes 200x100.
                sourceBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() * viewHeight / originalBitmap.getHeight(), viewHeight, false);
                // maxOffset is the negative overflow along the axis, e.g. a 500 px wide bitmap in
                // a 300 px view gives -200. When the bitmap is not longer than the view, the
                // offset stays near 0.
                maxOffset = (sourceBitmap.getWidth() - viewWidth) * -1;
            } else {
                sourceBitmap = Bitmap.createScaledBitmap(originalBitmap, viewWidth, originalBitmap.getHeight() * viewWidth / originalBitmap.getWidth(), false);
                maxOffset = (sourceBitmap.getHeight() - viewHeight) * -1;
            }
        } else if (viewWidth > 0 && viewHeight > 0) {
            // With no source a blank view-sized bitmap is drawn, and maxOffset keeps its previous
            // value.
            sourceBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        }
        scaledBitmap = sourceBitmap;
        postInvalidate();
        setWillNotDraw(false);
        setMeasuredDimension(viewWidth, viewHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setAxis(int axisType){
        // Any value other than 0 gives vertical.
        axis = axisType == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (axis == Orientation.HORIZONTAL) {
            if (directionX == 1) {
                // directionX 1 means heading toward maxOffset and 2 means returning to 0. A
                // rounded offset at or past the end it is checked against reverses the motion.
                if (Math.round(offsetX) <= maxOffset) {
                    rate = -rate;
                    directionX = 2;
                }
            } else if (Math.round(offsetX) >= 0) {
                rate = -rate;
                directionX = 1;
            }
            // rate starts negative, so the offset first decreases: with rate 0.5, savedRate is
            // -0.5, and the offset falls toward maxOffset, then turns positive back toward 0.
            offsetX += rate;
            offsetY = 0;
        } else {
            if (directionY == 1) {
                if (Math.round(offsetY) <= maxOffset) {
                    rate = -rate;
                    directionY = 2;
                }
            } else if (Math.round(offsetY) >= 0) {
                rate = -rate;
                directionY = 1;
            }
            offsetX = 0;
            offsetY += rate;
        }
        canvas.drawBitmap(sourceBitmap, offsetX, offsetY, null);
        // Each draw schedules another, so the slide keeps animating as long as the view is drawn.
        postInvalidate();
    }

    public void setAxis(Orientation axis) {
        this.axis = axis;
        // The current rate, taken with its sign on the leg toward maxOffset, becomes the one
        // onMeasure restores.
        savedRate = (directionX == 2 || directionY == 2) ? -rate : rate;
    }

    public void setRate(float rate) {
        // Stored negated so the first leg moves toward the negative maxOffset: setRate(2) gives
        // -2.
        savedRate = rate * -1;
        this.rate = savedRate;
    }

    public void setSource(int resourceId) {
        // The resource must be a BitmapDrawable or the cast fails; requestLayout makes onMeasure
        // rescale it to the view.
        sourceBitmap = ((BitmapDrawable) getResources().getDrawable(resourceId)).getBitmap();
        requestLayout();
    }

    public void setSource(Bitmap source) {
        sourceBitmap = source;
        requestLayout();
    }

    public void setSource(Drawable source) {
        sourceBitmap = ((BitmapDrawable) source).getBitmap();
        requestLayout();
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL;
    }
}
