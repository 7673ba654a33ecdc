// Stand-in for androidx.core.content.res.ResourcesCompat: font resources loaded through the framework Resources.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public class ResourcesCompat {
    // getFont
    public static Typeface i(Context context, int id) {
        return loadFont(context, id);
    }

    public static Typeface loadFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
