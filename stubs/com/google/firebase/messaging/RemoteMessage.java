// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message and its notification part.
package com.google.firebase.messaging;

public class RemoteMessage {
    /** The notification title and body. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
