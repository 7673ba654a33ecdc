// Stand-in for androidx.core.app.NotificationCompat: a Builder that collects the notification's parts and builds it with android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    public static class Builder {
        public final Context context;
        public PendingIntent contentIntent;
        public int priority;
        public String channelId;
        // icon, sound and lights
        public Notification notification = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public BigTextStyle style;
        public boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            return this;
        }

        public Builder setSound(Uri sound) {
            notification.sound = sound;
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            // Only the icon, sound and light fields of notification are copied across, while
            // AndroidX also carries its when, vibrate, flags and defaults; this framework
            // constructor needs API 26, where AndroidX also builds on earlier releases.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setAutoCancel(autoCancel)
                    .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
            if (notification.sound != null) {
                builder.setSound(notification.sound);
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            }
            return builder.build();
        }
    }

    /**
     * Keeps only the big text; no title or summary line is kept.
     */
    public static class BigTextStyle {
        public CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            bigText = text;
            return this;
        }
    }
}
