/*
 * Builds high-priority, auto-cancelling notifications in big-text style and registers notification
 * channels, all through the shared context field. That field starts null here and must be assigned
 * before any method runs, as the subclass constructor does, or the builders and resource lookups
 * fail. Both builders apply the same icon, colour, defaults, sound and tap action, and differ only
 * in the text shown when the notification is expanded. On API 26 and later a notification is shown
 * only on an existing channel, so createNotificationChannel should run first for any channel ID
 * passed to a builder.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.perkbox.medical.R;

import androidx.core.app.NotificationCompat;

/**
 * Helper class to create notification channels and build notifications
 */


public class NotificationHelper {

    public Context context;

    public NotificationCompat.Builder buildNotification(String title, String body, String channelId, Uri notificationSound, PendingIntent pendingIntent){
        // The title fills both the expanded title and the summary line, while the whole body
        // becomes the expanded text, so a long body is not cut to one line when expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(body);
        bigTextStyle.setSummaryText(title);



        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        // -1 sets every bit of the defaults mask, so the system default sound, vibration and
        // lights are all requested.
        builder.setDefaults(-1);
        // Priority 1 is high priority; it only ranks the notification before API 26, where channel
        // importance takes over.
        builder.setPriority(1);
        builder.setColor(context.getResources().getColor(R.color.colorPrimary));
        builder.setContentTitle(title);
        builder.setContentText(body);
        // 16 is Notification.FLAG_AUTO_CANCEL
        builder.setAutoCancel(true);
        builder.setSound(notificationSound);
        // setStyle attaches the style only if it is not already set
        builder.setStyle(bigTextStyle);
        // The pending intent fires on tap, and because auto-cancel is on, the same tap also
        // dismisses the notification.
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    public NotificationCompat.Builder buildNotificationWithSubtext(String title, String body, String subtext, String channelId, Uri notificationSound, PendingIntent pendingIntent){
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        // Unlike buildNotification, the expanded view shows subtext while body stays as the
        // collapsed one-line text.
        bigTextStyle.bigText(subtext);
        bigTextStyle.setSummaryText(title);



        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setDefaults(-1);
        builder.setPriority(1);
        builder.setColor(context.getResources().getColor(R.color.colorPrimary));
        builder.setContentTitle(title);
        builder.setContentText(body);
        // 16 is Notification.FLAG_AUTO_CANCEL
        builder.setAutoCancel(true);
        builder.setSound(notificationSound);
        // setStyle attaches the style only if it is not already set
        builder.setStyle(bigTextStyle);
        builder.setContentIntent(pendingIntent);
        return builder;
    }



    /**
     * Create a channel on the notification manager
     */
    public void createNotificationChannel(int channelNameResourceId, int channelDescriptionResourceId, String NOTIFICATION_CHANNEL_ID, int importance) {
        // Create the NotificationChannel, but only on API 26+
        CharSequence name = context.getText(channelNameResourceId);
        // Name and description are resolved on every API level, so an invalid resource ID throws
        // even where no channel would be created.
        String description = context.getString(channelDescriptionResourceId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            // When the service is unavailable, no channel is created and no error is raised.
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
