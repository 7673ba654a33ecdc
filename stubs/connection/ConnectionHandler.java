// Stand-in for the Play services client's connection handler that TaggedHolder (kind 10) forwards to.
package connection;

import android.os.Bundle;

public interface ConnectionHandler {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
