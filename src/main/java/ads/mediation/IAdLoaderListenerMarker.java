/*
 * Declares no methods; any implementer only needs IInterface's asBinder.
 */
package ads.mediation;

import android.os.IInterface;

public interface IAdLoaderListenerMarker extends IInterface {
}
