/*
 * Remote interface exposing a type, Uri, wrapped object, scale and count, each fetched through a
 * call that can throw RemoteException.
 */
package ads.mediation;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.IObjectWrapper;

public interface AdInfo extends IInterface {
    int getType() throws RemoteException;

    Uri getUri() throws RemoteException;

    IObjectWrapper getBinder() throws RemoteException;

    double getScale() throws RemoteException;

    int getCount() throws RemoteException;
}
