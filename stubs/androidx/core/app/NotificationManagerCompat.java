// Stand-in for androidx.core.app.NotificationManagerCompat: the framework NotificationManager, and the side channel (used only by notifications that ask for it; no side-channel service exists here, so its tasks are dropped).
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {
    // sEnabledNotificationListenersLock
    public static final Object f = new Object();
    // sSideChannelManager
    public static SideChannelManager g;
    // mNotificationManager
    public final NotificationManager b;

    public NotificationManagerCompat(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class NotifyTask {
        public NotifyTask(String packageName, int id, String tag, Notification notif) {
        }
    }

    public static class SideChannelManager {
        // mHandler: a task sent to it reaches no service and is dropped
        public final Handler q = new Handler(Looper.getMainLooper());

        public SideChannelManager(Context context) {
        }
    }
}
