// Stand-in for androidx.core.app.NavUtils: the up intent an activity names as its parent in the manifest.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public class NavUtils {
    public static Intent getParentActivityIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
