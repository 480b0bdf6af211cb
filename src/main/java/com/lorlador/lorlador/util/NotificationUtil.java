/*
 * Sets up one default notification channel and gives shortcuts to build, post and cancel
 * notifications through the system NotificationManager. On API 26 and later, init should run
 * before notifications are posted, because builder targets CHANNEL_ID by default and the system
 * does not show notifications for a channel that was never registered. notify and cancel do
 * nothing when the manager service is unavailable.
 */
package com.lorlador.lorlador.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public final class NotificationUtil {
    public static final String CHANNEL_ID = "lorlador_default_channel";
    public static final String CHANNEL_NAME = "Wellnest Notifications";
    public static final String CHANNEL_DESCRIPTION = "Default Wellnest notifications";

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android versions API 26 and above explicitly require notification channels
            initAPI26AndAbove(context);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void initAPI26AndAbove(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        // An existing channel is reused as returned, so settings the user changed are kept. Only a
        // missing channel gets the name, description, lights and vibration set below.
        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);

        if (channel == null) {
            notificationManager.deleteNotificationChannel(CHANNEL_ID);

            channel = NetworkUtil$$ExternalSyntheticApiModelOutline0.createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_DESCRIPTION);

            // Configure the notification channel.
            channel.enableLights(true);

            channel.enableVibration(true);
        }

        // Runs for new and existing channels alike. Registering a channel id that already exists
        // does not reset its importance or the user's settings.
        notificationManager.createNotificationChannel(channel);
    }

    public static NotificationCompat.Builder builder(Context context) {
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    /**
     * Use this overload for channels other than the default; the caller must register channelId
     * itself.
     */
    public static NotificationCompat.Builder builder(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }

    public static void notify(Context context, int id, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager == null) {
            return;
        }

        manager.notify(id, notification);
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager == null) {
            return;
        }

        manager.cancel(id);
    }
}
