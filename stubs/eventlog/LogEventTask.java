// Stand-in for the library job that hands one event to its logger on the background executor.
package eventlog;

import mlevents.EventLogger;
import mlevents.EventType;
import polynomial.Polynomial;

public class LogEventTask implements Runnable {
    public final EventLogger logger;
    public final Polynomial event;
    public final EventType type;

    public LogEventTask(EventLogger logger, Polynomial event, EventType type) {
        this.logger = logger;
        this.event = event;
        this.type = type;
    }

    @Override
    public void run() {
        logger.log(event.content.content, type);
    }
}
