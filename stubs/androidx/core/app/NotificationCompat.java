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
        // mContentIntent
        public PendingIntent g;
        // mPriority
        public int j;
        // mChannelId
        public String q;
        // mNotification: icon, sound and lights
        public Notification s = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public BigTextStyle style;
        public boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.q = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder e(CharSequence title) {
            return setContentTitle(title);
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder d(CharSequence text) {
            return setContentText(text);
        }

        public Builder setSmallIcon(int icon) {
            s.icon = icon;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            g = intent;
            return this;
        }

        public Builder setPriority(int priority) {
            j = priority;
            return this;
        }

        // setAutoCancel
        public Builder c(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        // setLights
        public Builder g(int argb, int onMs, int offMs) {
            s.ledARGB = argb;
            s.ledOnMS = onMs;
            s.ledOffMS = offMs;
            return this;
        }

        // setSound
        public Builder h(Uri sound) {
            s.sound = sound;
            return this;
        }

        // setStyle
        public Builder i(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, q)
                    .setSmallIcon(s.icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(g)
                    .setPriority(j)
                    .setAutoCancel(autoCancel)
                    .setLights(s.ledARGB, s.ledOnMS, s.ledOffMS);
            if (s.sound != null) {
                builder.setSound(s.sound);
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            }
            return builder.build();
        }

        public Notification a() {
            return build();
        }
    }

    public static class BigTextStyle {
        public CharSequence bigText;

        // bigText
        public BigTextStyle d(CharSequence text) {
            bigText = text;
            return this;
        }
    }
}
