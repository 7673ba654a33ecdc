package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cydelor.minitools.R;

/**
 * The speedometer's ride summary: average and maximum speed, trip distance and ride time, as passed
 * in the arguments "avgspeed", "maxspeed", "distance" and "duration".
 */
public class SpeedoConfig extends DialogFragment {
    /**
     * 1 makes SpeedLocationListener refresh the activity after every fix.
     */
    public static int refreshMode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String summary = getString(R.string.avg_speed) + ": " + arguments.getString("avgspeed") + "\n"
                + getString(R.string.max_speed) + ": " + arguments.getString("maxspeed") + "\n"
                + getString(R.string.trip_distance) + ": " + arguments.getString("distance") + "\n"
                + getString(R.string.ride_time) + ": " + arguments.getString("duration");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ride_summary)
                .setMessage(summary)
                .setPositiveButton(R.string.okay_caps, null)
                .create();
    }
}
