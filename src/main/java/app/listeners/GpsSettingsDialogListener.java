/*
 * Dialog button handler for the speedometer screen, and it reacts the same way to any button. It
 * finishes the speedometer and opens the main screen with FLAG_ACTIVITY_CLEAR_TOP. If the GPS
 * provider is still enabled, it shows a toast saying GPS may now be turned off. Finally it asks
 * the activity to stop tracking.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Toast;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SpeedometerActivity;

public class GpsSettingsDialogListener implements DialogInterface.OnClickListener {

    public final SpeedometerActivity activity;


    public GpsSettingsDialogListener(SpeedometerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(activity, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // When no location service is returned, the toast is skipped and the tracking still stops.
        if(locationManager!=null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            Toast.makeText(activity,activity.getResources().getString(R.string.you_may_turn_off_gps_location_service),Toast.LENGTH_SHORT).show();
        activity.stopTracking();
    }
}
