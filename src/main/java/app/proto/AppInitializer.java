/*
 * Captures the app's package name and install id, keeps the given config source and config, then
 * queues two jobs on the shared TaskRunner: an InitTask built from str, and a ConfigLoadTask for
 * the config source whose returned handle is kept in configTask.
 */
package app.proto;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class AppInitializer {
    public static AppLevelParams appLevelParams;
    public final AppConfig config;
    public final common.ConfigSource configSource;
    public final tasks.TaskHandle configTask;
    public final String installId;
    public final String packageName;

    public AppInitializer(Context context, common.ConfigSource configSource, AppConfig aConfig, String str) {
        new HashMap<>();
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.installId = common.InstallIds.getInstallId(context);
        this.configSource = configSource;
        this.config = aConfig;
        common.TaskRunner.getInstance().submit(new jobs.InitTask(str, 1));
        common.TaskRunner taskRunner = common.TaskRunner.getInstance();
        // A null configSource throws here after the InitTask is already queued, so no load task is
        // submitted.
        Objects.requireNonNull(configSource);
        this.configTask = taskRunner.submit(new jobs.ConfigLoadTask(configSource, 2));
    }
}
