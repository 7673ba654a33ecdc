// Stand-in for the ML Kit event logger: events are written to the platform log under the logger's name.
package mlevents;

import android.util.Log;

public class EventLogger {
    public final String name;

    public EventLogger(String name) {
        this.name = name;
    }

    public void log(Object event, EventType type) {
        Log.d(name, type + ": " + event);
    }
}
