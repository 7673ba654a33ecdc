/*
 * Shows a short toast of the stored message on the stored context each time run() is called, so
 * whoever schedules it decides when the toast appears.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.cydelor.minitools.MainActivity;

public class ToastRunnable implements Runnable {

    public final Context context;
    public final String message;

    public ToastRunnable(MainActivity activity, Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
