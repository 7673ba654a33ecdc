/*
 * Binder interface for controlling an ad service: lifecycle calls (pause, resume, stopLoading,
 * destroy, reload), attaching an IAdAttachment with a string, and reporting errors or named
 * events. Each method can throw RemoteException, so callers must handle a failed cross-process
 * call.
 */
package ads.mediation;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdService extends IInterface {
    public void attach(IAdAttachment attachment, String value) throws RemoteException;

    public void pause() throws RemoteException;

    /**
     * Error reporting takes three forms: code with message, code alone, or a full AdErrorParcel.
     */
    public void reportError(int code, String message) throws RemoteException;

    public void resume() throws RemoteException;

    public void stopLoading() throws RemoteException;

    public void destroy() throws RemoteException;

    public void reload() throws RemoteException;

    public void reportErrorCode(int code) throws RemoteException;

    public void reportEvent(String name, String value) throws RemoteException;

    public void reportAdError(AdErrorParcel error) throws RemoteException;
}
