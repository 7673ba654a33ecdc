/*
 * Wraps a binder as a ProxyBase using the IAdOverlay descriptor and 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class AdOverlayProxy extends ProxyBase
        implements IAdOverlayMarker {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
    }
}
