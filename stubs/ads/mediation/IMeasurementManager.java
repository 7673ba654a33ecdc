// Stand-in for the ads SDK's IMeasurementManager binder interface that MeasurementManagerProxy implements.
package ads.mediation;

import android.os.IInterface;

public interface IMeasurementManager extends IInterface {
}
