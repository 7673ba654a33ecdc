/*
 * Robolectric tests of the paint screen that drive its drawing view with synthetic touches and its
 * floating buttons with clicks. Results are checked by rendering the view into a fresh bitmap and
 * reading single pixels, and through toasts, dialogs and the share intent. Each test begins with
 * emptied static stroke and undo lists, red as the current colour, and a newly built activity
 * whose floating menu has been clicked open. The helpers stroke, tap and find reduce a gesture or
 * a view lookup to one call. pixel needs the view already sized, since createBitmap rejects a zero
 * width or height.
 */
package com.cydelor.minitools;

import static com.cydelor.minitools.MediaViews.sharedIntent;
import static com.cydelor.minitools.MediaViews.text;
import static com.cydelor.minitools.MediaViews.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import app.listeners.ColorWheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/**
 * Native graphics mode makes Canvas calls really rasterise, so pixel reads back the colours the
 * view drew rather than blanks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    /**
     * openScreen rebuilds this before each test; canvas is its drawing view, found by the id
     * mainView.
     */
    private PaintCanvasActivity screen;
    private PaintCanvasCustomDrawView canvas;

    @Before
    public void openScreen() {
        // the drawing lives in static lists that outlive a screen: start each test on a blank page
        PaintCanvasCustomDrawView.paths.clear();
        PaintCanvasCustomDrawView.paints.clear();
        PaintCanvasCustomDrawView.undonePaths.clear();
        PaintCanvasCustomDrawView.undonePaints.clear();
        // Red is the colour every test expects from a stroke drawn before any colour is picked.
        PaintCanvasCustomDrawView.currentColor = Color.RED;
        screen = Robolectric.buildActivity(PaintCanvasActivity.class).setup().get();
        canvas = screen.findViewById(R.id.mainView);
        // The menu button is clicked once before any action button is used; tests click it again
        // before a second menu action.
        screen.findViewById(R.id.fab_menu).performClick();
    }

    /** A horizontal finger stroke at height y. */
    private void stroke(float y) {
        // The segment runs from x 20 to 120 at height y, so a probe at x 80 falls on it. The tests
        // draw their strokes 40 pixels apart, so no stroke touches another stroke's probe.
        touch(canvas, MotionEvent.ACTION_DOWN, 20, y);
        touch(canvas, MotionEvent.ACTION_MOVE, 70, y);
        touch(canvas, MotionEvent.ACTION_UP, 120, y);
    }

    private int pixel(int x, int y) {
        // A new bitmap is made on each call, so each read reflects the strokes held at that
        // moment; a pixel nothing drew stays 0, which is fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private void tap(View view, float x, float y) {
        // Down and up at the same point, with no move between them, make a single tap.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Depth-first, pre-order search that tests root itself first and returns the first match in
     * child order, or null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fingerStrokeIsDrawnWithItsPointsShown() {
        stroke(40);
        // The three point labels show the down, move and up coordinates as "x, y"; a pixel 40
        // below the stroke stays unpainted.
        assertEquals("20, 40", text(screen, R.id.startPointText));
        assertEquals("70, 40", text(screen, R.id.movingPointText));
        assertEquals("120, 40", text(screen, R.id.endPointText));
        assertEquals(Color.RED, pixel(80, 40));
        assertEquals(0, pixel(80, 80));
    }

    @Test
    public void undoAndRedoTakeBackAndRestoreStrokes() {
        stroke(40);
        screen.findViewById(R.id.fab_undo).performClick(); // a lone stroke too
        // Undo toasts name the removed stroke by its zero-based index, so with three strokes the
        // last one is "Path 2".
        assertEquals("Path 0 Undone", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.fab_redo).performClick();
        assertEquals(Color.RED, pixel(80, 40));
        stroke(80);
        stroke(120);
        screen.findViewById(R.id.fab_undo).performClick();
        assertEquals("Path 2 Undone", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pixel(80, 120));
        screen.findViewById(R.id.fab_redo).performClick();
        assertEquals("Path 2 Redone", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, pixel(80, 120));
        screen.findViewById(R.id.fab_redo).performClick();
        // A second redo finds the history empty and reports nothing_to_redo instead of redoing
        // again.
        assertEquals(screen.getString(R.string.nothing_to_redo), ShadowToast.getTextOfLatestToast());

        // Takes back the stroke at height 120; the following stroke leaves it out of reach, so its
        // pixel is still 0 below.
        screen.findViewById(R.id.fab_undo).performClick();
        stroke(160); // a new stroke ends the redo history
        screen.findViewById(R.id.fab_redo).performClick();
        assertEquals(screen.getString(R.string.nothing_to_redo), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pixel(80, 120));
        assertEquals(Color.RED, pixel(80, 160));
    }

    @Test
    public void colourChosenInTheBoxOrTheWheelDrawsTheNextStroke() {
        screen.findViewById(R.id.fab_color_box).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        GridLayout swatches = find(box.getWindow().getDecorView(), GridLayout.class);
        swatches.getChildAt(10).performClick(); // blue
        // Picking a swatch closes the colour box by itself and makes blue the colour of the next
        // stroke.
        assertFalse(box.isShowing());
        stroke(40);
        assertEquals(Color.BLUE, pixel(80, 40));

        screen.findViewById(R.id.fab_menu).performClick();
        screen.findViewById(R.id.fab_color_graph).performClick();
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        // The ring tap below is 156 pixels left of the wheel's centre at (256, 256) and only picks
        // a colour; the dialog closes on the centre tap.
        ColorWheelView wheel = find(wheelDialog.getWindow().getDecorView(), ColorWheelView.class);
        tap(wheel, 256 - 156, 256); // the ring straight left of the centre: cyan
        tap(wheel, 256, 256); // the centre confirms
        assertFalse(wheelDialog.isShowing());
        stroke(80);
        assertEquals(Color.CYAN, pixel(80, 80));
        // The blue stroke keeps its colour after cyan is chosen, so each stroke holds its own
        // colour rather than reading the current one when drawn.
        assertEquals(Color.BLUE, pixel(80, 40));
        // undo and redo of the last stroke leave its colour for the next one
        screen.findViewById(R.id.fab_undo).performClick();
        screen.findViewById(R.id.fab_redo).performClick();
        stroke(120);
        assertEquals(Color.CYAN, pixel(80, 120));
    }

    @Test
    public void lineWidthResetAndShare() throws Exception {
        screen.findViewById(R.id.fab_line_width_increase).performClick();
        // The width starts at 10 pixels: one increase gives 11, then two decreases give 9, and
        // each one-pixel step is announced in a toast.
        assertEquals("Line width: 11px", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.fab_line_width_decrease).performClick();
        screen.findViewById(R.id.fab_line_width_decrease).performClick();
        assertEquals("Line width: 9px", ShadowToast.getTextOfLatestToast());

        stroke(40);
        screen.findViewById(R.id.fab_screen_share).performClick();
        // sharedIntent from MediaViews yields the intent the share click started; its stream is a
        // content URI from the app's file provider.
        Intent send = sharedIntent(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cydelor.minitools.fileprovider", uri.getAuthority());
        // Reading the shared image back through the content resolver and decoding it shows that
        // the exported picture holds the red stroke at the same point as the view.
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            assertEquals(Color.RED, BitmapFactory.decodeStream(in).getPixel(80, 40));
        }

        screen.findViewById(R.id.fab_menu).performClick();
        screen.findViewById(R.id.fab_reset).performClick();
        // Reset blanks the view and also empties the static paths list that openScreen clears by
        // hand.
        assertEquals(0, pixel(80, 40));
        assertTrue(PaintCanvasCustomDrawView.paths.isEmpty());
    }
}
