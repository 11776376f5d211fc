// Stands in for br.com.goncalves.pugnotification.notification.PugNotification (a notification
// builder that no registry here serves): the chain collects the parts of one notification, and
// build() posts it through NotificationCompat and the NotificationManager.
package br.com.goncalves.pugnotification.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class PugNotification {

    private static final String CHANNEL_ID = "messages";

    private final Context context;

    private PugNotification(Context context) {
        this.context = context;
    }

    public static PugNotification with(Context context) {
        return new PugNotification(context);
    }

    public Load load() {
        return new Load(context);
    }

    public static class Load {
        private final Context context;
        private final NotificationCompat.Builder builder;
        private int identifier;

        private Load(Context context) {
            this.context = context;
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        }

        public Load identifier(int identifier) {
            this.identifier = identifier;
            return this;
        }

        /** Notification.DEFAULT_* bits: the sound, vibration and lights to use. */
        public Load flags(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Load largeIcon(int drawableId) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), drawableId));
            return this;
        }

        public Load smallIcon(int drawableId) {
            builder.setSmallIcon(drawableId);
            return this;
        }

        public Load title(String title) {
            builder.setContentTitle(title);
            return this;
        }

        public Load message(String message) {
            builder.setContentText(message);
            return this;
        }

        public Load click(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Load autoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** The plain title-and-message style, the only one the app uses. */
        public Load simple() {
            return this;
        }

        /** Posts the notification under its identifier, replacing one already shown with it. */
        public void build() {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(identifier, builder.build());
        }
    }
}
