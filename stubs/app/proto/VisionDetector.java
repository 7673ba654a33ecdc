// Stand-in for the ML Kit detector whose pending config DispatchWrapper (kind 15) activates.
package app.proto;

import mlevents.EventType;

public class VisionDetector {
    public Object current;
    public Object pending;
    public Logger logger;

    public interface Logger {
        void log(EventType type, Stopwatch stopwatch);
    }
}
