// Stand-in for the task library's task object (TaggedHolder kind 23): completed once, then its listeners run (nothing here adds one).
package deferred;

public class Deferred {
    public final Object lock = new Object();
    public boolean completed;
    public Exception exception;
    public Object result;
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public void dispatch(Deferred task) {
        }
    }
}
