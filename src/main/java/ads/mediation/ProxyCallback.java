/*
 * Binder interface whose single call sends an integer code and may throw RemoteException.
 */
package ads.mediation;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProxyCallback extends IInterface {
    void notifyCode(int i) throws RemoteException;
}
