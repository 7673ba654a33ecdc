package com.cydelor.minitools;

import a7.o_2;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.data.AppHelpers;

import java.util.Objects;

import z.l_2;
import z.p_2;
import z.s_2;
import z.t_2;

/**
 * Posts a notification when the remove-ads flag is unset and again when notifications are enabled;
 * both calls use id 999.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public String adFreeUnlockKey = "MiniTools_ADFREE_UNLOCK_KEY";

    @Override
    public void c(o_2 remoteMessage) {
        // Check preference for ad-remove purchase
        SharedPreferences prefs = getSharedPreferences(adFreeUnlockKey, MODE_PRIVATE);
        boolean purchased = prefs.getBoolean(
                getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),
                false
        );

        // Objects.requireNonNull throws NullPointerException when j0() returns null.
        if (!purchased) {
            // Only show notification if ads are in use
            showNotification(
                    Objects.requireNonNull(remoteMessage.j0()).a,
                    remoteMessage.j0().b
            );
        }

        // Also show it when notifications are enabled
        if (AppHelpers.isNotificationEnabled(this)) {
            showNotification(
                    Objects.requireNonNull(remoteMessage.j0()).a,
                    remoteMessage.j0().b
            );
        }
    }

    /**
     * Displays a notification with title + body.
     */
    public void showNotification(String title, String messageBody) {
        // Every notification uses id 999 with a null tag.
        l_2 notificationBuilder =
                new l_2(this, "MiNiTools_FCM_Message");

        notificationBuilder.e(title);
        notificationBuilder.s.icon = R.drawable.mini_tools_logo_svg;
        notificationBuilder.c(true);
        notificationBuilder.d(messageBody);

        t_2 notificationManager = new t_2(this);
        Notification notify = notificationBuilder.a();

        // compat wrapper
        boolean useSideChannel = false;
        Bundle extras = notify.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            useSideChannel = true;
        }

        if (useSideChannel) {
            p_2 task =
                    new p_2(getPackageName(), 999, null, notify);
            // t_2.g is created lazily under the t_2.f lock, so concurrent calls build only one
            // instance.
            synchronized (t_2.f) {
                if (t_2.g == null) {
                    t_2.g = new s_2(getApplicationContext());
                }
                t_2.g.q.obtainMessage(0, task).sendToTarget();
            }
            notificationManager.b.cancel(null, 999);
        } else {
            notificationManager.b.notify(null, 999, notify);
        }
    }
}
