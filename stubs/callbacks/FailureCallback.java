// Stand-in for the library's failure callback.
package callbacks;

public interface FailureCallback {
    void onFailure(Exception e);
}
