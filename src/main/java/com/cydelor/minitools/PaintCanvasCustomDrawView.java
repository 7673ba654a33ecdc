package com.cydelor.minitools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import shared.CanvasCallback;

/**
 * Finger drawing surface. Each touch from down to up becomes one path, drawn with its own paint
 * (colour and line width at the time it started). Paths undone are kept for redo until a new path
 * is started. The lists are static, so the drawing outlives a recreated screen.
 */
public class PaintCanvasCustomDrawView extends View {
    public static ArrayList<Path> paths = new ArrayList<>();
    public static ArrayList<Paint> paints = new ArrayList<>();
    public static ArrayList<Path> undonePaths = new ArrayList<>();
    public static ArrayList<Paint> undonePaints = new ArrayList<>();

    public static Paint currentPaint;
    // Colour of the next path, set by the colour dialogs and by undo/redo.
    public static int currentColor = Color.RED;

    public Path currentPath;
    public int lineWidth = 10;
    public float lastX, lastY;
    public CanvasCallback callback;

    public PaintCanvasCustomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThisCallback(CanvasCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        String point = String.format(Locale.US, "%.0f, %.0f", x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                currentPaint.setColor(currentColor);
                currentPaint.setStyle(Paint.Style.STROKE);
                currentPaint.setStrokeJoin(Paint.Join.ROUND);
                currentPaint.setStrokeCap(Paint.Cap.ROUND);
                currentPaint.setStrokeWidth(lineWidth);
                paths.add(currentPath);
                paints.add(currentPaint);
                // A new path ends the redo history.
                undonePaths.clear();
                undonePaints.clear();
                if (callback instanceof PaintCanvasCustomDraw) {
                    ((PaintCanvasCustomDraw) callback).startPointText.setText(point);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) {
                    return true;
                }
                // Smooths the line through the midpoints of the touch samples.
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (callback instanceof PaintCanvasCustomDraw) {
                    ((PaintCanvasCustomDraw) callback).movingPointText.setText(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    return true;
                }
                currentPath.lineTo(x, y);
                if (callback instanceof PaintCanvasCustomDraw) {
                    ((PaintCanvasCustomDraw) callback).endPointText.setText(point);
                }
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Removes every path, undone ones included.
     */
    public void clear() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        currentPath = null;
        invalidate();
    }

    /**
     * Keeps a copy of the drawing as a PNG in the app's pictures folder, named after the time it
     * was saved.
     */
    public void saveBitmap(Bitmap bitmap) throws IOException {
        File folder = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = getContext().getFilesDir();
        }
        folder.mkdirs();
        File file = new File(folder, getResources().getString(R.string.drawn_paint) + "_" + System.currentTimeMillis() + ".png");
        FileOutputStream stream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
    }
}
