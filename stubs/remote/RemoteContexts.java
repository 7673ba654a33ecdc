// Stand-in for the Play services helper that opens the Play services package's context (null when it is not installed).
package remote;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RemoteContexts {
    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
