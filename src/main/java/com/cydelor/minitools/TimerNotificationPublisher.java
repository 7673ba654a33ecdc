/*
 * Receives the alarm broadcast that TimerCountdown schedules and posts the Notification carried in
 * its extras. On Android O and later, it first creates channel "119" with high importance, the
 * default notification sound, white lights and vibration, because notifications there must name an
 * existing channel.
 */
package com.cydelor.minitools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

public class TimerNotificationPublisher extends BroadcastReceiver {

    public static final int ZERO = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra("TimerNotification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the sound or vibration set
            // the first time. Only some fields, such as the name, are updated.
            NotificationChannel notificationChannel = new NotificationChannel("119", "NOTIFICATION_COUNTDOWNTIMER", NotificationManager.IMPORTANCE_HIGH);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.WHITE);
            notificationChannel.enableVibration(true);
            // Values alternate between off and on durations in milliseconds, starting with a 1000
            // ms wait before the first vibration.
            long[] pattern = {1000, 500, 250, 250, 500, 1000};
            notificationChannel.setVibrationPattern(pattern);

            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Defaults to 119 if the extra is missing. TimerCountdown puts 119 in both places it
        // builds this intent, so each posting replaces the same notification.
        int id = intent.getIntExtra("TimerNotification-119", 119);
        notificationManager.notify(id, notification);
    }


}
