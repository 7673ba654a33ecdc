// Stand-in for the Play services client's connection-failure handler (DispatchWrapper kind 8).
package connect;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionHandler {
    void onConnectionFailed(ConnectionResult result);
}
