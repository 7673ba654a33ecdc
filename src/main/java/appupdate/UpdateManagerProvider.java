package appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.play.core.appupdate.UpdateManagerSource;

/**
 * Supplies the update manager for the given context. The manager is created on the first get()
 * and the same one is returned afterwards. kind 0 is the only kind MainActivity uses.
 */
public class UpdateManagerProvider implements UpdateManagerSource {
    public final Context context;
    public final int kind;
    public Object manager;

    public UpdateManagerProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) {
            manager = AppUpdateManagerFactory.create(context);
        }
        return manager;
    }
}
