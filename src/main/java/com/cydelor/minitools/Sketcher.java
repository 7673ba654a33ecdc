package com.cydelor.minitools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Pencil-sketch filters for one image. Each filter type fades from one look to another as its
 * strength goes from 0 to 100 (the tab names "original to sketch", "gray to colored sketch" and so
 * on). Sketches are made by colour-dodging the gray image with its blurred negative, on plain white
 * paper; the stages are computed once and kept.
 */
public class Sketcher {

    /**
     * The image to filter, read once into an ARGB pixel array.
     */
    public static class Source {
        public final int width;
        public final int height;
        public final int[] pixels;

        public Source(Context context, Bitmap bitmap) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    public final Source source;

    public int[] gray, sketch, coloredSketch, softSketch, softColoredSketch, negative;

    public Sketcher(Source source, Bitmap texture) {
        this.source = source;
    }

    /**
     * Renders filter type (0 to 10, the tab order of SketchActivity) at strength value (0 to 100).
     */
    public Bitmap render(int type, int value) {
        int[] from;
        int[] to;
        switch (type) {
            case 0: from = source.pixels; to = gray(); break;
            case 1: from = source.pixels; to = sketch(); break;
            case 2: from = source.pixels; to = coloredSketch(); break;
            case 3: from = source.pixels; to = softSketch(); break;
            case 4: from = source.pixels; to = softColoredSketch(); break;
            case 5: from = source.pixels; to = negative(); break;
            case 6: from = gray(); to = sketch(); break;
            case 7: from = gray(); to = coloredSketch(); break;
            case 8: from = gray(); to = softSketch(); break;
            case 9: from = gray(); to = softColoredSketch(); break;
            default: from = sketch(); to = coloredSketch(); break;
        }
        int strength = Math.max(0, Math.min(100, value));
        int[] result = new int[from.length];
        for (int i = 0; i < from.length; i++) {
            int a = from[i];
            int b = to[i];
            int red = mix((a >> 16) & 0xFF, (b >> 16) & 0xFF, strength);
            int green = mix((a >> 8) & 0xFF, (b >> 8) & 0xFF, strength);
            int blue = mix(a & 0xFF, b & 0xFF, strength);
            result[i] = (source.pixels[i] & 0xFF000000) | (red << 16) | (green << 8) | blue;
        }
        return Bitmap.createBitmap(result, source.width, source.height, Bitmap.Config.ARGB_8888);
    }

    public static int mix(int from, int to, int strength) {
        return from + (to - from) * strength / 100;
    }

    public int[] gray() {
        if (gray == null) {
            int[] pixels = source.pixels;
            gray = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                gray[i] = toPixel(luminance(pixels[i]));
            }
        }
        return gray;
    }

    public int[] sketch() {
        if (sketch == null) {
            sketch = dodge(false, blurRadius());
        }
        return sketch;
    }

    public int[] coloredSketch() {
        if (coloredSketch == null) {
            coloredSketch = dodge(true, blurRadius());
        }
        return coloredSketch;
    }

    /**
     * The soft sketches blur three times wider, which adds shading to the lines.
     */
    public int[] softSketch() {
        if (softSketch == null) {
            softSketch = dodge(false, blurRadius() * 3);
        }
        return softSketch;
    }

    public int[] softColoredSketch() {
        if (softColoredSketch == null) {
            softColoredSketch = dodge(true, blurRadius() * 3);
        }
        return softColoredSketch;
    }

    public int[] negative() {
        if (negative == null) {
            int[] pixels = source.pixels;
            negative = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                negative[i] = ~pixels[i] & 0x00FFFFFF;
            }
        }
        return negative;
    }

    /**
     * Blur radius for the pencil lines, about 1 % of the shorter side.
     */
    public int blurRadius() {
        return Math.max(1, Math.min(source.width, source.height) / 100);
    }

    /**
     * Colour dodge of the image (gray, or each colour channel when colored) with the blurred
     * negative of the gray image: flat areas turn white and edges stay dark like pencil strokes.
     */
    public int[] dodge(boolean colored, int radius) {
        int[] pixels = source.pixels;
        int count = pixels.length;
        int[] blurred = new int[count];
        for (int i = 0; i < count; i++) {
            blurred[i] = 255 - luminance(pixels[i]);
        }
        blurred = boxBlur(boxBlur(boxBlur(blurred, radius), radius), radius);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            int blend = blurred[i];
            int pixel = pixels[i];
            int red, green, blue;
            if (colored) {
                red = dodge((pixel >> 16) & 0xFF, blend);
                green = dodge((pixel >> 8) & 0xFF, blend);
                blue = dodge(pixel & 0xFF, blend);
            } else {
                red = green = blue = dodge(luminance(pixel), blend);
            }
            result[i] = (red << 16) | (green << 8) | blue;
        }
        return result;
    }

    public static int dodge(int base, int blend) {
        if (blend >= 255) {
            return 255;
        }
        return Math.min(255, base * 255 / (255 - blend));
    }

    public static int luminance(int pixel) {
        return (299 * ((pixel >> 16) & 0xFF) + 587 * ((pixel >> 8) & 0xFF) + 114 * (pixel & 0xFF)) / 1000;
    }

    public static int toPixel(int level) {
        return (level << 16) | (level << 8) | level;
    }

    /**
     * One box blur of radius r over a single-channel image, rows then columns, with the edges
     * repeated.
     */
    public int[] boxBlur(int[] values, int r) {
        int width = source.width;
        int height = source.height;
        int[] rows = new int[values.length];
        int span = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            int sum = 0;
            for (int k = -r; k <= r; k++) {
                sum += values[offset + Math.max(0, Math.min(width - 1, k))];
            }
            for (int x = 0; x < width; x++) {
                rows[offset + x] = sum / span;
                sum += values[offset + Math.min(width - 1, x + r + 1)] - values[offset + Math.max(0, x - r)];
            }
        }
        int[] result = new int[values.length];
        for (int x = 0; x < width; x++) {
            int sum = 0;
            for (int k = -r; k <= r; k++) {
                sum += rows[Math.max(0, Math.min(height - 1, k)) * width + x];
            }
            for (int y = 0; y < height; y++) {
                result[y * width + x] = sum / span;
                sum += rows[Math.min(height - 1, y + r + 1) * width + x] - rows[Math.max(0, y - r) * width + x];
            }
        }
        return result;
    }
}
