// Stand-in for androidx.core.app.NavUtils: the up intent an activity names as its parent in the manifest.
package androidx.core.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class NavUtils {
    public static Intent getParentActivityIntent(Activity activity) {
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            String parentName = info.parentActivityName;
            if (parentName == null && info.metaData != null) {
                parentName = info.metaData.getString("android.support.PARENT_ACTIVITY");
            }
            if (parentName == null) {
                return null;
            }
            if (parentName.charAt(0) == '.') {
                parentName = activity.getPackageName() + parentName;
            }
            return new Intent().setComponent(new ComponentName(activity, parentName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
