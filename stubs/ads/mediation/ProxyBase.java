// Stand-in for the ads SDK's binder proxy base class that the ads.mediation proxies and stubs extend.
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ProxyBase implements IInterface {
    public final IBinder remote;

    protected ProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
