// Stand-in for the ML Kit registry of event loggers, one per name.
package mlevents;

import java.util.HashMap;
import java.util.Map;

public final class EventLoggers {
    public static final Map<String, EventLogger> LOGGERS = new HashMap<>();

    public static synchronized EventLogger get(String name) {
        EventLogger logger = LOGGERS.get(name);
        if (logger == null) {
            logger = new EventLogger(name);
            LOGGERS.put(name, logger);
        }
        return logger;
    }
}
