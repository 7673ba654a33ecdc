/*
 * A color wheel for ColorPickerDialog. The view is a fixed 512 by 512 square that draws a rainbow
 * ring with a filled circle in the current color at its middle. A touch anywhere outside that
 * circle turns its angle into a position among seven color stops and interpolates the center
 * color. Pressing the center circle and releasing inside it hands that color to the listener.
 * onTouchEvent and onDraw share the centerPressed and centerHighlighted flags, which decide
 * whether a halo is drawn around the center.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import com.cydelor.minitools.ColorPickerDialog;

public class ColorWheelView extends View {
     public ColorPickerDialog.OnColorSelectedListener colorListener;
     /**
      * The first and last stops are both red, so the ring has no seam at angle zero. getColor
      * walks this same array, so a picked color matches the ring under the finger.
      */
     public final int[] colors;
     public Paint ringPaint;
     public Paint centerPaint;
     public boolean centerHighlighted;
     public boolean centerPressed;

     public ColorWheelView(Context context, ColorPickerDialog.OnColorSelectedListener colorListener, int startingColor) {
          super(context);

          this.colorListener = colorListener;

          //Cache colors for SweepGradient
          colors = new int[] {
                  Color.RED,
                  Color.MAGENTA,
                  Color.BLUE,
                  Color.CYAN,
                  Color.GREEN,
                  Color.YELLOW,
                  Color.RED
          };

          //Initialize a sweep gradient paint shader, using the colors above. This will be drawn to the ring
          Shader sweep = new SweepGradient(0, 0, colors, null);

          //Initialize and configure the paint for the ColorPicker's ring segment
          ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
          // With a stroke style, drawOval paints only a band along the oval's outline, which gives
          // the ring shape.
          ringPaint.setShader(sweep);
          ringPaint.setStyle(Paint.Style.STROKE);
          // onDraw takes half of this width to size the ring.
          ringPaint.setStrokeWidth(200);


          //Initialize and configure the color picker's center circle
          centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
          // The center paint's color is the current selection; ACTION_UP reports it, and it is
          // later overwritten by each ring touch.
          centerPaint.setColor(startingColor);
          centerPaint.setStrokeWidth(5);

     }

     // Interpolates between two colors using the fraction p
     public final int interpolate(int x, int y, float p) {
          // This works on one channel at a time. For example, x=0, y=255 and p=0.5 give
          // round(127.5) = 128.
          return Math.round(p * (y - x)) + x;
     }


     // onDraw is called when the canvas is to be drawn/re-drawn in the view.
     @Override
     public void onDraw(Canvas canvas) {
          // A 200 px stroke is centered on the oval's edge. A radius of 256 - 100 = 156 makes the
          // ring cover 56 to 256 px from the center, which just fills the 512 px view.
          float gradW = ringPaint.getStrokeWidth() * 0.5F;
          float radius = 256.0F - gradW;
          // Moving the origin to the view's center also centers the sweep gradient, whose center
          // was given as (0, 0).
          canvas.translate(256.0F, 256.0F);
          canvas.drawOval(new RectF(-radius, -radius, radius, radius), ringPaint);
          canvas.drawCircle(0.0F, 0.0F, 36.0F, centerPaint);
          // During a center press, a halo of radius 36 + 5 = 41 is drawn. It is opaque while the
          // finger is inside the circle and half transparent once the finger leaves it.
          if (centerPressed) {
               // setAlpha changes the paint's color, so the color is saved first and restored
               // below. This keeps the alpha of the selected color from changing.
               int color = centerPaint.getColor();
               this.centerPaint.setStyle(Paint.Style.STROKE);
               if (centerHighlighted) {
                    centerPaint.setAlpha(255);
               } else {
                    centerPaint.setAlpha(128);
               }
               canvas.drawCircle(0.0F, 0.0F, 36.0F + centerPaint.getStrokeWidth(), centerPaint);
               // The style goes back to FILL so the next draw paints a solid center again.
               this.centerPaint.setStyle(Paint.Style.FILL);
               this.centerPaint.setColor(color);
          }
     }

     @Override
     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          // Every coordinate in onDraw and onTouchEvent assumes this fixed size, whatever the
          // parent offers.
          setMeasuredDimension(512, 512);
     }

     // OnTouchEvent handles touch events for the ColorPicker
     @Override
     public boolean onTouchEvent(MotionEvent event) {
          // The touch point is shifted so that (0, 0) is the view's center, matching the
          // translated canvas.
          float x =  event.getX() - 256.0F;
          float y =  event.getY() - 256.0F;
          // Whether the touch lies inside the center circle
          boolean centerHighlighted = Math.sqrt(x*x + y*y) <= 36.0;
          switch (event.getAction()) {
               case android.view.MotionEvent.ACTION_DOWN:
                    // A press counts only if it starts inside the center circle. Otherwise the
                    // code falls into the ACTION_MOVE branch and picks a ring color at once.
                    centerPressed = centerHighlighted;
                    if (centerPressed) {
                         this.centerHighlighted = true;
                         invalidate();
                         return true;
                    }
                    // A touch outside the center falls through to pick a ring color
               case android.view.MotionEvent.ACTION_MOVE:
                    if (centerPressed) {
                         // While pressing the center, the view is redrawn only when the finger
                         // crosses the circle's edge.
                         if (this.centerHighlighted != centerHighlighted) {
                              this.centerHighlighted = centerHighlighted;
                              invalidate();
                         }
                         return true;
                    }
                    // atan2 gives -π to π. Dividing by about 2π gives -0.5 to 0.5, and negatives
                    // are wrapped by adding 1. A touch straight below the center has angle π/2,
                    // which gives 0.25.
                    double angle = Math.atan2(y, x);
                    float fractional = (float)angle / 6.283185F;
                    if (fractional < 0.0F) {
                         fractional++;
                    }
                    centerPaint.setColor(getColor(this.colors, fractional));
                    invalidate();
                    break;
               case android.view.MotionEvent.ACTION_UP:
                    // Only a press that began in the center ends here. The color is reported only
                    // if the finger is released inside the circle.
                    if (centerPressed) {
                         if (centerHighlighted) {
                              colorListener.onColorSelected(centerPaint.getColor());
                         }
                         centerPressed = false;
                         invalidate();
                    }
                    break;
               default:
                    // Other actions are consumed without changing either flag.
                    return true;
          }
          return true;
     }

     // Interpolates color based on colors and fractional
     private int getColor(int[] colors, float fractional) {
          // Fractions at or beyond the ends return the end stops; both are red.
          if (fractional <= 0) {
               return colors[0];
          }
          if (fractional >= 1) {
               return colors[colors.length-1];
          }

          // With seven stops there are six segments. For example, 0.25 gives p = 1.5, so i = 1 and
          // p = 0.5, which is halfway from magenta to blue. Since fractional is below 1 here, i is
          // at most 5, so i + 1 stays in range.
          float p = fractional * (float)(colors.length - 1);
          int i = (int) p;
          p -= i;

          // now p is just the fractional part [0...1) and i is the index
          int c0 = colors[i];
          int c1 = colors[i+1];
          int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
          int r = interpolate(Color.red(c0), Color.red(c1), p);
          int g = interpolate(Color.green(c0), Color.green(c1), p);
          int b = interpolate(Color.blue(c0), Color.blue(c1), p);
          return Color.argb(a, r, g, b);
     }
}
