// Stand-in for androidx.core.app.NotificationManagerCompat: the framework NotificationManager, and the side channel (used only by notifications that ask for it; no side-channel service exists here, so its tasks are dropped).
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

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
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notif;

        public NotifyTask(String packageName, int id, String tag, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notif = notif;
        }
    }

    public static class SideChannelManager implements Handler.Callback {
        public final Context context;
        // mHandler
        public final Handler q;

        public SideChannelManager(Context context) {
            this.context = context;
            HandlerThread thread = new HandlerThread("NotificationManagerCompat");
            thread.start();
            q = new Handler(thread.getLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.obj instanceof NotifyTask) {
                Log.w("NotifManCompat", "No side channel service to deliver notification " + ((NotifyTask) msg.obj).id);
                return true;
            }
            return false;
        }
    }
}
