// Stand-in for the library's success callback.
package callbacks;

public interface SuccessCallback {
    void onSuccess(Object value);
}
