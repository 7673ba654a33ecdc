// Stand-in for the task library's completer interface: ends a task with a result or an exception.
package deferred;

public interface Completer {
    void setResult(Object result);

    void setException(Exception e);
}
