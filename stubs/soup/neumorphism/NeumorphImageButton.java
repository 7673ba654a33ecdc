// Stand-in for soup.neumorphism.NeumorphImageButton: a plain ImageButton.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Unlike the library's, it draws no shadows.
 */
public class NeumorphImageButton extends ImageButton {
    public NeumorphImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
