// Stand-in for the library's executor initialisation lock.
package executors;

public final class ExecutorLock {
    public static final Object LOCK = new Object();
}
