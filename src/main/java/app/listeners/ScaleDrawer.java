package app.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.core.app.ActivityCompat;

/**
 * Helper that holds drawing state and draws text labels around a circular scale.
 */
public class ScaleDrawer {
	// Core configuration values
	public float zoomLevel;
	public int labelCount;
	public int majorTickCount;
	public int minorTickCount;
	public int progressIndex;
	public int lastLabelIndex;
	public float radiusScale;
	public float currentValue;
	public float targetValue;
	public Point centerPoint;
	public Context context;

	// Rendering objects
	public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint pivotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint secondaryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Path outlinePath = new Path();
	public Path arcPath = null;
	public Path needlePath = null;
	public Path innerPath = null;
	public Path outerPath = null;
	public RectF bounds = new RectF();
	public RectF arcBounds = new RectF();

	/**
	 * Dashes of 5 px separated by 5 px gaps, starting at phase 0. dotEffect uses the same pattern.
	 */
	public DashPathEffect dashEffect = new DashPathEffect(new float[]{5f, 5f}, 0f);
	public DashPathEffect dotEffect = new DashPathEffect(new float[]{5f, 5f}, 0f);

	public AngleHolder angleState = new AngleHolder();
	public boolean animating = false;
	public float sweepAngle = 440f;
	/**
	 * Computed once from the initial sweep: 440 / 22 = 20 degrees. Changing sweepAngle later does
	 * not update tickStep.
	 */
	public float tickStep = sweepAngle / 22f;

	/**
	 * Creates a new ScaleDrawer
	 *
	 * @param context the context to use
	 */
	public ScaleDrawer(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Draws the label text along the arc at the given angle and radius.
	 */
	public final void drawPrimaryLabel(Canvas canvas, float angle, String text, float radius) {
		Paint.FontMetrics fm = labelPaint.getFontMetrics();
		// One full line height, including leading, used to push the text inward from the anchor
		// point.
		float labelHeight = fm.bottom - fm.top + fm.leading;

		float cosAngle = (float) Math.cos(Math.toRadians(angle));
		float sinAngle = (float) Math.sin(Math.toRadians(angle));

		// Polar to screen coordinates, with angle 0 along +x and 90 pointing down. For example,
		// radius 100 with radiusScale 0.5 at angle 0 gives (cx + 50, cy). centerPoint must be set
		// before any draw.
		float x = centerPoint.x + cosAngle * (radius * radiusScale);
		float y = centerPoint.y + sinAngle * (radius * radiusScale);

		// save/restore keeps the translate and rotate from affecting later draws on the same
		// canvas.
		canvas.save();
		canvas.translate(x, y);
		// Rotating by angle + 90 lines the baseline up along the tangent, so the text's downward
		// direction points toward the center.
		canvas.rotate(angle + 90);
		// Horizontally centred on the anchor, with the baseline one line height toward the center.
		canvas.drawText(text, -labelPaint.measureText(text) / 2f, labelHeight, labelPaint);
		canvas.restore();
	}

	/**
	 * Draws the secondary label text along the arc at the given angle and radius.
	 */
	public final void drawSecondaryLabel(Canvas canvas, float angle, String text, float radius) {
		Paint.FontMetrics fm = secondaryLabelPaint.getFontMetrics();
		float labelHeight = fm.bottom - fm.top + fm.leading;

		float cosAngle = (float) Math.cos(Math.toRadians(angle));
		float sinAngle = (float) Math.sin(Math.toRadians(angle));

		float x = centerPoint.x + cosAngle * (radius * radiusScale);
		float y = centerPoint.y + sinAngle * (radius * radiusScale);

		canvas.save();
		canvas.translate(x, y);
		// Same tangent rotation as the primary label.
		canvas.rotate(90 + angle);
		canvas.drawText(text, -secondaryLabelPaint.measureText(text) / 2f, labelHeight, secondaryLabelPaint);
		canvas.restore();
	}

	/**
	 * Retrieves an integer color value from the app's theme using the given attribute resource ID.
	 *
	 * @param attributeId the theme attribute resource ID
	 * @return the resolved integer color
	 */
	public final int resolveThemeColor(Context context, int attributeId) {
		TypedValue typedValue = new TypedValue();
		// resolveRefs is true, so references are followed down to the final value.
		context.getTheme().resolveAttribute(attributeId, typedValue, true);

		// Uses the resolved resource id, so the attribute must point to a color resource rather
		// than a literal color.
		return ActivityCompat.getColor(context, typedValue.resourceId);
	}

	/**
	 * Draws a text label along the circumference of a circle.
	 *
	 * @param canvas   the canvas to draw on
	 * @param angle    the angle in degrees at which the label is placed
	 * @param text     the text to draw
	 * @param radius   the radius from the center to place the label
	 * @param textPaint the paint used to style the text
	 */
	public final void drawLabel(Canvas canvas, float angle, String text, float radius, Paint textPaint) {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float labelHeight = fm.bottom - fm.top + fm.leading;

		float cosAngle = (float) Math.cos(Math.toRadians(angle));
		float sinAngle = (float) Math.sin(Math.toRadians(angle));

		// Unlike the primary label, the radius here is used as given, without radiusScale.
		float x = centerPoint.x + cosAngle * radius;
		float y = centerPoint.y + sinAngle * radius;

		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle + 90);
		canvas.drawText(text, -textPaint.measureText(text) / 2f, labelHeight, textPaint);
		canvas.restore();
	}
}
