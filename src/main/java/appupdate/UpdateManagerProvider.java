package appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.play.core.appupdate.UpdateManagerSource;

/**
 * Supplies the update manager for the given context. The manager is created on the first get()
 * and the same one is returned afterwards.
 */
public class UpdateManagerProvider implements UpdateManagerSource {
    public final Context context;
    public Object manager;

    public UpdateManagerProvider(Context context, int kind) {
        this.context = context;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) {
            manager = AppUpdateManagerFactory.create(context);
        }
        return manager;
    }
}
