// Stand-in for soup.neumorphism.NeumorphCardView: a plain FrameLayout showing its children; clickable when given a click listener.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
