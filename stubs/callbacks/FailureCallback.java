// Stand-in for the library's failure callback that DispatchWrapper declares; nothing calls through it.
package callbacks;

public interface FailureCallback {
}
