/*
 * Runs the alarm as a foreground service that keeps the chosen time and a repeating timer task
 * alive. onStartCommand takes alarmHour and alarmMinute from the start intent, fetches the default
 * alarm ringtone, posts an ongoing notification through startForeground, and schedules an
 * AlarmTimerTask every 2000 ms starting at once. The task is constructed with this service, so it
 * can reach the public ringtone, alarmHour and alarmMinute fields. onTaskRemoved asks AlarmManager
 * to start the service again one second later with the same time. onDestroy stops the ringtone and
 * cancels the timer.
 */
package com.cydelor.minitools.AlarmForegroundService;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.cydelor.minitools.R;

import java.util.Timer;

import k9.AlarmTimerTask;

public class AlarmService extends Service {
    public Ringtone ringtone;
    /**
     * Each onStartCommand call schedules one more task on this single Timer; once onDestroy
     * cancels it, it accepts no new tasks.
     */
    public Timer timer = new Timer();
    public Integer alarmHour, alarmMinute;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can only start and stop this service, never bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    //Called after calling startForegroundService
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // getIntExtra falls back to 0, so an intent without these extras sets the alarm to 00:00.
        alarmHour = intent.getIntExtra("alarmHour", 0);
        alarmMinute = intent.getIntExtra("alarmMinute", 0);
        // The ringtone is only fetched here, not played; onDestroy calls stop on it.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));

        String NOTIFICATION_CHANNEL_ID = "MiniToolsAlarmServiceID";

        try {
            /** intent that opens the alarm screen when the notification is tapped **/
            int intentNo = 0;       // Intent request code
            Intent notificationIntent = new Intent(this, AlarmActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, intentNo, notificationIntent, 0);

            //Build the notification
            String hrStr, minStr;
            // Hour 7 and minute 5 give 07 and 05, so the text ends in 07:05.
            hrStr = String.format("%02d", alarmHour);
            minStr = String.format("%02d", alarmMinute);

            Notification notificationBuilder =
                    new NotificationCompat.Builder(this,
                            NOTIFICATION_CHANNEL_ID)
                            .setContentTitle("MiniTools - " + getString(R.string.alarm_clock))
                            .setContentText(getString(R.string.alarm_at) + " " + hrStr + ":" + minStr)
                            .setSmallIcon(R.drawable.alarm_on)
                            .setContentIntent(pendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .build();

            // Plain assignment replaces whatever flags build() set, leaving the notification
            // ongoing and not removable by clear-all.
            notificationBuilder.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

            // Android version greater than 8.0 requires Notification Channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the notification only shows if this channel ID matches the
                // one given to the builder; creating a channel that already exists only updates
                // its name.
                String channelName = getString(R.string.alarm);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                // Register channel with system
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Notification ID cannot be 0
            startForeground(1, notificationBuilder);
        } catch (Exception e) {
            // A failure anywhere above is only printed; the timer below is scheduled regardless.
            e.printStackTrace();
        }

        /* *
         * Code below will be executed in the background
         * */
        timer.scheduleAtFixedRate(
                new AlarmTimerTask(this),
                0, 2000);

        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and to
        // hand it the last start intent again, so the alarm keeps its time.
        return START_REDELIVER_INTENT;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Schedule a restart of this service
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        restartServiceIntent.putExtra("alarmHour", alarmHour);
        restartServiceIntent.putExtra("alarmMinute", alarmMinute);

        // Request code 1 keeps this PendingIntent apart from the activity one built with 0, and
        // FLAG_ONE_SHOT lets it be used only once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and fires one second from now, but it does not wake a
        // sleeping device.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onDestroy() {
        // After these calls no further AlarmTimerTask runs, because the timer is cancelled.
        ringtone.stop();
        timer.cancel();
        super.onDestroy();
    }
}
