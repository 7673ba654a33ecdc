// Stand-in for the Play services object wrapper binder interface that AdInfo returns.
package wrapper;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
