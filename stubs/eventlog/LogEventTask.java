// Stand-in for the library job that hands one event to its logger on the background executor; the logging belongs to the library and is not rebuilt.
package eventlog;

import mlevents.EventLogger;
import mlevents.EventType;
import polynomial.Polynomial;

public class LogEventTask implements Runnable {
    public LogEventTask(EventLogger logger, Polynomial event, EventType type) {
    }

    @Override
    public void run() {
    }
}
