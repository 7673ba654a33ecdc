// Stand-in for soup.neumorphism.NeumorphButton: a plain Button.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Unlike the library's, it draws no shadows.
 */
public class NeumorphButton extends Button {
    public NeumorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
