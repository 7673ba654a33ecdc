/*
 * Answers binder transactions for the mobile ads settings manager interface with fixed results.
 * dispatchTransaction maps each request code to an action. Most codes read their arguments from
 * the data parcel and then share one empty success reply. Getter codes write their own value and
 * return at once. Only codes 1 and 12 touch the stub itself: 1 runs initialize, and 12 stores the
 * callback that setInitializationCallback also writes.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Collections;
import java.util.List;

import l7.Log2;
import r3.IObjectWrapper;
import r3.ObjectWrapper;

public final class MobileAdsSettingsManagerStub extends BinderStub implements IMobileAdsSettingsManager {

    /**
     * Written by transaction code 12 and by setInitializationCallback. It becomes null when code
     * 12 receives a null binder.
     */
    public IInitializationCallback initializationCallback;

    public MobileAdsSettingsManagerStub() {
        // Interface descriptor handed to the base stub.
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean dispatchTransaction(int requestCode, Parcel data, Parcel reply, int flags) {
        // Cases that return true write their own reply. Cases that break get the shared empty
        // reply at the end.
        switch (requestCode) {
            case 1:
                initialize();
                break;
            case 2:
                data.readFloat();
                break;
            case 5:
                // Code 5 reads a binder and then falls into the string read below, so its
                // arguments are consumed as binder first, then string.
                ObjectWrapper.asInterface(data.readStrongBinder());
                // falls through to read the string argument
            case 3:
            case 10:
                data.readString();
                break;
            case 4: {
                ClassLoader classLoader = ParcelUtils.classLoader;
                data.readInt();
                break;
            }
            case 6:
                data.readString();
                ObjectWrapper.asInterface(data.readStrongBinder());
                break;
            case 7:
                // Code 7 always answers 1.0f.
                reply.writeNoException();
                reply.writeFloat(1.0f);
                return true;
            case 8: {
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Code 8 always answers 0.
                reply.writeInt(0);
                return true;
            }
            case 9:
                reply.writeNoException();
                // Code 9 answers an empty string, the same value getVersionString returns.
                reply.writeString("");
                return true;
            case 11: {
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    break;
                }
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
                if (localInterface instanceof IAdapterCreator) {
                    IAdapterCreator creator = (IAdapterCreator) localInterface;
                }
                break;
            }
            case 12: {
                IBinder binder = data.readStrongBinder();
                IInitializationCallback callback;
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    // A callback living in this process is used directly. A remote binder is
                    // wrapped in a proxy so calls go across the binder.
                    callback = localInterface instanceof IInitializationCallback ? (IInitializationCallback) localInterface : new InitializationCallbackProxy(binder);
                }
                initializationCallback = callback;
                break;
            }
            case 13:
                List list = getTestDeviceIds();
                reply.writeNoException();
                // getTestDeviceIds returns an empty list, so writeTypedList writes only a count of
                // 0.
                reply.writeTypedList(list);
                return true;
            case 14:
                // The settings parcelable is rebuilt through its CREATOR.
                ParcelUtils.readParcelable(data, SettingsParcel.CREATOR);
                break;
            case 15:
                break;
            case 16: {
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    break;
                }
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                if (localInterface instanceof IOnAdInspectorClosedListener) {
                    IOnAdInspectorClosedListener listener = (IOnAdInspectorClosedListener) localInterface;
                }
                break;
            }
            default:
                // Unknown codes report the transaction as not handled.
                return false;
        }
        // The shared reply has a no-exception header and no payload.
        reply.writeNoException();
        return true;
    }

    @Override
    public void setAdapterCreator(IAdapterCreator creator) {

    }

    @Override
    public void initialize() {
        Log2.log("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posts a task built from this stub onto AdRequestHelper.handler, so it runs on that
        // handler's looper after this call returns, not inside it.
        AdRequestHelper.handler.post(new androidx.activity.b_2(this));
    }

    @Override
    public void setInitializationCallback(IInitializationCallback callback) {
        this.initializationCallback = callback;
    }

    @Override
    public void setAppSettings(String str, IObjectWrapper objectWrapper) {
    }

    @Override
    public List<String> getTestDeviceIds() {
        // Returns the shared immutable empty list, so callers cannot add ids to it.
        return Collections.emptyList();
    }

    @Override
    public String getVersionString() {
        return "";
    }
}
