/*
 * Custom view that draws a titled grid chart of values scaled against 200, either as bars or as a
 * connected line. onDraw uses the top two thirds of the view as the plot, draws evenly spaced
 * horizontal and vertical grid lines with their labels, puts the title above, and then plots
 * values. Labels, title and data all share textPaint, whose colour is set again before each stage.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.cydelor.minitools.R;

public class ChartView extends View {

    public static final int ZERO = 0;
    public Paint gridPaint;
    public Paint textPaint;
    public float plotWidth;
    public float plotHeight;
    public String[] xLabels;
    public String[] yLabels;
    private Path path = new Path();
    public String title;
    public float[] values;
    public boolean showBars;

    public ChartView(Context context, float[] values, String title, String[] xLabels, String[] yLabels, boolean showBars) {
        super(context);

        // A null values array leaves the field null. Null label arrays become empty, so their
        // loops draw nothing.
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
        gridPaint = new Paint();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        int margin = 40;
        int padding = 20;
        int labelSize = 16;

        int w = getWidth();
        int h = getHeight();

        // The plot takes the top two thirds of the view height, and the x labels are drawn just
        // below it.
        plotHeight = (float) (getHeight() / 1.5);
        plotWidth = getWidth() - 1;

        float h2 = plotHeight - (2 * padding);
        float w2 = plotWidth - (2 * padding);

        textPaint.setTextAlign(Align.LEFT);
        int vers = yLabels.length - 1;
        for (int i = 0; i < yLabels.length; i++) {
            gridPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            // Rows are spread from padding down to padding + h2: with 5 labels and h2 = 400, the
            // lines sit at y = 20, 120, 220, 320 and 420.
            float y = padding + h2 / vers * i;
            canvas.drawLine(margin, y, plotWidth, y, gridPaint);

            textPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            textPaint.setTextSize(labelSize);
            canvas.drawText(yLabels[i], 0, y, textPaint);
        }

        int hors = xLabels.length - 1;
        for (int i = 0; i < xLabels.length; i++) {

            gridPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            float x = margin + w2 / hors * i;
            canvas.drawLine(x, plotHeight - padding, x, padding, gridPaint);

            // The first label is left-aligned and the last right-aligned so the edge labels stay
            // inside the plot; middle ones are centred on their line.
            textPaint.setTextAlign(Align.CENTER);
            if (i == xLabels.length - 1) textPaint.setTextAlign(Align.RIGHT);
            if (i == 0) textPaint.setTextAlign(Align.LEFT);
            textPaint.setColor(getResources().getColor(R.color.darkGrey666666));
            canvas.drawText(xLabels[i], x, plotHeight + labelSize / 4, textPaint);

        }

        textPaint.setTextAlign(Align.CENTER);
        canvas.drawText(title, margin + w2 / 2, padding - labelSize / 4, textPaint);

        if (showBars) {
            textPaint.setColor(getResources().getColor(R.color.switch_off_color));
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(2);

            float datalength = values.length;
            // Bars share plotWidth minus 2 * padding and start at 2 * padding. Each bar is 1 px
            // narrower than its column.
            float colwidth = (plotWidth - 2 * padding) / datalength;

            for (int i = 0; i < values.length; i++) {
                // Values map linearly from 0..200 onto 0..h2. A value of 100 with h2 = 400 gives a
                // 200 px bar whose top is at padding + h2 - 200 and whose bottom sits one pixel
                // below plotHeight - padding.
                float val = (values[i] - 0) / (200 - 0) * h2;

                canvas.drawRect(
                        i * colwidth + padding * 2,
                        padding - val + h2,
                        colwidth - 1 + (i * colwidth + padding * 2),
                        plotHeight - (padding - 1),
                        textPaint);
            }
            // bar mode draws no line graph
            return;
        }

        textPaint.setColor(getResources().getColor(R.color.switch_on_color));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(3);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        float datalength = values.length;
        // Adding and subtracting margin leaves colwidth = w2 / values.length. Each point sits in
        // the middle of its column, offset by margin + 1.
        float colwidth = (w2  + margin - margin) / datalength;
        float halfcol = colwidth / 2;
        float prevValueHeight = 0;


        for (int i = 0; i < values.length; i++) {
            float val = (values[i] - 0) / (200 - 0) * h2;

            // The first value only seeds prevValueHeight. Each later value draws the segment from
            // the previous point to itself.
            if (i > 0) {

                canvas.drawLine(
                        (i - 1) * colwidth + (margin + 1) + halfcol,
                        padding - prevValueHeight + h2,
                        i * colwidth + (margin + 1) + halfcol,
                        padding - val + h2,
                        textPaint);


                // The gradient and FILL style are applied only after the first segment is drawn.
                // That segment therefore uses the plain switch_on_color, while the later ones use
                // a vertical darkorange-to-green_dark gradient spanning the whole view height.
                Shader shader = new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.darkorange), getResources().getColor(R.color.green_dark), Shader.TileMode.MIRROR);
                textPaint.setShader(shader);

                textPaint.setHinting(Paint.HINTING_ON);
                textPaint.setDither(true);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

            }
            prevValueHeight = val;
        }
    }

}
