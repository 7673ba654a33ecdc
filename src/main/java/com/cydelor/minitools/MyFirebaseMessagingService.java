/*
 * Receives push messages through Firebase Cloud Messaging and turns each into a local
 * notification. c checks the remove-ads flag and the push-notification setting, and calls
 * showNotification once for each condition that holds. Every notification uses id 999, so a newer
 * one replaces the older one. When both conditions hold, the second call replaces the first.
 */
package com.cydelor.minitools;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.data.AppHelpers;

import java.util.Objects;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;



public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Same preferences file name that MagneticFieldSensor reads for the remove-ads flag.
     */
    public String adFreeUnlockKey = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

    @Override
    public void c(RemoteMessage remoteMessage) {
        // Check preference for ad-remove purchase
        SharedPreferences prefs = getSharedPreferences(adFreeUnlockKey, MODE_PRIVATE);
        boolean purchased = prefs.getBoolean(
                getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),
                false
        );

        // Objects.requireNonNull throws NullPointerException when getNotification() returns null.
        if (!purchased) {
            // Only show notification if ads are in use
            showNotification(
                    Objects.requireNonNull(remoteMessage.getNotification()).getTitle(),
                    remoteMessage.getNotification().getBody()
            );
        }

        // Also show it when notifications are enabled
        if (AppHelpers.isPushNotificationsEnabled(this)) {
            showNotification(
                    Objects.requireNonNull(remoteMessage.getNotification()).getTitle(),
                    remoteMessage.getNotification().getBody()
            );
        }
    }

    /**
     * Displays a notification with title + body.
     */
    public void showNotification(String title, String messageBody) {
        // On Android 8 and later, a notification appears only if a channel with this id exists.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "MiNiTools_FCM_Message");

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.drawable.mini_tools_logo_svg);
        // The notification is dismissed when the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentText(messageBody);

        NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);
        Notification notify = notificationBuilder.build();

        // compat wrapper
        boolean useSideChannel = false;
        // A builder extra decides whether the notification goes through the side-channel path
        // instead of being posted directly.
        Bundle extras = notify.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            useSideChannel = true;
        }

        if (useSideChannel) {
            NotificationManagerCompat.NotifyTask task =
                    new NotificationManagerCompat.NotifyTask(getPackageName(), 999, null, notify);
            // NotificationManagerCompat.g is created lazily under the NotificationManagerCompat.f lock, so concurrent calls build only one
            // instance.
            synchronized (NotificationManagerCompat.f) {
                if (NotificationManagerCompat.g == null) {
                    NotificationManagerCompat.g = new NotificationManagerCompat.SideChannelManager(getApplicationContext());
                }
                NotificationManagerCompat.g.q.obtainMessage(0, task).sendToTarget();
            }
            // After the side-channel task is queued, anything already posted under id 999 with no
            // tag is cancelled.
            notificationManager.b.cancel(null, 999);
        } else {
            notificationManager.b.notify(null, 999, notify);
        }
    }
}
