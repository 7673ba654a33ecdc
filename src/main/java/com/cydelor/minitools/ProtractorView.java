package com.cydelor.minitools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * View that draws a protractor with two movable arms and a millimetre ruler.
 */
public class ProtractorView extends View {

    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint grayDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fineTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint arcFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint innerFineTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path innerFineTickPath = null;
    public Paint innerMidTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path innerMidTickPath = null;
    public Paint innerCoarseTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path innerCoarseTickPath = null;
    public Path grayTickPath = null;
    public Path fineTickPath = null;
    public Paint midTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path midTickPath = null;
    public Paint coarseTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path coarseTickPath = null;
    public Paint angleLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rulerLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int centerX;
    public int centerY;
    public int screenWidth;
    public int screenHeight;
    public Point center;
    public float rulerHeight;
    public float textSize;
    public float margin;
    public float pixelsPerMm;
    public float rulerOffset;
    public float tickScale;
    public int armLength = 720;
    public float angleDegrees = 0;
    public float firstArmAngle = 90;
    public float secondArmAngle = 90;
    public int grabbedArm = 0;
    public int touchTopY = 0;
    public int halfWidth = 0;
    public int bitmapWidth;
    public float maxRulerOffset;
    public int secondaryColor;
    public Paint armPaint;
    public PointF pivot;
    public PointF zeroPoint;
    public PointF armPointA;
    public PointF armPointB;
    public Bitmap rulerBitmap;
    public Paint centerDotPaint;
    public Paint rulerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bottomBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint sTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean dragging = false;
    public boolean pendingRedraw = false;
    public float touchDownX;
    public float distanceMm;
    public int primaryColor;

