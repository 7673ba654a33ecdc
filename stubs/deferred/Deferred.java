// Stand-in for the task library's task object (TaggedHolder kind 23): completed once, then its listeners run.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class Deferred {
    public final Object lock = new Object();
    public boolean completed;
    public Exception exception;
    public Object result;
    public final Listeners listeners = new Listeners();

    public interface Listener {
        void onComplete(Deferred task);
    }

    public static class Listeners {
        public final List<Listener> queue = new ArrayList<>();

        public void add(Listener listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        /** Runs and removes every queued listener. */
        public void dispatch(Deferred task) {
            List<Listener> run;
            synchronized (queue) {
                run = new ArrayList<>(queue);
                queue.clear();
            }
            for (Listener listener : run) {
                listener.onComplete(task);
            }
        }
    }
}
