// Stand-in for Play Core's in-app update service client: with no Play Store to bind, connection stays null and every request is reported unavailable.
package com.google.android.play.core.appupdate;

import android.util.Log;

import java.util.Locale;

public class AppUpdateController {
    /** Runs requests against the bound update service. */
    public static class Connection {
        public void post(Runnable request) {
            request.run();
        }
    }

    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object[] args) {
            if (Log.isLoggable(tag, priority)) {
                Log.println(priority, tag, String.format(Locale.US, format, args));
            }
        }
    }

    public static final Logger logger = new Logger("AppUpdateService");

    /** The bound update service; null while there is none. */
    public Connection connection;

    public static void reportUnavailable() {
        logger.log(Log.ERROR, "error: %s", new Object[]{"the Play Store app is not installed"});
    }
}
