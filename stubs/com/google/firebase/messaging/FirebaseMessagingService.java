// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: no push server is reached, so messages come only from a direct c(RemoteMessage) call.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** A message arrived (onMessageReceived). */
    public void c(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
