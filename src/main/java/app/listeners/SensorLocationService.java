/*
 * Runs location tracking as a started foreground service. onStartCommand posts the ongoing
 * notification on Android 8 and later, keeps the caller's ResultReceiver, and starts updates
 * through onConnected, which registers with the LocationManager at most once. Each fix is reverse
 * geocoded on a single background thread and sent to the receiver. onConnectionSuspended and
 * onDestroy remove the updates, and onDestroy also shuts the executor and leaves the foreground.
 * The receiver field is read both by the callbacks and by the geocoding thread.
 */
package app.listeners;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.cydelor.minitools.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The speedometer's foreground location service. Started with the action "requestLocation" and a
 * ResultReceiver under "locResultReceiver", it follows the GPS and sends each fix's address as
 * code 1100 with a String[6] under "result" (locality, admin area, country, postal code, address
 * line, "true"; entry 5 is "false" when no address is found), or a failed lookup's exception under
 * "exception".
 */
public class SensorLocationService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * On Android 8 and later, a notification must name an existing channel, so this id is used
     * both to create the channel and to build the notification.
     */
    public static final String CHANNEL_ID = "speedometer_tracking";
    /**
     * Must be non-zero, because startForeground rejects an id of 0.
     */
    public static final int NOTIFICATION_ID = 1338;
    /**
     * Null until a requestLocation intent arrives. Both send paths check it before sending.
     */
    public ResultReceiver receiver;
    /**
     * Non-null only while updates are registered. onConnected tests it to avoid registering twice,
     * and onConnectionSuspended sets it back to null.
     */
    public LocationManager locationManager;
    /**
     * A single thread runs geocoding lookups one at a time, in the order the fixes arrive, and
     * keeps Geocoder's blocking call off the main thread.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an existing id and the same values does nothing, so every
            // start can repeat this call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.speedomter_tracking_is_running), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.mini_tools_logo_svg)
                    .setContentTitle(getString(R.string.speedomter_tracking_is_running))
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        // A null intent or any other action leaves the receiver and the location updates
        // unchanged.
        if (intent != null && "requestLocation".equals(intent.getAction())) {
            receiver = intent.getParcelableExtra("locResultReceiver");
            // onConnected is called directly with a null bundle, which it never reads.
            onConnected(null);
        }
        // START_NOT_STICKY means that if the process is killed, the service is not recreated until
        // it is started again.
        return START_NOT_STICKY;
    }

    /**
     * Starts the GPS updates, when a location permission has been granted.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // The null check keeps a second start from registering this listener twice. Without a
        // permission the call does nothing and sends no error.
        if (locationManager == null
                && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Fine permission selects GPS, and coarse permission alone selects the network
            // provider. Updates use a 2000 ms minimum interval and a 0 m minimum distance,
            // delivered on the calling thread's looper.
            locationManager.requestLocationUpdates(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER, 2000, 0, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Does nothing when no updates are registered, which lets onDestroy call it
        // unconditionally.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The failure reaches the receiver as code 1101, with an IllegalStateException that names
        // the result.
        sendException(new IllegalStateException("location connection failed: " + result));
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before a receiver is set are dropped, not queued.
        if (receiver == null) {
            return;
        }
        geocodeExecutor.execute(() -> {
            try {
                // Only one address is requested. The lambda captures location, so each task
                // geocodes the fix that triggered it.
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // If no address is found, the first five entries stay null and only entry 5 is
                // set.
                String[] result = new String[6];
                result[5] = "false";
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Any field the address lacks, such as a postal code, is null in the array.
                    result = new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName(),
                            address.getPostalCode(), address.getAddressLine(0), "true"};
                }
                Bundle data = new Bundle();
                data.putSerializable("result", result);
                receiver.send(1100, data);
            } catch (IOException e) {
                // A lookup that throws IOException sends code 1101 in place of a result for that
                // fix.
                sendException(e);
            }
        });
    }

    public void sendException(Exception e) {
        // With no receiver, the exception is dropped without any report.
        if (receiver != null) {
            Bundle data = new Bundle();
            data.putSerializable("exception", e);
            receiver.send(1101, data);
        }
    }

    @Override
    public void onDestroy() {
        // Updates are removed before the executor stops, so no new lookups are queued.
        onConnectionSuspended(0);
        // shutdown still runs lookups that are already queued, and these may send results after
        // tracking has stopped.
        geocodeExecutor.shutdown();
        // Passing true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }
}
