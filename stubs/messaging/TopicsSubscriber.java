// Stand-in for the Firebase messaging library's topic subscriber: pending topic operations and whether a sync runs.
package messaging;

import java.util.ArrayDeque;

public abstract class TopicsSubscriber {
    public final Store store = new Store();
    public boolean syncRunning;

    public abstract void syncWithDelay(long delaySeconds);

    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String nextOperation() {
            return operations.peek();
        }
    }
}
