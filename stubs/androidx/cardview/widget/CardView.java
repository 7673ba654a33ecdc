// Stand-in for androidx.cardview.widget.CardView: a FrameLayout with a rounded, raised background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
        if (getElevation() == 0) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
    }
}