    // Alpha value applied to fills (0–255).
    public int shadeAlpha;
    public MoveAngleCallback moveAngleCallback;
    public RulerDistanceCallback rulerDistanceCallback;
    public Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    /**
     * Geometry comes from the default display's metrics on every frame, not from
     * getWidth()/getHeight(). It only matches touch handling when
     * this view fills the display. super.draw runs last, so any background set on this view is
     * painted over everything drawn here.
     */
    @Override
    public void draw(Canvas canvas) {
        // --- Screen dimensions ---
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        // ----------------------------------------------
        // All Points
        // ----------------------------------------------
        int quarterX = centerX / 2;
        int quarterY = centerY / 2;

        // ----------------------------------------------
        // Scalable Units
        // ----------------------------------------------
        rulerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, displayMetrics);
        // At density 2.75 these give a 176 px ruler height, an 88 px margin and a 33 px text size.
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        // One millimetre in pixels, from the horizontal dpi divided by 25.4; at xdpi 400 this is
        // about 15.75. drawRuler's loop needs it above 0.
        pixelsPerMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, displayMetrics);

        // This works out to screenHeight - rulerHeight for an even height. An odd height gives one
        // pixel less because both halves truncate. Example: 2340 tall with rulerHeight 176 gives
        // 2164.
        center = new Point(centerX, ((centerY + (screenHeight / 2) - ((int) rulerHeight))));

        // ----------------------------------------------
        // Theme colors
        // ----------------------------------------------
        secondaryColor = resolveThemeColor(getContext(), R.attr.text_color_secondary);
        primaryColor = resolveThemeColor(getContext(), R.attr.text_color_primary);
        shadeAlpha = 32; // 32/255 → ~0.125 effective alpha

        // ----------------------------------------------
        // Fine ticks — every 1° (center 180° span)
        // Cached path avoids recalculating the lines every frame.
        // A change to fineTickPaint color/width still takes effect immediately.
        // ----------------------------------------------
        Point fineCenter = center;
        fineTickPaint.setStyle(Paint.Style.STROKE);
        fineTickPaint.setColor(secondaryColor);
        fineTickPaint.setStrokeWidth(2F);
        fineTickPaint.setStrokeCap(Paint.Cap.ROUND);
        // The path is built on the first draw only, from that frame's screenWidth, margin and
        // center. Nothing in this class sets it back to null, so later size changes leave the
        // ticks where they were.
        if (fineTickPath == null) {
            fineTickPath = new Path();
            // Negative angles run upward because screen y grows downward. Stepping from 0 toward
            // -π traces the upper half starting at the right end, and the strict test stops before
            // -π itself.
            for (float angle = 0; angle > -(float) Math.PI; angle -= (float) Math.toRadians(1)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // Ticks hang inward from the outer radius. With width 1080 and margin 88, outer is
                // 452 and inner is 408.
                float outer = screenWidth / 2f - margin;
                float inner = outer - (float) (this.margin * 0.5);
                fineTickPath.moveTo(fineCenter.x + outer * cos, fineCenter.y + outer * sin);
                fineTickPath.lineTo(fineCenter.x + inner * cos, fineCenter.y + inner * sin);
            }
        }
        canvas.drawPath(fineTickPath, fineTickPaint);
        // ----------------------------------------------
        // Mid ticks — every 5° (center 180° span)
        // Cached path avoids recalculating the lines every frame.
        // A change to midTickPaint color/width still takes effect immediately.
        // ----------------------------------------------
        Point midCenter = center;
        midTickPaint.setStyle(Paint.Style.STROKE);
        midTickPaint.setColor(secondaryColor);
        midTickPaint.setStrokeWidth(2F);
        midTickPaint.setStrokeCap(Paint.Cap.ROUND);
        if (midTickPath == null) {
            midTickPath = new Path();
            for (float angle = 0; angle > -(float) Math.PI; angle -= Math.toRadians(5)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float outer = screenWidth / 2f - margin;
                // Mid ticks are 0.75 margin long (66 px at margin 88) and are drawn over the fine
                // ticks at the same angles.
                float inner = outer - (float) (this.margin * 0.75);
                midTickPath.moveTo(midCenter.x + outer * cos, midCenter.y + outer * sin);
                midTickPath.lineTo(midCenter.x + inner * cos, midCenter.y + inner * sin);
            }
        }
        canvas.drawPath(midTickPath, midTickPaint);
        // ----------------------------------------------
        // Coarse ticks — every 10° (center 180° span)
        // ----------------------------------------------
        Point coarseCenter = center;
        coarseTickPaint.setStyle(Paint.Style.STROKE);
        coarseTickPaint.setColor(secondaryColor);
        coarseTickPaint.setStrokeWidth(2F);
        // Cached after the first draw like the others. These ticks run a full margin inward and
        // keep the default butt cap.
        if (coarseTickPath == null) {
            coarseTickPath = new Path();
            for (float angle = 0; angle > -(float) Math.PI; angle -= Math.toRadians(10)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // Unlike the other scales, screenWidth / 2 is integer division here, so for an odd
                // width this radius is 0.5 px smaller.
                float outer = screenWidth / 2 - margin;
                float inner = outer - margin;
                coarseTickPath.moveTo(coarseCenter.x + outer * cos, coarseCenter.y + outer * sin);
                coarseTickPath.lineTo(coarseCenter.x + inner * cos, coarseCenter.y + inner * sin);
            }
        }
        canvas.drawPath(coarseTickPath, coarseTickPaint);
        // ----------------------------------------------
        // Small dashed gray arc around the center + ticks
        // ----------------------------------------------
        Point grayTickCenter = center;
        grayDashPaint.setStrokeWidth(1f);
        int grayColor = resolveThemeColor(getContext(), R.attr.gray_color);
        grayDashPaint.setColor(grayColor);
        grayDashPaint.setStyle(Paint.Style.STROKE);

        // Applied both to the small arc and to its ticks below, so both are dashed with 2 px on
        // and 2 px off.
        grayDashPaint.setPathEffect(new DashPathEffect(new float[]{2f, 2f}, 0f));
        // Width 1080 gives a 90 px arc; its ticks reach in to 90 - 67 = 23 px.
        final int grayDashRadius = screenWidth / 12;
        RectF grayOval = new RectF();
        grayOval.left = grayTickCenter.x - grayDashRadius;
        grayOval.top = grayTickCenter.y - grayDashRadius;
        grayOval.right = grayTickCenter.x + grayDashRadius;
        grayOval.bottom = grayTickCenter.y + grayDashRadius;
        // Start 180 with sweep 180 runs clockwise through 270, the top, so only the upper half is
        // drawn.
        canvas.drawArc(grayOval, 180, 180, false, grayDashPaint);

        if (grayTickPath == null) {
            grayTickPath = new Path();
            final int innerRadius = grayDashRadius - screenWidth / 16;
            for (float angle = 0; angle > -(float) Math.PI; angle -= (float) Math.toRadians(10)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                grayTickPath.moveTo(grayTickCenter.x + grayDashRadius * cos, grayTickCenter.y + grayDashRadius * sin);
                grayTickPath.lineTo(grayTickCenter.x + innerRadius * cos, grayTickCenter.y + innerRadius * sin);
            }
        }
        canvas.drawPath(grayTickPath, grayDashPaint);
        // ----------------------------------------------
        // Outer dashed arc segments (left + right quadrants)
        // ----------------------------------------------
        dashPaint.setStrokeWidth(2f);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 0f));
        dashPaint.setColor(Color.GRAY);
        dashPaint.setStyle(Paint.Style.STROKE);

        RectF arcOval = new RectF(); // shared bounds for left & right quadrant arcs
        // Here margin * 3 is truncated after multiplying, unlike innerArcOval below.
        arcOval.left = (center.x - screenWidth / 2) + (int) (margin * 3);
        arcOval.top = (center.y - screenWidth / 2) + (int) (margin * 3);
        arcOval.right = (center.x + screenWidth / 2) - (int) (margin * 3);
        arcOval.bottom = (center.y + screenWidth / 2) - (int) (margin * 3);

        // The two dashed arcs cover 180–265 and 275–360, leaving a 10° gap centred on the top.
        canvas.drawArc(arcOval, 180, 85, false, dashPaint);
        canvas.drawArc(arcOval, 275, 85, false, dashPaint);

        // ----------------------------------------------
        // Outer solid arc band
        // ----------------------------------------------
        arcPaint.setStrokeWidth(3f);
        arcPaint.setColor(secondaryColor);
        arcPaint.setStyle(Paint.Style.STROKE);

        RectF arcBandOval = new RectF(); // margin-inset bounds for the solid band
        arcBandOval.left = (center.x - screenWidth / 2) + (int) (margin);
        arcBandOval.top = (center.y - screenWidth / 2) + (int) (margin);
        arcBandOval.right = (center.x + screenWidth / 2) - (int) (margin);
        arcBandOval.bottom = (center.y + screenWidth / 2) - (int) (margin);

        canvas.drawArc(arcBandOval, 180, 180, false, arcPaint);

        // Left end-cap vertical
        canvas.drawLine(margin, screenHeight - rulerHeight, margin, screenHeight + rulerHeight, arcPaint);
        // Right end-cap vertical
        canvas.drawLine(screenWidth - margin, screenHeight - rulerHeight, screenWidth - margin, screenHeight + rulerHeight, arcPaint);
        // Baseline horizontal
        canvas.drawLine(margin, screenHeight, screenWidth - margin, screenHeight, arcPaint);

        // ----------------------------------------------
        // Inner fine ticks — every 1° (center 180° span)
        // Cached path avoids recalculating the lines every frame.
        // A change to innerFineTickPaint color/width still takes effect immediately.
        // ----------------------------------------------
        Point innerFineCenter = center;
        innerFineTickPaint.setStyle(Paint.Style.STROKE);
        innerFineTickPaint.setColor(secondaryColor);
        innerFineTickPaint.setStrokeWidth(2F);
        innerFineTickPaint.setStrokeCap(Paint.Cap.ROUND);
        if (innerFineTickPath == null) {
            innerFineTickPath = new Path();
            for (float angle = 0; angle > -(float) Math.PI; angle -= (float) Math.toRadians(1)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // In these inner scales outer is the smaller radius, five margins in from the
                // edge, and each tick grows outward from it.
                float outer = screenWidth / 2f - margin * 5;
                float inner = outer + (float) (this.margin * 0.5);
                innerFineTickPath.moveTo(innerFineCenter.x + outer * cos, innerFineCenter.y + outer * sin);
                innerFineTickPath.lineTo(innerFineCenter.x + inner * cos, innerFineCenter.y + inner * sin);
            }
        }
        canvas.drawPath(innerFineTickPath, innerFineTickPaint);

        // ----------------------------------------------
        // Inner mid ticks — every 5° (center 180° span)
        // Cached path avoids recalculating the lines every frame.
        // A change to innerMidTickPaint color/width still takes effect immediately.
        // ----------------------------------------------
        Point innerMidCenter = center;
        innerMidTickPaint.setStyle(Paint.Style.STROKE);
        innerMidTickPaint.setColor(secondaryColor);
        innerMidTickPaint.setStrokeWidth(2F);
        innerMidTickPaint.setStrokeCap(Paint.Cap.ROUND);
        if (innerMidTickPath == null) {
            innerMidTickPath = new Path();
            for (float angle = 0; angle > -(float) Math.PI; angle -= (float) Math.toRadians(5)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float outer = screenWidth / 2f - margin * 5;
                float inner = outer + (float) (this.margin * 0.75);
                innerMidTickPath.moveTo(innerMidCenter.x + outer * cos, innerMidCenter.y + outer * sin);
                innerMidTickPath.lineTo(innerMidCenter.x + inner * cos, innerMidCenter.y + inner * sin);
            }
        }
        canvas.drawPath(innerMidTickPath, innerMidTickPaint);


        // ----------------------------------------------
        // Inner coarse ticks — every 10° (center 180° span)
        // Cached path avoids recalculating the lines every frame.
        // A change to innerCoarseTickPaint color/width still takes effect immediately.
        // ----------------------------------------------
        Point innerCoarseCenter = center;
        innerCoarseTickPaint.setStyle(Paint.Style.STROKE);
        innerCoarseTickPaint.setColor(secondaryColor);
        innerCoarseTickPaint.setStrokeWidth(2F);
        innerCoarseTickPaint.setStrokeCap(Paint.Cap.ROUND);
        if (innerCoarseTickPath == null) {
            innerCoarseTickPath = new Path();
            for (float angle = 0; angle > -(float) Math.PI; angle -= (float) Math.toRadians(10)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float outer = screenWidth / 2f - margin * 5;
                float inner = outer + margin;
                innerCoarseTickPath.moveTo(innerCoarseCenter.x + outer * cos, innerCoarseCenter.y + outer * sin);
                innerCoarseTickPath.lineTo(innerCoarseCenter.x + inner * cos, innerCoarseCenter.y + inner * sin);
            }
        }
        canvas.drawPath(innerCoarseTickPath, innerCoarseTickPaint);
        // ----------------------------------------------
        // Inner solid arc (closed to the center)
        // ----------------------------------------------
        arcFillPaint.setStrokeWidth(3f);

        arcFillPaint.setColor(secondaryColor);
        arcFillPaint.setStyle(Paint.Style.STROKE);

        RectF innerArcOval = new RectF(); // inset bounds for the solid inner arc
        // The cast binds before the multiply, so margin is truncated first and then multiplied by
        // 5. With margin 84.5 this gives 420 where (int) (margin * 5) would give 422, while the
        // inner ticks use the untruncated value.
        innerArcOval.left = (center.x - screenWidth / 2) + (int) margin * 5;
        innerArcOval.top = (center.y - screenWidth / 2) + (int) margin * 5;
        innerArcOval.right = (center.x + screenWidth / 2) - (int) margin * 5;
        innerArcOval.bottom = (center.y + screenWidth / 2) - (int) margin * 5;

        // useCenter true adds both radii to the centre, so the stroked outline is a closed
        // half-disc with its baseline through center.
        canvas.drawArc(innerArcOval, 180, 180, true, arcFillPaint);
        // ----------------------------------------------
        // Degree labels along the arcs
        // ----------------------------------------------
        float labelRadius = screenWidth / 2 - margin * 2;

        // Canvas angle 180 is the left end, 270 the top and 360 the right end. This row counts 0
        // at the left up to 180 at the right; 270 is left to the large "90" below. Empty strings
        // draw nothing visible.
        drawOuterArcLabel(canvas, 170, "", labelRadius);
        drawOuterArcLabel(canvas, 180, "0", labelRadius);
        drawOuterArcLabel(canvas, 190, "10", labelRadius);
        drawOuterArcLabel(canvas, 200, "20", labelRadius);
        drawOuterArcLabel(canvas, 210, "30", labelRadius);
        drawOuterArcLabel(canvas, 220, "40", labelRadius);
        drawOuterArcLabel(canvas, 230, "50", labelRadius);
        drawOuterArcLabel(canvas, 240, "60", labelRadius);
        drawOuterArcLabel(canvas, 250, "70", labelRadius);
        drawOuterArcLabel(canvas, 260, "80", labelRadius);

        drawOuterArcLabel(canvas, 280, "100", labelRadius);
        drawOuterArcLabel(canvas, 290, "110", labelRadius);
        drawOuterArcLabel(canvas, 300, "120", labelRadius);
        drawOuterArcLabel(canvas, 310, "130", labelRadius);
        drawOuterArcLabel(canvas, 320, "140", labelRadius);
        drawOuterArcLabel(canvas, 330, "150", labelRadius);
        drawOuterArcLabel(canvas, 340, "160", labelRadius);
        drawOuterArcLabel(canvas, 350, "170", labelRadius);
        drawOuterArcLabel(canvas, 360, "180", labelRadius);
        drawOuterArcLabel(canvas, 0, "", labelRadius);


        // Second row of labels at a smaller inner radius
        float labelRadiusInner = screenWidth / 2 - margin * 3;
        // One margin closer in than the outer row, and counting the other way: 180 at the left
        // down to 0 at the right.
        drawInnerArcLabel(canvas, 170, "", labelRadiusInner);
        drawInnerArcLabel(canvas, 180, "180", labelRadiusInner);
        drawInnerArcLabel(canvas, 190, "170", labelRadiusInner);
        drawInnerArcLabel(canvas, 200, "160", labelRadiusInner);
        drawInnerArcLabel(canvas, 210, "150", labelRadiusInner);
        drawInnerArcLabel(canvas, 220, "140", labelRadiusInner);
        drawInnerArcLabel(canvas, 230, "130", labelRadiusInner);
        drawInnerArcLabel(canvas, 240, "120", labelRadiusInner);
        drawInnerArcLabel(canvas, 250, "110", labelRadiusInner);
        drawInnerArcLabel(canvas, 260, "100", labelRadiusInner);

        drawInnerArcLabel(canvas, 280, "80", labelRadiusInner);
        drawInnerArcLabel(canvas, 290, "70", labelRadiusInner);
        drawInnerArcLabel(canvas, 300, "60", labelRadiusInner);
        drawInnerArcLabel(canvas, 310, "50", labelRadiusInner);
        drawInnerArcLabel(canvas, 320, "40", labelRadiusInner);
        drawInnerArcLabel(canvas, 330, "30", labelRadiusInner);
        drawInnerArcLabel(canvas, 340, "20", labelRadiusInner);
        drawInnerArcLabel(canvas, 350, "10", labelRadiusInner);
        drawInnerArcLabel(canvas, 360, "0", labelRadiusInner);
        drawInnerArcLabel(canvas, 10, "", labelRadiusInner);

        // Large "90" label at the apex (top)
        float labelRadius90 = (float) (screenWidth / 2) - (float) (rulerHeight * 2.25);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(secondaryColor);
        textPaint.setTextSize(textSize * 3);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative, so this offset puts the whole "90" above its anchor, away from the
        // centre.
        float textHeight = fm.top + fm.leading;

        double angle = 270;

        // At 270° cos is 0 and sin is -1, so the anchor lies labelRadius90 straight above center;
        // with the figures above that is 540 - 2.25 × 176 = 144 px.
        float x = (float) Math.cos(Math.toRadians(angle)) * labelRadius90 + center.x;
        float y = (float) Math.sin(Math.toRadians(angle)) * labelRadius90 + center.y;

        canvas.save();
        canvas.translate(x, y);
        // 90 + 270 = 360, so the label ends up unrotated.
        canvas.rotate((float) (90 + angle));
        String text = "90";

        float textWidth = textPaint.measureText(text);
        canvas.drawText(text, -textWidth / 2, textHeight, textPaint);

        canvas.restore();

        // ----------------------------------------------
        // Dark shade over the outer arc
        // ----------------------------------------------
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(16);
        paint.setColor(Color.BLACK);
        paint.setAlpha(shadeAlpha);
        // With useCenter false, FILL_AND_STROKE fills the half-disc between the arc and its chord
        // and spreads a 16 px stroke, 8 px each side, around it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        RectF oval = new RectF(); // widened by 2px around the outer arc
        oval.left = (center.x - screenWidth / 2) + (int) (margin) - 2f;
        oval.top = (center.y - screenWidth / 2) + (int) (margin) - 2f;
        oval.right = (center.x + screenWidth / 2) - (int) (margin) + 2f;
        oval.bottom = (center.y + screenWidth / 2) - (int) (margin) + 2f;

        canvas.drawArc(oval, 180, 180, false, paint);

        // Semi-transparent band behind the ruler
        float rightEdge = screenWidth - margin;
        float bandTop = screenHeight;
        RectF halfRulerRect = new RectF();
        halfRulerRect.left = margin;
        halfRulerRect.top = bandTop - rulerHeight + this.textSize / 4;
        halfRulerRect.right = rightEdge;
        halfRulerRect.bottom = bandTop + rulerHeight;
        // Reuses the shade paint, so this band gets the same black at alpha 32 plus the 16 px
        // stroke on its outline.
        canvas.drawRect(halfRulerRect, paint);
        // ----------------------------------------------
        // Highlight of the angle between the arms
        // ----------------------------------------------


        Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStrokeWidth(2);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setColor(this.primaryColor);
        int middleOfScreen = (screenHeight / 2);
        RectF ruler1Rect = new RectF(); // empty bounds

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStrokeWidth(12);
        shadowPaint.setColor(this.primaryColor);
        // Alpha 100 of 255, about 39% opacity.
        shadowPaint.setAlpha(100);
        shadowPaint.setStyle(Paint.Style.STROKE);
        RectF oval1 = new RectF(); // widened by 1px, stroke-only, gives the semi-transparent ring
        oval1.left = (center.x - screenWidth / 2) + (int) (margin) - 1;
        oval1.top = (center.y - screenWidth / 2) + (int) (margin) - 1;
        oval1.right = (center.x + screenWidth / 2) - (int) (margin) + 1;
        oval1.bottom = (center.y + screenWidth / 2) - (int) (margin) + 1;

        // The highlight only shows while an arm is grabbed; each ACTION_DOWN resets grabbedArm to
        // 0 before testing the arms.
        if (grabbedArm == 1 || grabbedArm == 2) {
            drawAngleFill(canvas, ruler1Rect, oval1, drawPaint, shadowPaint);
        }

        // ----------------------------------------------
        // Load, tint and rotate the ruler bitmap only once.
        // ----------------------------------------------
        if (armPaint == null) {
            // armPaint being null marks the one-time setup. pivot, zeroPoint and the arm points
            // are first created in this block, and onTouchEvent and updateArm dereference them, so
            // touches need one completed draw first.
            armPaint = new Paint();
            armPaint.setStrokeWidth(4);
            armPaint.setColor(Color.RED);
            armPaint.setAntiAlias(true);
            // Now, position the rulers to the bottom of the screen, above the bottom stick
            float pivotX = screenWidth / 2f;
            // Equals center.y when screenHeight is even. With a 2340 px tall display and
            // rulerHeight 176, both are 2164.
            float pivotY = screenHeight * 1f - (int) this.rulerHeight;
            pivot = new PointF(pivotX, pivotY);
            // zeroPoint lies straight left of the pivot. Arm angles are measured from this
            // direction: 0 points left, 90 up and 180 right.
            zeroPoint = new PointF(0, screenHeight * 1f - (int) this.rulerHeight);
            armPointA = new PointF(pivot.x, pivot.y - armLength);
            armPointB = new PointF(pivot.x, pivot.y - armLength);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 2 decodes the resource at half its width and height.
            opts.inSampleSize = 2;
            rulerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.vertical_line_512px, opts);
            bitmapWidth = rulerBitmap.getWidth();
            int bitmapHeight = rulerBitmap.getHeight();

            // Stretched without filtering to one pixel wider than the decoded width and to the
            // pivot's height (screenHeight minus the truncated rulerHeight).
            Bitmap scaled = Bitmap.createScaledBitmap(rulerBitmap, bitmapWidth + 1, screenHeight - (int) this.rulerHeight, false);
            // Draw the scaled bitmap onto the canvas
            Rect src = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
            RectF dst = new RectF(0, 0, bitmapWidth + 1, screenHeight - (int) this.rulerHeight);
            // This draws the unrotated strip at the top-left of the first frame only, because
            // later frames skip this block.
            canvas.drawBitmap(scaled, src, dst, null);
            rulerBitmap = scaled;

            // Tint the ruler line with primaryColor (overrides the bitmap's baked-in color)
            Paint tintPaint = new Paint();
            // SRC_IN keeps each pixel's alpha and replaces its colour with primaryColor, so only
            // the bitmap's shape survives.
            tintPaint.setColorFilter(new PorterDuffColorFilter(this.primaryColor, PorterDuff.Mode.SRC_IN));
            Bitmap tinted = Bitmap.createBitmap(rulerBitmap.getWidth(), rulerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tintCanvas = new Canvas(tinted);
            tintCanvas.drawBitmap(rulerBitmap, 0, 0, tintPaint);
            rulerBitmap = tinted;
            // Rotate the bitmap once 90° counter-clockwise
            Matrix rotateMatrix = new Matrix();
            // createBitmap shifts the rotated result back to the origin, so only the angle matters
            // here. Width and height swap, and the line now lies horizontally.
            rotateMatrix.postRotate(-90, rulerBitmap.getWidth(), rulerBitmap.getHeight());
            Bitmap rotated = Bitmap.createBitmap(rulerBitmap, 0, 0, rulerBitmap.getWidth(), rulerBitmap.getHeight(), rotateMatrix, true);
            rulerBitmap.recycle();
            // rotated is a new bitmap because the matrix is not the identity, so recycling the
            // tinted one just above leaves it usable.
            rulerBitmap = rotated;
        }

        // Position the ruler bitmap (rotated firstArmAngle about the pivot) to align with the first arm.
        // The bitmap's right edge, vertically centered, sits on the pivot.
        Matrix matrix = new Matrix();
        // After the rotation w is the former height, the pivot's y (e.g. 2164 px). Each arm image
        // therefore reaches well past armLength (720).
        int w = rulerBitmap.getWidth();
        int h = rulerBitmap.getHeight();
        float offsetX = w;
        float offsetY = h / 2f;
        matrix.preTranslate(pivot.x - offsetX, pivot.y - offsetY);
        // The strip extends left of the pivot, so this clockwise postRotate matches angleBetween's
        // scale: 0 lies along zeroPoint, 90 points up and 180 points right.
        matrix.postRotate(firstArmAngle, pivot.x, pivot.y);
        canvas.drawBitmap(rulerBitmap, matrix, armPaint);


        // Position the ruler bitmap (rotated secondArmAngle about the pivot) to align with the second arm
        Matrix matrix1 = new Matrix();
        matrix1.preTranslate(pivot.x - offsetX, pivot.y - offsetY);
        matrix1.postRotate(secondArmAngle, pivot.x, pivot.y);
        canvas.drawBitmap(rulerBitmap, matrix1, armPaint);
        // ----------------------------------------------
        // Cross (red) and dot (yellow) at the protractor center
        // ----------------------------------------------
        Paint p = new Paint();
        p.setStrokeWidth(4);
        p.setColor(Color.RED);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        // centerY + middleOfScreen - rulerHeight equals center.y, so this 48 px cross is centred
        // on the pivot.
        canvas.drawLine((float) centerX, (float) centerY + middleOfScreen - (int) rulerHeight - 24, (float) centerX, (float) centerY + middleOfScreen - (int) rulerHeight + 24, p);
        canvas.drawLine((float) centerX - 24, (float) centerY + middleOfScreen - (int) rulerHeight, (float) centerX + 24, (float) centerY + middleOfScreen - (int) rulerHeight, p);

        centerDotPaint = new Paint();
        // Half the text size, e.g. 16.5 px at textSize 33. The default cap is BUTT, so drawPoint
        // renders a square of this size.
        centerDotPaint.setStrokeWidth(textSize / 2);
        centerDotPaint.setColor(Color.YELLOW);
        centerDotPaint.setAntiAlias(true);
        // This uses float arithmetic, so for an odd height the dot can sit half a pixel off
        // center.y.
        canvas.drawPoint(centerX, screenHeight / 2f + centerY - (int) rulerHeight, centerDotPaint);

        // ----------------------------------------------
        // Initialize Paint for drawing text and lines of the ruler
        // ----------------------------------------------
        Paint rulerTextPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        rulerTextPaint1.setTextSize(textSize);
        rulerTextPaint1.setColor(secondaryColor);

        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setStrokeWidth((float) (1));
        unitPaint.setColor(secondaryColor);

        drawRuler(canvas, rulerTextPaint1, unitPaint);
        super.draw(canvas);
    }

    // ================================================
    // drawRuler
    // Draws the mm ruler, the S/P markers and the measured distance,
    // and passes the distance to the activity.
    // ================================================
    public final void drawRuler(Canvas canvas, Paint rulerTextPaint1, Paint unitPaint) {
        float offsetX = margin; // Start position just after left margin
        // Ticks are pixelsPerMm apart, and the loop never ends unless that is positive. The final
        // offsetX plus one millimetre becomes maxRulerOffset, the drag limit. Width 1080, margin
        // 88 and 15.75 px/mm give ticks for 0 to 57 mm and a limit of 1017.25.
        for (int posMM = 0; screenWidth - margin - offsetX > 0; offsetX += pixelsPerMm, posMM++) {
            // Heights: half a margin by default, 0.75 at 5 mm and a full margin at each centimetre
            // (44, 66 and 88 px at margin 88).
            tickScale = .5F;
            // Every 10 mm, draw the centimeter number
            if (posMM % 10 == 0) {

                // Every multiple of 10 is even, so this always holds here and each centimetre gets
                // a number.
                if ((posMM & 1) == 0) {
                    tickScale = 1F;
                    String str = Integer.toString(posMM / 10);
                    Rect bounds = new Rect();
                    float width = rulerTextPaint1.measureText(str);
                    rulerTextPaint1.getTextBounds(str, 0, str.length(), bounds);
                    rulerTextPaint1.setTextAlign(Paint.Align.CENTER);
                    // With CENTER alignment and x = offsetX - width, each number is centred one
                    // text width left of its tick, so "0" sits left of the ruler's start.
                    canvas.drawText(str, offsetX - width, screenHeight - margin * 3 / 4, rulerTextPaint1);

                }
            } else if (posMM % 5 == 0) {
                tickScale = .75F;
            }
            // Draw the tick as a thin rectangle, its height scaled by tickScale
            RectF tickRectF = new RectF();
            tickRectF.left = offsetX - (float) 1;
            tickRectF.top = screenHeight - margin * tickScale;
            tickRectF.right = offsetX + (float) 1;
            tickRectF.bottom = screenHeight;
            canvas.drawRect(tickRectF, unitPaint);
        }
        // Save total scrollable width (plus extra padding)
        maxRulerOffset = offsetX + pixelsPerMm;
        // Text for the measured distance
        rulerTextPaint.setColor(primaryColor);
        rulerTextPaint.setTextSize(textSize + textSize / 4);
        // Paint for the draggable slider line

        rulerTextPaint.setColor(primaryColor);
        sliderPaint.setStrokeWidth(margin / 16);
        sliderPaint.setColor(primaryColor);


        // Paint for filled rectangle (semi-transparent, primary color)

        shadowPaint.setColor(primaryColor);
        shadowPaint.setAlpha(shadeAlpha);

        // Paint for the bottom strip
        bottomBandPaint.setColor(primaryColor);
        bottomBandPaint.setAlpha(shadeAlpha);

        sPaint.setStrokeWidth(margin / 20);

        // Text paints for S & P labels (center aligned)

        pTextPaint.setTextSize(margin / 3);
        pTextPaint.setTextAlign(Paint.Align.CENTER);

        sTextPaint.setTextSize(margin / 3);
        sTextPaint.setTextAlign(Paint.Align.CENTER);

        // dragging shows the P marker, otherwise the S marker is shown;
        // the hidden one is drawn transparent.
        if (dragging) {
            sPaint.setColor(Color.TRANSPARENT);
            sTextPaint.setColor(Color.TRANSPARENT);
            pendingRedraw = false;
        } else {
            sPaint.setColor(secondaryColor);
            sTextPaint.setColor(primaryColor);
            pendingRedraw = true;
        }
        pPaint.setStrokeWidth(margin / 20);
        // After these two blocks dragging keeps the value it came in with and pendingRedraw is its
        // opposite. Exactly one marker set is opaque: S when not dragging, P when dragging.
        if (pendingRedraw) {
            pPaint.setColor(Color.TRANSPARENT);
            pTextPaint.setColor(Color.TRANSPARENT);
            dragging = false;
        } else {
            pPaint.setColor(secondaryColor);
            pTextPaint.setColor(primaryColor);
            dragging = true;
        }
        shadePaint.setColor(primaryColor);
        shadePaint.setAlpha(64); // ~25% opacity
        shadePaint.setStrokeWidth(margin / 4);

        // In float arithmetic this returns the field's value up to rounding; it does not snap to
        // whole centimetres, so 47.3 stays 47.3.
        float distanceMm = ((this.distanceMm / 10)) * 10;
        // 25.4 mm per inch: 50 mm gives 1.969 inch.
        float distanceInch = (float) (distanceMm / 25.4);
        // The x coordinates of the arrow tips, half a ruler height either side of the centre:
        // 540 - 176 = 364 on the left, 716 on the right.
        float leftArrowX = (screenWidth / 2) - this.rulerHeight;
        float rightArrowX = (screenWidth / 2) + this.rulerHeight;
        // The y of the S line, 0.6 ruler heights above the bottom (2340 - 105.6 = 2234.4). The P
        // line is drawn one ruler height higher.
        float sLineY = screenHeight - 3 * this.rulerHeight / 5;

        // P line
        canvas.drawCircle(screenWidth / 2, sLineY - this.rulerHeight, margin / 6, pPaint);
        canvas.drawText("P", screenWidth / 2, sLineY - this.rulerHeight + margin / 8, pTextPaint);
        canvas.drawLine(screenWidth / 2 - margin / 2, sLineY - this.rulerHeight,
                leftArrowX, sLineY - this.rulerHeight, pPaint);
        // Arrowhead barbs run margin/4 along x and rulerHeight/12 along y from the tip, one up and
        // one down.
        canvas.drawLine(leftArrowX, sLineY - this.rulerHeight,
                leftArrowX + margin / 4, sLineY - this.rulerHeight - 1 * this.rulerHeight / (float) 12, pPaint);

        canvas.drawLine(leftArrowX, sLineY - this.rulerHeight,
                leftArrowX + margin / 4, sLineY - this.rulerHeight + 1 * this.rulerHeight / (float) 12, pPaint);

        // Right arrow
        canvas.drawLine(screenWidth / 2 + margin / 2, sLineY - this.rulerHeight,
                rightArrowX, sLineY - this.rulerHeight, pPaint);

        canvas.drawLine(rightArrowX, sLineY - this.rulerHeight,
                rightArrowX - margin / 4, sLineY - this.rulerHeight - 1 * this.rulerHeight / (float) 12, pPaint);

        canvas.drawLine(rightArrowX, sLineY - this.rulerHeight,
                rightArrowX - margin / 4, sLineY - this.rulerHeight + 1 * this.rulerHeight / (float) 12, pPaint);

        // Draw "S" line
        canvas.drawCircle(screenWidth / 2, sLineY, margin / 6, sPaint);
        canvas.drawText("S", screenWidth / 2, sLineY + margin / 8, sTextPaint);
        canvas.drawLine(screenWidth / 2 - margin / 2, sLineY,
                leftArrowX, sLineY, sPaint);
        canvas.drawLine(leftArrowX, sLineY,
                leftArrowX + margin / 4, sLineY - 1 * this.rulerHeight / (float) 12, sPaint);

        canvas.drawLine(leftArrowX, sLineY,
                leftArrowX + margin / 4, sLineY + 1 * this.rulerHeight / (float) 12, sPaint);

        // Right arrow
        canvas.drawLine(screenWidth / 2 + margin / 2, sLineY,
                rightArrowX, sLineY, sPaint);

        canvas.drawLine(rightArrowX, sLineY,
                rightArrowX - margin / 4, sLineY - 1 * this.rulerHeight / (float) 12, sPaint);

        canvas.drawLine(rightArrowX, sLineY,
                rightArrowX - margin / 4, sLineY + 1 * this.rulerHeight / (float) 12, sPaint);

        // Draw semi-transparent strip near bottom area
        RectF blackRectF = new RectF(); // bottom strip across the ruler area
        blackRectF.left = margin;
        blackRectF.top = screenHeight - this.rulerHeight / 2;
        blackRectF.right = screenWidth - margin;
        blackRectF.bottom = screenHeight;
        canvas.drawRect(blackRectF, bottomBandPaint);

        // Draw filled rectangle with shadowPaint
        RectF redRectF = new RectF(); // filled bar from left margin to rulerOffset (updated as ruler is dragged)
        redRectF.left = margin;
        redRectF.top = screenHeight - this.rulerHeight;
        // The bar ends at the slider, so its width follows the measured distance.
        redRectF.right = rulerOffset;
        redRectF.bottom = screenHeight - this.rulerHeight / 2;
        canvas.drawRect(redRectF, shadowPaint);

        // Draw vertical ruler line at rulerOffset (tracks drag position)
        canvas.drawLine(rulerOffset, (float) screenHeight,
                rulerOffset, (float) screenHeight - this.rulerHeight, sliderPaint);

        // Prepare display string: mm value + inch equivalent
        String display;
        // String.format uses the default locale, so the decimal separator may be a comma.
        display = String.format("%.1f", distanceMm) + " mm (" + String.format("%.3f", distanceInch) + " inch)";

        // Draw ruler measurement text at the bottom left
        canvas.drawText(display,
                margin + margin / 5,
                screenHeight - (margin + margin / 5),
                rulerTextPaint);

        // Pass the measured distance to the activity
        ProtractorActivity activity = (ProtractorActivity) rulerDistanceCallback;
        // rulerDistanceCallback must be set, and must be a ProtractorActivity, before the first
        // draw; otherwise the cast or this field access fails.
        activity.scaleMm = distanceMm;
        activity.scaleInch = distanceInch;
        activity.copyScaleMode = dragging;
        // The buttons are only ever made visible here; nothing in this class hides them again.
        if (dragging) {
            activity.copyButton.setVisibility(VISIBLE);
            activity.restartButton.setVisibility(VISIBLE);
        }
    }

    //===============================================================
    // onTouchEvent:
    // Handles user touch actions:
    //  - Grabs and rotates the protractor arms.
    //  - Moves the scale/ruler when dragging in the ruler area.
    //  - Supports translation along the X-axis.
    //  - Includes boundary handling so the ruler doesn't scroll out of valid range.
    //===============================================================
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer index bits, so secondary-pointer events fall through to
        // default. Every path returns true, so the rest of the gesture keeps arriving.
        switch (event.getAction()) {
            //---------------------------------------------------------------
            // ACTION_DOWN:
            // Runs when the user first touches the screen.
            // Used here to detect if an arm or the ruler is being grabbed.
            //---------------------------------------------------------------
            case MotionEvent.ACTION_DOWN:
                PointF touch = new PointF(event.getX(), event.getY());
                grabbedArm = 0; // reset: finger doesn't grab either arm unless it's close enough below
                // Arguments are (pivot, arm tip, touch), so the result is the touch's distance in
                // pixels from that arm's segment.
                double dA = distanceToSegment(pivot, armPointA, touch);
                double dB = distanceToSegment(pivot, armPointB, touch);

                // Grab an arm when the touch is within 100px of it; the second arm wins if it is closer
                if (dA < 100) grabbedArm = 1;
                // Runs after the arm 1 test, so arm 2 takes over only when strictly closer and
                // within 100 px. While both arms coincide, dA equals dB and arm 1 wins. The
                // threshold is in raw pixels, not dp.
                if (dA > dB && dB < 100) grabbedArm = 2;
                // Half a ruler height above the bottom, e.g. 2340 - 88 = 2252. Touches below it
                // belong to the ruler strip.
                touchTopY = (int) (screenHeight - (rulerHeight * 2 / 4));
                // Rounds up for odd widths: 1081 gives 541.
                halfWidth = screenWidth - screenWidth / 2;
                if (event.getY() > touchTopY) {
                    // A touch in the strip also folds both arms flat toward the touched side and
                    // resets the shown angle to 0.
                    float x = event.getX();
                    // Check if touch is within 2*margin of rulerOffset
                    if (Math.abs(x - rulerOffset) <= (this.margin * 2)) {
                        // The grab window is two margins either side of the slider (176 px at
                        // margin 88). ACTION_MOVE in the strip moves the slider whether or not
                        // this matched.
                        touchDownX = x;

                        // Start dragging
                        dragging = true;
                    }

                    if (event.getX() <= halfWidth) {
                        firstArmAngle = 0;
                        secondArmAngle = 0;
                    } else {
                        firstArmAngle = 180;
                        secondArmAngle = 180;
                    }
                    // Reset the angle between the arms
                    angleDegrees = 0;
                    ((ProtractorActivity) moveAngleCallback).showAngle(angleDegrees);
                } else {
                    // A touch above the strip clears the slider. maxRulerOffset stays zero only
                    // until the next drawRuler sets it again.
                    rulerOffset = 0;
                    touchDownX = 0;
                    maxRulerOffset = 0;
                }
                return true;

            //---------------------------------------------------------------
            // ACTION_MOVE:
            // Runs continuously while the finger moves after ACTION_DOWN.
            // Used here to drag the scale horizontally.
            //---------------------------------------------------------------
            case MotionEvent.ACTION_MOVE:
                // Moves the grabbed arm first; this returns at once when grabbedArm is 0.
                updateArm(new PointF(event.getX(), event.getY()));
                touchTopY = (int) (screenHeight - (rulerHeight * 2 / 4));
                halfWidth = screenWidth - screenWidth / 2;
                if (event.getY() > touchTopY) {
                    float x = event.getX();   // current pointer X position

                    // Adjust horizontal offset based on finger movement (rulerOffset += delta)
                    rulerOffset += (x - touchDownX);

                    // Clamp rulerOffset to avoid going out of valid range
                    if (rulerOffset < margin) {
                        // Keeps the slider between the ruler's start and the limit set by the last
                        // drawRuler.
                        rulerOffset = margin;          // minimum X offset boundary
                    } else if (rulerOffset > maxRulerOffset) {
                        rulerOffset = maxRulerOffset;  // maximum X offset boundary
                    }
                    // Example: a slider at 875.5 with margin 88 and 15.75 px/mm gives 50 mm.
                    distanceMm = (rulerOffset - margin) / pixelsPerMm;
                    // The anchor moves with the finger, so each MOVE adds only the step since the
                    // previous event. After a reset touchDownX is 0, so the first step equals x.
                    touchDownX = x;
                    dragging = true;

                    if (event.getX() <= halfWidth) {
                        firstArmAngle = 0;
                        secondArmAngle = 0;
                    } else {
                        firstArmAngle = 180;
                        secondArmAngle = 180;
                    }
                    // Reset the angle between the arms
                    angleDegrees = 0;
                    ((ProtractorActivity) moveAngleCallback).showAngle(angleDegrees);
                } else {
                    rulerOffset = 0;
                    touchDownX = 0;
                    maxRulerOffset = 0;
                }
                return true;

            case MotionEvent.ACTION_UP:
                updateArm(new PointF(event.getX(), event.getY()));
                touchTopY = (int) (screenHeight - (rulerHeight * 2 / 4));
                halfWidth = screenWidth - screenWidth / 2;
                if (event.getY() > touchTopY) {
                    float x = event.getX();   // current pointer X position
                    dragging = false;
                    touchDownX = x;

                    if (event.getX() <= halfWidth) {
                        firstArmAngle = 0;
                        secondArmAngle = 0;
                    } else {
                        firstArmAngle = 180;
                        secondArmAngle = 180;
                    }
                    // Reset the angle between the arms
                    angleDegrees = 0;
                    ((ProtractorActivity) moveAngleCallback).showAngle(angleDegrees);
                    // dragging ends true when this branch returns, so the P marker and the copy
                    // and restart buttons stay after the finger lifts.
                    dragging = true;
                } else {
                    // Lifting above the strip clears the measured distance as well as the slider.
                    distanceMm = 0;
                    rulerOffset = 0;
                    touchDownX = 0;
                    maxRulerOffset = 0;
                }
                return true;

            default:
                // No other gesture handling here
        }
        return true;
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // =====================================================================
    // drawInnerArcLabel:
    // Draws a label of the inner (reversed) degree scale
    // =====================================================================
    public final void drawInnerArcLabel(
            Canvas canvas,
            float angle,
            String text,
            float radius
    ) {
        // Metrics are read before setTextSize, so they reflect the size left by the previous call,
        // or the paint's default on the very first call.
        Paint.FontMetrics fm = rulerLabelPaint.getFontMetrics();
        rulerLabelPaint.setColor(secondaryColor);
        rulerLabelPaint.setTextSize((float) (textSize * 1.25));
        // After the rotation below, local +y points toward center, so the baseline sits 1.25 line
        // heights inside radius.
        float textHeight = fm.bottom - fm.top + fm.leading;

        // Compute the point on the circle where the text center should be placed.
        // Formula: center + radius * (cos(angle), sin(angle))
        // We use toRadians() because we think in degrees but trig wants radians.
        float centerX = (float) Math.cos(Math.toRadians(angle)) * radius + center.x;
        float centerY = (float) Math.sin(Math.toRadians(angle)) * radius + center.y;

        // Rotate the text to follow the arc.
        // canvas.save/restore isolates the rotation so it doesn't affect other drawing.
        canvas.save();

        // Move the canvas origin to where we want the text to start
        canvas.translate(centerX, centerY);

        // Rotate 90° relative to the position angle so text reads naturally
        // as if it were written along the arc itself, not just floating there.
        canvas.rotate(angle + 90);

        // Measure text width so we can center it (drawText anchors from the left)

        float textWidth = rulerLabelPaint.measureText(text);

        // Draw text centered horizontally, 1.25 line heights below the anchor


        canvas.drawText(
                text,
                -textWidth / 2,
                (float) (textHeight * 1.25),
                rulerLabelPaint
        );

        // Restore canvas to undo the rotation before the next call
        canvas.restore();
    }

    // =====================================================================
    // drawOuterArcLabel:
    // Draws a label of the outer degree scale
    // =====================================================================
    public final void drawOuterArcLabel(
            Canvas canvas,
            float angle,
            String text,
            float radius
    ) {
        // As in drawInnerArcLabel, the metrics are read before setTextSize. After the rotation,
        // local +y points toward center, so the text lies one line height inside radius.
        Paint.FontMetrics fm = angleLabelPaint.getFontMetrics();
        angleLabelPaint.setColor(secondaryColor);
        angleLabelPaint.setTextSize((float) (textSize * 1.25));
        // Compute the line height: (bottom - top + leading)
        // Used as the vertical offset of the text from the arc point after rotation.
        float bottomLine = fm.bottom - fm.top + fm.leading;

        // Compute the point on the circle where the text center should be placed.
        // Formula: center + radius * (cos(angle), sin(angle))
        // We use toRadians() because we think in degrees but trig wants radians.
        float centerX = (float) Math.cos(Math.toRadians(angle)) * radius + center.x;
        float centerY = (float) Math.sin(Math.toRadians(angle)) * radius + center.y;

        // Rotate the text to follow the arc.
        // canvas.save/restore isolates the rotation so it doesn't affect other drawing.
        canvas.save();

        // Move the canvas origin to where we want the text to start
        canvas.translate(centerX, centerY);

        // Rotate 90° relative to the position angle so text reads naturally
        // as if it were written along the arc itself, not just floating there.
        canvas.rotate(angle + 90);

        // Measure text width so we can center it (drawText anchors from the left)

        float textWidth = angleLabelPaint.measureText(text);

        // Draw text centered horizontally, one line height below the anchor


        canvas.drawText(
                text,
                -textWidth / 2,
                bottomLine,
                angleLabelPaint
        );

        // Restore canvas to undo the rotation before the next call
        canvas.restore();
    }

    // ================================================
    // resolveThemeColor
    // Resolves a theme color attribute to a color value
    // ================================================
    public final int resolveThemeColor(Context ctx, int attrResId) {
        TypedValue typedValue = new TypedValue();
        // Only resourceId is passed on. If the attribute is not found, typedValue stays as created
        // and resourceId is 0.
        ctx.getTheme().resolveAttribute(attrResId, typedValue, true);

        // Extract the color
        int color = androidx.core.app.ActivityCompat.getColor(ctx, typedValue.resourceId);

        return color;
    }


    /**
     * Returns the unsigned angle in degrees, 0 to 180, from acos of the normalised dot product. A
     * zero-length arm gives 0/0 and NaN; a ratio pushed just past ±1 by rounding is clamped.
     * Example: an arm straight up against zeroPoint to the left gives 90.
     */
    public final float angleBetween(
            float centerX, float centerY, // Arc center's X, Y
            float getArmX1, float getArmY1,
            float getArmX2, float getArmY2
    ) {
        // Calculate the angle between two arms
        float deltaX = getArmX2 - centerX;
        float deltaY = getArmY2 - centerY;
        float deltaX2 = getArmX1 - centerX;
        float deltaY2 = getArmY1 - centerY;
        float dot = (deltaX * deltaX2 + deltaY * deltaY2);
        // Product of the squared arm lengths
        float det = (Math.abs(deltaX * deltaX) + Math.abs(deltaY * deltaY)) * (Math.abs(deltaX2 * deltaX2) + Math.abs(deltaY2 * deltaY2));

        return (float) (Math.acos(Math.max(-1.0, Math.min(1.0, dot / Math.sqrt(det)))) * 180.0 / Math.PI);

    }

    /**
     * Moves the grabbed arm's tip toward the touch and recomputes its angle and the angle between
     * the arms. With no arm grabbed nothing changes and no redraw is requested.
     */
    public final void updateArm(PointF touch) {
        // Update the grabbed arm's point from the touch point
        // and recalculate the angles

        if (grabbedArm == 1) {
            armPointA = projectToArc(touch);
            angleDegrees = angleBetween(pivot.x, pivot.y, armPointA.x, armPointA.y, armPointB.x, armPointB.y);
            // projectToArc keeps the tips at or above the pivot. That makes this unsigned angle
            // from zeroPoint equal to the clockwise canvas angle from 180° used in draw and
            // drawAngleFill.
            firstArmAngle = angleBetween(pivot.x, pivot.y, armPointA.x, armPointA.y, zeroPoint.x, zeroPoint.y);
        } else if (grabbedArm == 2) {
            armPointB = projectToArc(touch);
            angleDegrees = angleBetween(pivot.x, pivot.y, armPointA.x, armPointA.y, armPointB.x, armPointB.y);
            secondArmAngle = angleBetween(pivot.x, pivot.y, zeroPoint.x, zeroPoint.y, armPointB.x, armPointB.y);
        } else {
            return;
        }

        invalidate();

        ((ProtractorActivity) moveAngleCallback).showAngle(angleDegrees);
        // Marks the ruler as not dragging, so the next drawRuler shows the S marker.
        pendingRedraw = true;
        dragging = false;
    }

    public final PointF projectToArc(PointF touch) {
        // Point calculation for Arm's points
        double verticalOffset = Math.sqrt(Math.pow(touch.x - pivot.x, 2) + Math.pow(touch.y - pivot.y, 2));
        // verticalOffset is the straight-line distance from the touch to the pivot. Both parts are
        // measured from the pivot. A touch exactly on
        // the pivot divides by zero. Example: pivot (540, 2164), touch (840, 1764)
        // gives distance 500 and a tip at (972, 1588).
        double angleR = (pivot.y - touch.y) / verticalOffset;
        double angleC = (touch.x - pivot.x) / verticalOffset;
        PointF point = new PointF((float) (pivot.x + angleC * armLength), (float) (pivot.y - angleR * armLength));
        // Caps the tip at the pivot's height so an arm never points below the baseline.
        if (point.y > pivot.y) {
            point.y = pivot.y;
        }
        return point;
    }

    public final double distance(PointF a, PointF b) {
        return Math.sqrt((a.y - b.y) * (a.y - b.y) + (a.x - b.x) * (a.x - b.x));
    }

    /**
     * Distance from b to segment p–a, using triangle side lengths only. A touch on the pivot or on
     * the tip gives 0; a zero-length segment gives the distance to p.
     */
    public final double distanceToSegment(PointF p, PointF a, PointF b) {
        double ab = distance(p, a);
        double bc = distance(p, b);
        double ca = distance(a, b);

        // Tested before ab, so a touch exactly on the tip or on the pivot returns 0 even when the
        // segment is degenerate.
        if (ca <= 1e-6 || bc <= 1e-6) {
            return 0.0;
        }

        if (ab <= 1e-6) {
            return bc;
        } else {
            // The angle at p is right or obtuse, so the nearest point is p itself and the answer
            // is bc.
            if (ca * ca >= ab * ab + bc * bc) {
                return bc;
            } else if (bc * bc >= ab * ab + ca * ca) {
                // The angle at a is right or obtuse, so the nearest point is the tip and the
                // answer is ca.
                return ca;
            } else {
                // Heron's formula gives the triangle's area; twice the area over the base ab is
                // the height from b. Example: a 720 px arm with the touch 100 px beside its
                // midpoint gives sides 720, 373.6 and 373.6, s = 733.6, area 36000, so the result
                // is 100.
                double s = (ab + bc + ca) / 2;
                return 2 * Math.sqrt(s * (s - ab) * (s - bc) * (s - ca)) / ab;

            }
        }
    }

    // Set a callback for Change user angle
    public void setMoveAngleCallBack(MoveAngleCallback moveAngleCallback) {
        // Must be set before the first touch, because every ruler-strip touch casts it and calls
        // showAngle.
        this.moveAngleCallback = moveAngleCallback;
    }

    public void setRulerDistanceCallback(RulerDistanceCallback rulerDistanceCallback) {
        this.rulerDistanceCallback = rulerDistanceCallback;
    }


    /**
     * The setters' arguments are later cast to ProtractorActivity, so any implementation must be
     * that activity.
     */
    public interface MoveAngleCallback {
        void showAngle(float angle);
    }

    public interface RulerDistanceCallback {
    }


    public final void drawAngleFill(Canvas canvas, RectF rulerRectF, RectF semiRectF, Paint rulerPaint, Paint semiPaint) {
        Point center = this.center;

        // Zero-size oval at the center, closes the sector to the center point
        RectF circleRectF = new RectF(center.x, center.y, center.x, center.y);
        Path path = new Path();

        // Both branches draw the same way. The arc starts at 180 + firstArmAngle and sweeps by
        // angleDegrees toward the second arm, clockwise when the first arm has the smaller angle.
        // If either angle is above 180 or NaN, nothing is drawn and the path stays empty.
        if (firstArmAngle <= 90 && secondArmAngle <= 90) {
            if (firstArmAngle <= secondArmAngle) {
                canvas.drawArc(rulerRectF, 180 + firstArmAngle, angleDegrees, false, rulerPaint);
                canvas.drawArc(semiRectF, 180 + firstArmAngle, angleDegrees, false, semiPaint);
                path.arcTo(semiRectF, 180 + firstArmAngle, angleDegrees, false);
                // arcTo on the zero-size oval adds a line to center. close() then returns to the
                // arc's start, forming the wedge.
                path.arcTo(circleRectF, 180 + firstArmAngle, angleDegrees, false);
                path.close();
            } else {
                canvas.drawArc(rulerRectF, 180 + firstArmAngle, -angleDegrees, false, rulerPaint);
                canvas.drawArc(semiRectF, 180 + firstArmAngle, -angleDegrees, false, semiPaint);
                path.arcTo(semiRectF, 180 + firstArmAngle, -angleDegrees, false);
                path.arcTo(circleRectF, 180 + firstArmAngle, -angleDegrees, false);
                path.close();
            }
        } else if (firstArmAngle <= 180 && secondArmAngle <= 180) {
            if (firstArmAngle <= secondArmAngle) {
                canvas.drawArc(rulerRectF, 180 + firstArmAngle, angleDegrees, false, rulerPaint);
                canvas.drawArc(semiRectF, 180 + firstArmAngle, angleDegrees, false, semiPaint);
                path.arcTo(semiRectF, 180 + firstArmAngle, angleDegrees, false);
                path.arcTo(circleRectF, 180 + firstArmAngle, angleDegrees, false);
                path.close();
            } else {
                canvas.drawArc(rulerRectF, 180 + firstArmAngle, -angleDegrees, false, rulerPaint);
                canvas.drawArc(semiRectF, 180 + firstArmAngle, -angleDegrees, false, semiPaint);
                path.arcTo(semiRectF, 180 + firstArmAngle, -angleDegrees, false);
                path.arcTo(circleRectF, 180 + firstArmAngle, -angleDegrees, false);
                path.close();
            }
        }


        // Fill the sector between the arms
        Paint mFillPaint = new Paint();
        mFillPaint.setColor(this.primaryColor);
        // The same 32/255 shade as the other fills.
        mFillPaint.setAlpha(shadeAlpha);

        canvas.drawPath(path, mFillPaint);
    }
}
