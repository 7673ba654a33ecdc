// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message and its notification part (j0).
package com.google.firebase.messaging;

public class RemoteMessage {
    /** The notification title (a) and body (b). */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }

    public final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification j0() {
        return notification;
    }
}
