// Stand-in for the Play services result callback that TaggedHolder (kind 18) serves.
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
