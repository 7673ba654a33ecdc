package com.cydelor.minitools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Draws a millimeter ruler down the left edge and an eighth-inch ruler down the right edge, with a
 * draggable horizontal indicator. The offset of the indicator below the first tick is shown in
 * inch, cm and mm. Every redraw locks the whole surface and repaints everything.
 */
public class RulerView extends SurfaceView implements SurfaceHolder.Callback {
	
	public static final int ZERO = 0;
	public final float margin;
	public float maxLineY;

	public Paint tickPaint ;
	public Paint dashPaint;
	public Paint linePaint;
	public Paint highlightPaint;
	public Paint verticalLabelPaint;
    public Paint horizontalLabelPaint;
	public Paint centimeterPaint;
	public Paint millimeterPaint;
    public Paint inchPaint;
	public Paint pointerTransparentPaint;
	public Paint pointerTransparentStrokePaint;

	public final int screenWidth;
	public final int screenHeight;
	
	public final float verticalTickSpacing;
	public final float horizontalTickSpacing;
	public final float tickLength;
	public final float textSize;
	public final int backgroundColor;
	public final int secondaryTextColor;
	public final int primaryTextColor;
	public final int iconColor;

    public final SurfaceHolder surfaceHolder;
	
	public float distance;
	public float verticalTickScale;
	public float horizontalTickScale;
	
	public float lineY;
	public float lastTouchY;
	public boolean dragging = false;
	
	
	public RulerView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

