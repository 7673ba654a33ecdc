// Stand-in for androidx.core.app.NotificationCompat: a Builder that collects the notification's parts and builds it with android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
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
        // mNotification: icon, sound, lights and flags
        public Notification s = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.q = channelId;
            s.when = System.currentTimeMillis();
            s.audioStreamType = Notification.STREAM_DEFAULT;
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
            if (autoCancel) {
                s.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                s.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        // setLights
        public Builder g(int argb, int onMs, int offMs) {
            s.ledARGB = argb;
            s.ledOnMS = onMs;
            s.ledOffMS = offMs;
            boolean showLights = s.ledOnMS != 0 && s.ledOffMS != 0;
            s.flags = (s.flags & ~Notification.FLAG_SHOW_LIGHTS) | (showLights ? Notification.FLAG_SHOW_LIGHTS : 0);
            return this;
        }

        // setSound
        public Builder h(Uri sound) {
            s.sound = sound;
            s.audioStreamType = Notification.STREAM_DEFAULT;
            s.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            return this;
        }

        // setStyle
        public Builder i(Style style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, q)
                    .setWhen(s.when)
                    .setSmallIcon(s.icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(g)
                    .setPriority(j)
                    .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setLights(s.ledARGB, s.ledOnMS, s.ledOffMS);
            if (s.sound != null) {
                builder.setSound(s.sound, s.audioAttributes);
            }
            if (style != null) {
                style.apply(builder);
            }
            return builder.build();
        }

        public Notification a() {
            return build();
        }
    }

    public abstract static class Style {
        public abstract void apply(Notification.Builder builder);
    }

    public static class BigTextStyle extends Style {
        public CharSequence bigText;

        // bigText
        public BigTextStyle d(CharSequence text) {
            bigText = text;
            return this;
        }

        @Override
        public void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
        }
    }
}
