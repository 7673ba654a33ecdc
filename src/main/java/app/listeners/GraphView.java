/*
 * Custom View that paints a chart in its upper half: a horizontal grid line for each y label, a
 * vertical line for each x label, a title, and the values as either bars or a connected line.
 * Values map linearly so that 0 sits on the bottom grid line and 200 on the top one. onDraw
 * computes all layout from the current size, with a 40 px left margin and 20 px margins above and
 * below the plot.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.cydelor.minitools.R;

public class GraphView extends View {
    // default index
    public static final int DEFAULT_INDEX = 0;

     // label
    public String title;


    /**
     * Grid line paint, set back to the grey resource before every line.
     */
    public Paint linePaint;

    // values to display
    public float[] values;

  
    /**
     * Vertical grid line labels, spread evenly over graphWidth; null becomes an empty array.
     */
    public String[] xLabels;


    /**
     * Horizontal grid line labels, drawn from the top down starting with the first entry; null
     * becomes an empty array.
     */
    public String[] yLabels;


    /**
     * Shared paint for labels, title and data, so onDraw sets its color, alignment and shader
     * before each use.
     */
    public Paint textPaint;


    /**
     * True draws bars; false draws a line through the value points.
     */
    public boolean showBars;

  
    /**
     * Both paints are created once here; onDraw only reconfigures them.
     */
    public GraphView(Context context, float[] values, String title, String[] xLabels, String[] yLabels, boolean showBars) {
        super(context);
        if (values != null) {
            this.values = values;
        }
        this.title = title;
        if (xLabels == null) {
            this.xLabels = new String[0];
        } else {
            this.xLabels = xLabels;
        }
        if (yLabels == null) {
            this.yLabels = new String[0];
        } else {
            this.yLabels = yLabels;
        }
        this.showBars = showBars;

        textPaint = new Paint();
        linePaint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {

        // Set Y offset so graph isn't drawn from top.
        //Measure the canvas for margins and offsets
        float offset = getHeight() / 2;
        float realWidth = getWidth() - 1;
        // The plot is the upper half less the 20 px margins; for example, a 600 px tall view gives
        // offset 300 and realHeight 260, so the plot spans y 20 to 280.
        float realHeight = offset - 40;
        // The left 40 px are reserved for the y labels.
        float graphWidth = realWidth - 40;

        textPaint.setTextAlign(Paint.Align.LEFT);
        int vers = yLabels.length - 1;
        for (int i = 0; i < yLabels.length; i++) {
            linePaint.setColor(getResources().getColor(R.color.darkGrey666666));
            // With yLabels.length - 1 gaps, the lines run from y 20 to realHeight + 20; 5 labels
            // over 260 px sit 65 px apart.
            float y1 = ((realHeight / vers) * i) + 20;
            float y2 = ((realHeight / vers) * i) + 20;
            canvas.drawLine(40, y1, realWidth, y2, linePaint);
            textPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            textPaint.setTextSize(16);
            // Each y label is left aligned at x 0 on its line, in 16 px text.
            canvas.drawText(yLabels[i], 0, y2, textPaint);
        }

        // Draw vertical lines with their text labels
        int horiz = xLabels.length - 1;
        for (int i = 0; i < xLabels.length; i++) {
            linePaint.setColor(getResources().getColor(R.color.darkGrey666666));
            // With graphWidth 400 and 5 labels, the lines fall at x 40, 140, 240, 340 and 440.
            float x = ((graphWidth / horiz) * i) + 40;
            float y1 = offset - 20;
            float y2 = 20;
            canvas.drawLine(x, y1, x, y2, linePaint);

            //Draw value labels
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The first label is left aligned and the last right aligned so neither spills past
            // the plot edges; the rest are centered.
            if (i == xLabels.length - 1)
                textPaint.setTextAlign(Paint.Align.RIGHT);
            if (i == 0)
                textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            // X labels sit 4 px below the view's midline.
            canvas.drawText(xLabels[i], x, offset + 4, textPaint);
        }

        //Draw graph title
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The title is centered over the plot at baseline 16.
        canvas.drawText(title, (graphWidth / 2) + 40, 16, textPaint);

        // Draw bars
        if (showBars) {
            // The default FILL style of textPaint fills the bar rectangles.
            textPaint.setColor(getResources().getColor(R.color.switch_off_color));
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(2f); // change line thickness here
            float top;
            float val;
            // The slots share graphWidth. Each bar is drawn 1px narrower than its slot, which
            // leaves a gap.
            float width = graphWidth / values.length;
            for (int i = 0; i < values.length; i++) {
                val = values[i];
                // With realHeight 260, a value of 100 gives a top of 130.
                top = ((val - 0) / (200 - 0)) * realHeight;
                // This is the bar's upper y, measured up from the plot bottom: 20 - 130 + 260 =
                // 150.
                float bot = (20 - top) + realHeight;
                // Each bar starts at 40 + i * width, ends 1 px before the next slot, and reaches
                // down to offset - 19.
                canvas.drawRect((i * width) + 40, bot, ((i * width) + 40) + width - 1, offset - 19, textPaint);
            }
        } else { // Draw line graph when the bars were not set
            textPaint.setColor(getResources().getColor(R.color.switch_on_color));
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(3f); // change line thickness here
            float top;
            float val;
            float width = graphWidth / values.length;
            // Each point sits at the center of its slot, using the same slots as the bars.
            float half = width / 2;
            // height of the previous point, the line starts there
            float prevTop = 0;
            for (int i = 0; i < values.length; i++) {
                val = values[i];
                // DEFAULT_INDEX is 0, so the points use the same 0 to 200 scale as the bars.
                float scaleMin = DEFAULT_INDEX;
                top = ((val - scaleMin) / (200 - scaleMin)) * realHeight;

                // The first value only sets prevTop; each later value draws a segment from the
                // previous point to its own.
                if (i > 0) {
                    // The line's x positions start at 41, 1 px to the right of the bar slots.
                    float x1 = ((i - 1) * width) + 41 + half;
                    float x2 = (i * width) + 41 + half;
                    float prevY = 20 - prevTop;
                    float currentY = 20 - top;
                    // The y mapping is 20 - top + realHeight, the same as for the bar tops,
                    // because scaleMin is 0.
                    canvas.drawLine(x1, (prevY - scaleMin) + realHeight, x2, (currentY - scaleMin) + realHeight, textPaint);
                    // The shader is set after the first segment is drawn, so the first segment
                    // uses the plain switch-on color and the later ones a vertical gradient
                    // spanning the view height.
                    final Shader shaderLine = new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.darkorange),
                            getResources().getColor(R.color.green_dark), Shader.TileMode.MIRROR);
                    textPaint.setShader(shaderLine);
                    textPaint.setHinting(Paint.HINTING_ON);
                    textPaint.setDither(true);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                } // end if(i > 0)
                prevTop = top;
            } // end for
            // Removing the shader keeps the gradient off the labels that the next onDraw draws
            // with textPaint.
            textPaint.setShader(null);
        } // end else
    }

}