		// Density-independent values converted to pixels; the results are not used
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, displayMetrics);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);

		// Tick spacings converted from millimeters to pixels
		float mm_verticalTickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, displayMetrics); // One millimeter per tick
		// 3.175 mm is one eighth of 25.4 mm, so eight ticks make one inch.
		float mm_horizontalTickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 3.175f, displayMetrics); // 1/8 inch per tick
  
		tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, displayMetrics);
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);

        backgroundColor = resolveColor(getContext(), R.attr.normal_color);
        secondaryTextColor = resolveColor(getContext(), R.attr.text_color_secondary);
        primaryTextColor = resolveColor(getContext(), R.attr.text_color_primary);
        iconColor = resolveColor(getContext(), R.attr.button_secondary_icon_color);
        resolveColor(getContext(), R.attr.dark_color);
        resolveColor(getContext(), R.attr.light_color);

        // Both rulers start their first tick at margin, and the indicator cannot be dragged above
        // it. At 24 dp text on a density-2 screen, textSize is 48 px and margin is 24 px.
        margin = textSize / 2;
		
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		
		verticalTickSpacing = mm_verticalTickSpacing;
		horizontalTickSpacing = mm_horizontalTickSpacing;
		
		// Setup the paint for the ticks
		tickPaint = new Paint();
		tickPaint.setColor(secondaryTextColor);
		
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // anti-alias flag for better quality
		linePaint.setColor(iconColor);
		linePaint.setStrokeWidth(2);

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setColor(iconColor);
		highlightPaint.setAlpha(36);
		highlightPaint.setStrokeWidth(16);
		
		// Setup the paint for the dashes
		dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashPaint.setColor(iconColor);
		dashPaint.setStrokeWidth(2);
		dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
		
		// Setup the paint for the vertical text labels
		verticalLabelPaint = new Paint();
		verticalLabelPaint.setTextSize(textSize);
		verticalLabelPaint.setAntiAlias(true);
		verticalLabelPaint.setColor(secondaryTextColor);

		// Setup the paint for the horizontal text labels
		centimeterPaint = new Paint();
		centimeterPaint.setTextSize((float) (textSize /1.2));
		centimeterPaint.setTextAlign(Paint.Align.CENTER);
		centimeterPaint.setAntiAlias(true);
		centimeterPaint.setColor(primaryTextColor);

        millimeterPaint = new Paint();
        millimeterPaint.setTextSize((float) (textSize /1.75));
        millimeterPaint.setTextAlign(Paint.Align.CENTER);
        millimeterPaint.setAntiAlias(true);
        millimeterPaint.setColor(primaryTextColor);

        horizontalLabelPaint = new Paint();
		horizontalLabelPaint.setTextSize(textSize);
		horizontalLabelPaint.setAntiAlias(true);
		horizontalLabelPaint.setColor(secondaryTextColor);

        inchPaint = new Paint();
        inchPaint.setTextSize(textSize);
        inchPaint.setTextAlign(Paint.Align.CENTER);
        inchPaint.setAntiAlias(true);
        inchPaint.setColor(primaryTextColor);

        pointerTransparentPaint = new Paint();
        pointerTransparentPaint.setStyle(Paint.Style.FILL);
        pointerTransparentPaint.setStrokeWidth(8.0f);
        pointerTransparentPaint.setColor(Color.TRANSPARENT);

        pointerTransparentStrokePaint = new Paint();
        pointerTransparentStrokePaint.setStyle(Paint.Style.STROKE);
        pointerTransparentStrokePaint.setStrokeWidth(8.0f);
        pointerTransparentStrokePaint.setColor(Color.TRANSPARENT);


        // The initial position for the colored line indicator
        lineY = margin;

        // The distance in the ruler
        distance = 0f;

		//init the ruler
		drawRuler();
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Redraw the whole screen with every change
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
            event.getX();
			float downY = event.getY();

			// Make it possible to grab the line indicator when it comes close enough
			if(Math.abs(downY - lineY) <= margin * 2){
				lastTouchY = downY;
				dragging = true;
			}

			break;
		case MotionEvent.ACTION_UP:
            event.getX();
			float upY = event.getY();
			
			dragging = false;
			lastTouchY = upY;
			drawRuler();
			break;
		case MotionEvent.ACTION_MOVE:
            event.getX();
			float moveY = event.getY();
			if(!dragging){
				break;
			}
			
			// Moves by the finger's change since the last event, not to the finger's absolute
			// position, so the line keeps its offset from the finger.
			lineY += moveY - lastTouchY;

			// The lower limit maxLineY comes from the last drawRuler call.
			if(lineY < margin){
				lineY = margin;
			}else if(lineY > maxLineY){
				lineY = maxLineY;
			}

			// The distance is measured in millimeter ticks from the top of the ruler
            distance = (lineY - margin) / (verticalTickSpacing);

			lastTouchY = moveY;
			dragging = true;

			drawRuler();
			break;
		}
		
		// Returning true for every action keeps MOVE and UP events coming after DOWN.
		return true; // true to indicate the event was handled
	}
	
	/**
	 * The theme attribute must point to a color resource, because its resourceId is passed to
	 * ContextCompat.getColor. A missing resource throws during construction.
	 */
	public final int resolveColor(Context context, int attrColor) {
	    TypedValue resolvedColor = new TypedValue();
	    context.getTheme().resolveAttribute(attrColor, resolvedColor, true);
	    return ContextCompat.getColor(context, resolvedColor.resourceId);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
        // Must do this on new thread or it will run on the UI thread
		Thread t = new Thread() {
            @Override
            public void run() {
                drawRuler();
            }
        };

        t.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	
	}
	
    /**
     * distance counts millimeter ticks, so 254 ticks gives 25.4 cm, 254.0 mm and 10.000 inch.
     */
    public final void drawMeasurements(Canvas canvas) {

        // Determine the distance in centimeters
        float centimeters = distance / 10;

        // Determine the distance in millimeters
        float millimeters = 10*centimeters;

        // Determine the distance in inches
        float inches = (float) (centimeters / 2.54);

        // Draw pointer for swipe
        final int heightSwipe = ((screenHeight / 2) - ((int) (screenWidth / 2 * 1.1)));
        // Both pointers use fully transparent paints, so they leave no visible mark. On a
        // 1080×1920 screen the tip is at y = 960 − 594 = 366.
        drawPointer(canvas, screenWidth / 2, heightSwipe, screenWidth, pointerTransparentStrokePaint);

        final int heightSwipe2 = ((screenHeight / 2) - ((int) (screenWidth / 2 * 1.1)));
        drawPointer(canvas, screenWidth / 2, heightSwipe2, screenWidth, pointerTransparentPaint);

        // Draw dashed mid-line
        float leftMidLineGap = (tickLength + (textSize * 2));
        float rightMidLineGap = (screenWidth - tickLength - (textSize * 2));
        canvas.drawLine(leftMidLineGap, margin, rightMidLineGap, margin, dashPaint);
        if (dragging) {
            // Draw the highlight behind the indicator while it's being dragged
            canvas.drawLine(0, lineY, screenWidth, lineY, highlightPaint);
        }

        // Draw the indicator
        canvas.drawLine(0, lineY, screenWidth, lineY, linePaint);
        // Draw the inches
        canvas.drawText(String.format("%.3f", inches) + " inch", (screenWidth / 2), (screenWidth / 8) - margin / 2, inchPaint);

        // Draw the centimeters
        canvas.drawText(String.format("%.2f", centimeters) + " cm", (screenWidth / 2), (screenWidth / 8) + 2 * margin, centimeterPaint);

        // Draw the millimeters
        canvas.drawText(String.format("%.1f", millimeters) + " mm", (screenWidth / 2), (screenWidth / 8) + 4 * margin, millimeterPaint);

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(8.0f);
        strokePaint.setStyle(Paint.Style.STROKE);

    }
	
	public final void drawRuler() {
		Canvas canvas = null;
		try {
			// lockCanvas gives null while the surface does not exist yet, as in the call from the
			// constructor. The exception this causes is caught below and nothing is drawn, so
			// surfaceCreated has to draw again once the surface exists.
			canvas = surfaceHolder.lockCanvas();
			canvas.drawColor(backgroundColor);
			
			float currentTickY = margin;
			int ticksCounter = 0;
			// Draw the centimeter ruler on the left side
			while((screenHeight - margin - currentTickY) > 0){
				// This is the default length for plain millimeter ticks. Half and whole
				// centimeters override it below.
				verticalTickScale = .5f;

				// Multiples of 10 are always even, so the inner check passes for every
				// whole-centimeter tick.
				if(ticksCounter % 10 == 0){
					if((ticksCounter & 0x1) == 0){
						// Every 10 ticks (1cm) will change the size of the tick to 1
						verticalTickScale = 1;
						
						// Draw the centimeter labels to the right of the ticks
						String label = String.valueOf(ticksCounter/10);
						Rect textBounds = new Rect();
						float length = verticalLabelPaint.measureText(label);
						
						verticalLabelPaint.getTextBounds(label, ZERO, label.length(), textBounds);
						verticalLabelPaint.setTextAlign(Paint.Align.CENTER);
						// The label is centered at the tick length plus its text height. Its
						// baseline is half the label width below the tick.
						canvas.drawText(label, tickLength + textBounds.height(), currentTickY + length / 2, verticalLabelPaint);
					}
				}else if(ticksCounter % 5 == 0){
					// Every 5 ticks (.5cm) will make it a little larger (.75)
					verticalTickScale = .75f;
				}
				
				// Draw the tick from the left edge
                RectF tickRect = new RectF();
                tickRect.left = 0;
                tickRect.top = currentTickY - 1;
                tickRect.right = 0 + tickLength * verticalTickScale;
                tickRect.bottom = currentTickY + 1;
                canvas.drawRect(tickRect, tickPaint);

                currentTickY = currentTickY + verticalTickSpacing;
				++ticksCounter; // Do a prefix increment
			}
			
			// Make sure we can only drag the line indicator within the bounds of the ruler
			maxLineY = currentTickY - verticalTickSpacing;
			
			// Reset our variables
			currentTickY = margin;
			ticksCounter = 0;
			
			// Draw the inch ruler on the right side
			while((screenHeight - margin - currentTickY) > 0){
				horizontalTickScale = .25f;
				
				// Tick lengths step down 1, .75, .5, .25 for inch, half, quarter and eighth.
				if(ticksCounter % 8 == 0){
					if((ticksCounter & 0x1) == 0){
						// Every 8 ticks (1 inch) the tick gets the full length
						horizontalTickScale = 1.0f;
						
						// Draw the inch labels to the left of the ticks
						String label = String.valueOf(ticksCounter/8);
						Rect textBounds = new Rect();
						float length = horizontalLabelPaint.measureText(label);
						
						horizontalLabelPaint.getTextBounds(label, ZERO, label.length(), textBounds);
						horizontalLabelPaint.setTextAlign(Paint.Align.CENTER);
						canvas.drawText(label, screenWidth - tickLength - textBounds.height(), currentTickY + length / 2, horizontalLabelPaint);
					}
				}else if(ticksCounter % 4 == 0){
					// Every 4 ticks (1/2 inch) we change the size and length
					horizontalTickScale = .75f;
				}else if(ticksCounter % 2 == 0){
					horizontalTickScale = .5f;
				}
				
				// Draw the tick from the right edge
                RectF tickRect = new RectF();
                tickRect.left = screenWidth + tickLength * horizontalTickScale;
                tickRect.top = currentTickY - 1;
                tickRect.right = screenWidth - tickLength * horizontalTickScale;
                tickRect.bottom = currentTickY + 1;
                canvas.drawRect(tickRect, tickPaint);

                currentTickY = currentTickY + horizontalTickSpacing;
				++ticksCounter; // Do a prefix increment
			}
			
			// Update the maximum position of the line indicator
			maxLineY = currentTickY - horizontalTickSpacing;
			
			// Drawn after the ticks, so the indicator and the readouts sit on top of them.
			drawMeasurements(canvas);
		} catch (Exception e) {
			// Drawing failures are ignored
		}finally{
			// Only a canvas that was actually locked is posted. Posting shows the frame and
			// releases the surface.
			if(canvas != null){
                 surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

    /**
     * Draws a triangle with its tip at (x, y) pointing down. Its half-base is width/5 and its
     * height is 1.45 times that. For a width of 1080 that is 216 px either side and 313 px tall.
     */
    public void drawPointer(Canvas canvas, int x, int y, int width, Paint paint) {
        Point A = new Point(x, y);

        x = A.x;
        y = A.y;
        final int worldPosX = x;
        final int worldPosY = y;
        int hcx;
        int hcy;
        hcx = worldPosX;
        hcy = worldPosY;
        final int r = width / 5;// divide size by 5

        // increase 1.45 to make it taller
        final Path pointerArrow = new Path();
        pointerArrow.reset();
        pointerArrow.moveTo(hcx, hcy);
        pointerArrow.lineTo(hcx - r, hcy - (int) (r * 1.45));
        pointerArrow.lineTo(hcx + r, hcy - (int) (r * 1.45));
        pointerArrow.lineTo(hcx, hcy);
        canvas.drawPath(pointerArrow, paint);
    }

    public float getDistance(){
        return distance;
    }

    public float getLineY(){
        return lineY;
    }

    /**
     * Only the readout changes. lineY is left where it is and must be set separately through
     * setLineY.
     */
    public void setDistance(float old) {
        this.distance = old;

        // draw ruler
        drawRuler();
    }

    /**
     * The value is stored as given, without the drag clamp, and distance is not recomputed.
     */
    public void setLineY(float lineY) {
        this.lineY = lineY;

        // draw ruler
        drawRuler();
    }
}
