// Stand-in for androidx.cardview.widget.CardView: a FrameLayout raised by the card's default elevation (the app's layouts give each card its background).
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(2 * getResources().getDisplayMetrics().density);
    }
}
