/*
 * Builds one of three ad objects chosen by kind: 0 gives an AdLoader builder, 1 a rewarded ad, and
 * any other value an AdManager. create returns a plain fallback object for the kind after passing
 * the context and a label to j2_2.c. createLocal reaches the object through in-process creators or
 * a loaded Dynamite module. createRemote sends a Binder transaction through a ClientApiProxy. All
 * three methods read only the final fields set in the constructors, so the same instance can be
 * asked each way.
 */
package ads.mediation;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.j2_2;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Objects;

import l7.AdLog;
import r3.ObjectWrapper;
import r3.RemoteCreator;
import r3.RemoteCreatorException;

public final class AdCreator extends AbstractAdCreator {
    /**
     * Source of the creators createLocal uses, read through its p field for the default kind and
     * its q field for kind 0.
     */
    public final j2_2 factories;
    /**
     * Picks the branch in all three create methods: 0, 1, or any other value for the default
     * branch.
     */
    public final int kind;
    public final Context context;
    /**
     * Typed Object because it holds an AdManagerParcel for the default branch and an
     * IAdapterCreator for kinds 0 and 1; each branch casts it back.
     */
    public final Object options;
    public final String adUnitId;

    public AdCreator(j2_2 factories,
                     Context context,
                     AdManagerParcel adManagerParcel,
                     String adUnitId) {
        // Fixed at 2 so that every method takes its default branch, the only one that casts
        // options to AdManagerParcel.
        this.kind = 2;
        this.factories = factories;
        this.context = context;
        this.options = adManagerParcel;
        this.adUnitId = adUnitId;
    }

    public AdCreator(j2_2 factories, Context context, String adUnitId, IAdapterCreator adapterCreator, int kind) {
        this.kind = kind;
        // Both branches store the same four values, so kind is the only field the kind argument
        // changes; passing kind 2 here would make the default branches cast an IAdapterCreator to
        // AdManagerParcel.
        if (kind != 1) {
            this.factories = factories;
            this.context = context;
            this.adUnitId = adUnitId;
            this.options = adapterCreator;
            return;
        }
        this.factories = factories;
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = adapterCreator;
    }

    @Override
    public final Object create() {
        // Any kind other than 0 or 1, including 2 from the first constructor, gets the "search"
        // label and a SearchFallback.
        switch (this.kind) {
            case 0:
                j2_2.c(this.context, "native_ad");
                return new NativeAdFallback();
            case 1:
                j2_2.c(this.context, "rewarded");
                return new RewardedAdFallback();
            default:
                j2_2.c(this.context, "search");
                return new SearchFallback();
        }
    }

