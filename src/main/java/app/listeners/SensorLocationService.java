package app.listeners;

import android.app.Service;
import android.location.LocationListener;

/**
 * Service base that joins location updates with two callback interfaces. It declares no members of
 * its own.
 */
public abstract class SensorLocationService extends Service implements LocationListener, h3.i_2.a_2, h3.i_2.b_2 {
}
