/*
 * Receives results on the given Handler's thread and routes them by result code. Code 1100 carries
 * a String array under "result". If its sixth entry is "false" in any case, handleFailedResult is
 * called on the activity; otherwise the first three entries are logged. Any other code carries an
 * Exception under "exception", whose text is logged.
 */
package com.cydelor.minitools;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Passes results to host, which must be a SpeedometerActivity.ActivityHolder. The activity
 * is reached through a weak reference, so nothing happens once it has been collected.
 */
public class SpeedometerResultReceiver extends ResultReceiver {

    public SpeedometerHost host;

    public SpeedometerResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // The field is read once into a local, so the null check and the cast use the same
        // reference.
        SpeedometerHost host = this.host;
        if (host == null) return;
        if (resultCode == 1100) {
            Serializable serializable = resultData.getSerializable("result");
            SpeedometerActivity.ActivityHolder handler = (SpeedometerActivity.ActivityHolder) host;
            // The array needs at least six entries, because index 5 is read below. A shorter array
            // throws ArrayIndexOutOfBoundsException.
            String[] address = (String[]) serializable;
            WeakReference<?> activityRef = handler.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                SpeedometerActivity activity = handler.activityRef.get();
                String first = address[0];
                String second = address[1];
                String third = address[2];
                String fourth = address[3];
                // A null status falls through to the logging branch. Index 4 is never read.
                String status = address[5];
                if (status != null && status.equalsIgnoreCase("false")) {
                    activity.handleFailedResult();
                } else {
                    Log.d(SpeedometerActivity.TAG, "displayResult: " + first + "-" + second + "-" + third);
                }
            }
        } else {
            Exception ex = (Exception) resultData.getSerializable("exception");
            Log.d(SpeedometerActivity.TAG, ex.toString());
        }
    }

    public interface SpeedometerHost {
    }
}
