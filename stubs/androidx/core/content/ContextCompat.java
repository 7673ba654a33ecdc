// Stand-in for androidx.core.content.ContextCompat: permission, colour and foreground-service calls handed to the framework Context.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
