/*
 * Receives full-screen content events as Binder transactions and forwards them to an AdCallback.
 * Code 1 carries an AdErrorParcel and reports a show failure, code 2 reports the content shown,
 * code 3 reports it dismissed, and code 4 is accepted with no call. A null callback is tolerated,
 * so events are then just acknowledged.
 */
package ads.mediation;

import android.os.Parcel;

public final class FullScreenCallbackStub extends BaseStub implements IFullScreenContentCallback {
    public final o2.AdCallback callback;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 4 all end with writeNoException and true; any other code returns false
        // without touching the reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                } else {
                    if (callback != null) {
                        callback.onContentDismissed();
                    }
                }
            } else {
                if (callback != null) {
                    callback.onContentShown();
                }
            }
        } else {
            // The error parcel is read before the null check, so the data is consumed even when no
            // callback is set.
            AdErrorParcel errorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
            if (callback != null) {
                callback.onContentFailedToShow(errorParcel.toAdError());
            }
        }
        reply.writeNoException();
        return true;
    }

    public FullScreenCallbackStub(o2.AdCallback rewardedAdCallback) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        callback = rewardedAdCallback;
    }
}
