/*
 * Wraps a binder as a ProxyBase using the IMeasurementManager descriptor and 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class MeasurementManagerProxy extends ProxyBase
        implements IMeasurementManager {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }
}