    @Override
    public final Object createLocal() {
        int n = this.kind;
        Object result = null;
        // The default label comes first but still matches only kinds other than 0 and 1; case 0
        // has no body and drops out of the switch into the AdLoader builder code that follows it.
        switch (n) {
            default:
                // Hands the context, the AdManagerParcel, the ad unit id, null and 3 to
                // newAdManager and returns its result without wrapping.
                return ((AdManagerCreator) this.factories.p).newAdManager(this.context, (AdManagerParcel) this.options, this.adUnitId, null, 3);
            case 1: {
                Context context = this.context;
                String string = this.adUnitId;
                IAdapterCreator adapterCreator = (IAdapterCreator) this.options;
                ObjectWrapper objectWrapper = new ObjectWrapper(context);
                Exception failure;
                // Failures in loading the module or instantiating the creator set failure and
                // break out to the single warning below the block; every successful path returns
                // from inside it.
                load: {
                    DynamiteModule dynamiteModule;
                    try {
                        dynamiteModule = DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                    } catch (Exception exception) {
                        // a load failure is wrapped here and wrapped once more before it is logged
                        failure = new AdRuntimeException(exception);
                        break load;
                    }
                    RewardedAdCreatorProxy creator;
                    try {
                        IBinder binder = dynamiteModule.instantiate("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
                        // A module that yields no binder leaves creator null instead of failing
                        // here.
                        if (binder == null) {
                            creator = null;
                        } else {
                            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                            // queryLocalInterface gives the in-process object when the binder
                            // lives in this process; otherwise the raw binder is wrapped in a
                            // proxy.
                            creator = iInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) iInterface : new RewardedAdCreatorProxy(binder);
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break load;
                    }
                    try {
                        // Passes the wrapped context, the ad unit id, the adapter creator and
                        // 211512000; a null binder reply means no rewarded ad and yields null.
                        IBinder iBinder = creator.newRewardedAd(objectWrapper, string, adapterCreator, 211512000);
                        if (iBinder == null) {
                            return null;
                        }
                        IInterface rewardedAd = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
                        result = rewardedAd instanceof IRewardedAd ? (IRewardedAd) rewardedAd : new RewardedAdProxy(iBinder);
                        return result;
                    } catch (RemoteException exception) {
                        AdLog.logWarning("#007 Could not call remote method.", exception);
                        return null;
                    }
                }
                AdLog.logWarning("#007 Could not call remote method.", new AdRuntimeException(failure));
                return null;
            }
            case 0:
        }
        // Kind 0 path: factories.q is cast to ByteSource and used as a RemoteCreator.
        RemoteCreator remoteCreator = (ByteSource) this.factories.q;
        Context context = this.context;
        String string = this.adUnitId;
        IAdapterCreator adapterCreator = (IAdapterCreator) this.options;
        // This check sits outside the try, so a null creator throws NullPointerException to the
        // caller instead of being logged.
        Objects.requireNonNull(remoteCreator);
        try {
            ObjectWrapper objectWrapper = new ObjectWrapper(context);
            // Only RemoteException and RemoteCreatorException are caught below; they are logged as
            // errors and turned into null.
            IBinder iBinder = ((IAdLoaderBuilderCreator) remoteCreator.getRemoteCreator(context)).newAdLoaderBuilder(objectWrapper, string, adapterCreator, 211512000);
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface2 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
            result = iInterface2 instanceof IAdLoaderBuilder ? (IAdLoaderBuilder) iInterface2 : new AdLoaderBuilderProxy(iBinder);
            return result;
        } catch (RemoteException | RemoteCreatorException exception) {
            AdLog.logError("Could not create remote builder for AdLoader.", exception);
            return null;
        }
    }

    @Override
    public final Object createRemote(ClientApiProxy clientApi) throws RemoteException {
        int n = this.kind;
        Object result = null;
        // Each branch writes its arguments in a fixed order and sends a transaction code: 10 for
        // the default kind, 12 for kind 1 and 3 for kind 0. The receiving side reads in that same
        // order, so reordering writes would corrupt the call.
        switch (n) {
            default: {
                Context context = this.context;
                ObjectWrapper objectWrapper = new ObjectWrapper(context);
                AdManagerParcel adManagerParcel = (AdManagerParcel) this.options;
                String string = this.adUnitId;
                Parcel parcel = clientApi.obtainData();
                ParcelUtils.writeStrongInterface(parcel, objectWrapper);
                // Only the default branch writes the AdManagerParcel, and it writes it before the
                // ad unit id; kinds 0 and 1 write the id first and the adapter creator after it.
                ParcelUtils.writeParcelable(parcel, adManagerParcel);
                parcel.writeString(string);
                parcel.writeInt(211512000);
                // A RemoteException from the transaction is not caught and reaches the caller, as
                // the method declares.
                Parcel parcel2 = clientApi.transactAndReadReply(10, parcel);
                IBinder iBinder = parcel2.readStrongBinder();
                // A null binder leaves result null, so the caller receives null.
                if (iBinder != null) {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
                    if (iInterface instanceof IAdManager) {
                        result = (IAdManager) iInterface;
                    } else {
                        result = new AdManagerProxy(iBinder);
                    }
                }
                // The reply is recycled only after the binder has been read from it; reading after
                // recycle would be invalid.
                parcel2.recycle();
                return result;
            }
            case 1: {
                Context context2 = this.context;
                ObjectWrapper objectWrapper2 = new ObjectWrapper(context2);
                String string = this.adUnitId;
                IAdapterCreator adapterCreator = (IAdapterCreator) this.options;
                Parcel parcel3 = clientApi.obtainData();
                ParcelUtils.writeStrongInterface(parcel3, objectWrapper2);
                parcel3.writeString(string);
                ParcelUtils.writeStrongInterface(parcel3, adapterCreator);
                parcel3.writeInt(211512000);
                Parcel parcel4 = clientApi.transactAndReadReply(12, parcel3);
                IBinder iBinder2 = parcel4.readStrongBinder();
                int n2 = RewardedAdFallback.defaultValue;
                if (iBinder2 != null) {
                    IInterface iInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
                    if (iInterface2 instanceof IRewardedAd) {
                        result = (IRewardedAd) iInterface2;
                    } else {
                        result = new RewardedAdProxy(iBinder2);
                    }
                }
                parcel4.recycle();
                return result;
            }
            case 0: {
                Context context3 = this.context;
                ObjectWrapper objectWrapper3 = new ObjectWrapper(context3);
                String string = this.adUnitId;
                IAdapterCreator adapterCreator = (IAdapterCreator) this.options;
                Parcel parcel5 = clientApi.obtainData();
                ParcelUtils.writeStrongInterface(parcel5, objectWrapper3);
                parcel5.writeString(string);
                ParcelUtils.writeStrongInterface(parcel5, adapterCreator);
                parcel5.writeInt(211512000);
                Parcel parcel6 = clientApi.transactAndReadReply(3, parcel5);
                IBinder iBinder3 = parcel6.readStrongBinder();
                if (iBinder3 != null) {
                    IInterface iInterface3 = iBinder3.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                    if (iInterface3 instanceof IAdLoaderBuilder) {
                        result = (IAdLoaderBuilder) iInterface3;
                    } else {
                        result = new AdLoaderBuilderProxy(iBinder3);
                    }
                }
                parcel6.recycle();
                return result;
            }
        }
    }
}
