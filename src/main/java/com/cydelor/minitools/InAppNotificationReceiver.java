/*
 * On each broadcast it receives, posts a high-priority notification that opens SplashActivity when
 * tapped, unless an ad-free flag is set in either of two preference files. On Android 8.0 and
 * later it first creates a notification channel with lights and vibration and puts the
 * notification on it. A fixed notification id means each new notification replaces the previous
 * one.
 */
package com.cydelor.minitools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;


public class InAppNotificationReceiver extends BroadcastReceiver {


    public String adFreePrefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Both preference files are read with the same key, and either flag being true skips the
        // notification.
        Boolean isAdFree = context.getSharedPreferences(adFreePrefsName, Context.MODE_PRIVATE).getBoolean(context.getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        Boolean isAdFree2 = context.getSharedPreferences("MiniTools_ADFREE_UNLOCK_KEY", Context.MODE_PRIVATE).getBoolean(context.getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

        if (isAdFree || isAdFree2) {
            // No notification once ads have been removed
        } else {

            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on each
            // broadcast, only updating its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // Created without a channel; on Android 8.0 and later the channel is set below before
            // build, since a notification with no channel is not shown there.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setSmallIcon(R.drawable.mini_tools_logo_svg);
            builder.setContentTitle(context.getString(R.string.minitools_many_tools_in_your_hand));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(context.getString(R.string.daily_notification));
            builder.setStyle(bigTextStyle);
            builder.setAutoCancel(true);
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // Android Oreo and above need a notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Creating a channel whose id already exists does not change it, so its
                // importance, lights and vibration settings are fixed by the first call.
                String channelId = "99999";
                String channelName = "IN_APP_NOTIFICATION";

                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.WHITE);
                notificationChannel.enableVibration(true);
                // Alternates wait and vibrate durations in milliseconds, starting with a 500 ms
                // wait.
                notificationChannel.setVibrationPattern(new long[]{
                        500L, 250L, 10L, 100L, 250L, 500L
                });
                builder.setChannelId(channelId);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = builder.build();
            // Id 0 is used every time, so a new notification replaces any earlier one still shown.
            notificationManager.notify(0, notification);
        }
    }


}
