// Stand-in for the ML Kit registry of event loggers (a logger here holds nothing, so each call hands out a new one).
package mlevents;

public final class EventLoggers {
    public static EventLogger get(String name) {
        return new EventLogger();
    }
}
