/*
 * Receives push messages, moves each one to the main thread, and either posts it as a system
 * notification or drops it. processOnMainThread sorts messages by category: booking updates and
 * client chat messages are shown only while the app is in the background, and support-chat
 * messages only for the signed-in user while that chat is not on screen. Any other message gets a
 * general notification, which opens the notification list when the screen value is recognised.
 * Each kind is posted under its own fixed id, and the static cancel methods reuse those ids to
 * clear it.
 */
package com.lorlador.lorlador.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupItem;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.gcm.helper.SupportChatNotification;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.notifications.NotificationListActivity;
import com.lorlador.lorlador.notifications.db.NotificationCategories;
import com.lorlador.lorlador.notifications.db.NotificationScreens;
import com.lorlador.lorlador.util.NotificationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LorladorListenerService extends GcmListenerService {

    private static final int NOTIF_ID_GENERAL = 3082;

    /**
     * Each kind has a distinct id; a cancel method reaches only notifications posted under the
     * same id.
     */
    private static final int NOTIF_ID_BOOKING = 3083;
    private static final int NOTIF_ID_BOOKING_CHAT_CLIENT = 3329;
    private static final int NOTIF_ID_BOOKING_CHAT_OPS = 3330;

    private static final int NOTIF_ID_SUPPORT_CHAT = 1793;
    private static final int NOTIF_ID_MEDICAL_CHAT = 1794;

    // Messages are handled on the main thread
    private Handler mHandler;

    public LorladorListenerService() {
        // Needs the application context to be available before the service is constructed; the
        // handler is bound to the main looper whatever thread creates it.
        mHandler = new Handler(AndroidApp.getAppContext().getMainLooper());
    }

    @Override
    public void onMessageReceived(String from, final Bundle data) {
        super.onMessageReceived(from, data);

        // data is captured and processed later, after onMessageReceived has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                processOnMainThread(data);
            }
        });
    }

    private void processOnMainThread(final Bundle data) {
        // Messages that carry an mp_message key are ignored here.
        if (data.containsKey("mp_message")) {
            return;
        }

        String category = data.getString("category");
        String message = data.getString("alert");
        String screen = data.getString("screen");

        // Both category and alert text are required; if either is missing, nothing is shown or
        // tracked.
        if (category == null || message == null) {
            return;
        }

        Intent launchIntent = null;
        // These defaults apply to the general branch and to any category not matched below; only
        // the support-chat branch changes the title. A null launchIntent means a tap opens only
        // the splash screen.
        int notifId = NOTIF_ID_GENERAL;
        String title = getResources().getString(R.string.app_name);

        if (LorladorBookingCategories.isBookingUpdateNotification(category)) {
            if (AndroidApp.isApplicationInForeground()) {
                return;
            }

            notifId = NOTIF_ID_BOOKING;
        } else if (NotificationCategories.fromString(category) == NotificationCategories.NEW_MESSAGE) {
            JSONObject aps;
            try {
                // The aps value is a JSON string; if it is missing or malformed, an empty object
                // is used, and optString then falls back to its default.
                aps = new JSONObject(data.getString("aps", ""));
            } catch (JSONException e) {
                aps = new JSONObject();
            }

            final Appointment appointment = BookingManager.getSharedInstance().findActiveAppointment(aps.optString("appointment_id", ""));
            if (appointment == null) {
                return;
            }
            // The message is forwarded even when the app is in the foreground; only the system
            // notification is suppressed then.
            MessagesManager.getSharedInstance().notifyGCMMessage(appointment.getId(), Conversation.Type.Client, message);

            if (AndroidApp.isApplicationInForeground()) {
                return;
            }

            notifId = getBookingChatIdFromType(Conversation.Type.Client);
        } else if (NotificationCategories.fromString(category) == NotificationCategories.IN_APP_CHAT_MESSAGE) {
            SupportChatNotification notification = SupportChatNotification.fromData(data);
            // The message is dropped when it is addressed to a user other than the one signed in.
            if (AccountManager.getSharedInstance().getCurrentUserId() != notification.userId) {
                return;
            }

            SupportChatManager.getSharedInstance().notifyGCM(notification.channel);
            notifId = getSupportChatId(notification.channel);
            title = getSupportChatTitle(notification.channel);
            launchIntent = getSupportChatLaunchIntent(notification.channel);
            // A null intent, as when that chat is already visible, ends processing after notifyGCM
            // has already run.
            if (launchIntent == null) {
                return;
            }
        } else if (NotificationScreens.fromString(screen) != null) {
            launchIntent = new Intent(getApplicationContext(), NotificationListActivity.class);
        }

        // No sound while an appointment is in progress
        boolean shouldPlaySound = true;
        // Sound is muted when any appointment in the group, or else the single appointment, is
        // Started. The single appointment is checked only when there is no group; e.g. a group
        // with items [Confirmed, Started] mutes the alert.
        final BookingManager bookingManager = BookingManager.getSharedInstance();
        if (bookingManager.getGroupAppointment() != null) {

            for (GroupItem groupItem : bookingManager.getGroupAppointment().getGroupItemList()) {
                if (groupItem instanceof Appointment) {
                    if (((Appointment) groupItem).getStatus() == Appointment.State.Started) {
                        shouldPlaySound = false;
                        break;
                    }
                }
            }
        } else if(bookingManager.getSingleAppointment() != null) {
            if (bookingManager.getSingleAppointment().getStatus() == Appointment.State.Started) {
                shouldPlaySound = false;
            }
        }

        Notification notif = createMessageNotification(title, message, launchIntent, shouldPlaySound);
        NotificationUtil.notify(getApplicationContext(), notifId, notif);

        // Tracked for every notification that gets posted, using its alert text.
        LorladorAnalytics.getSharedInstance().trackRespondedToPushNotification(message);
    }

    protected Notification createMessageNotification(String title, String message, Intent intent, boolean playSound) {
        // The notification always targets SplashActivity; any specific destination is attached as
        // the LAUNCH_INTENT extra.
        Intent newIntent = new Intent(this, SplashActivity.class);

        if (intent != null) {
            newIntent.putExtra("LAUNCH_INTENT", intent);
        }

        // All notifications use request code 0 and the same SplashActivity intent, so they share
        // one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras, so tapping an older
        // notification opens the newest message's target.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationUtil.builder(this);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_launcher_white);
        builder.setColor(getResources().getColor(R.color.swedishBackground));
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentText(message);
        // Re-posting under an id that is already showing updates it without alerting a second
        // time.
        builder.setOnlyAlertOnce(true);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        // Without playSound no defaults are set, so the default sound, vibration and lights are
        // all omitted.
        if (playSound) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }

        return builder.build();
    }

    public static void cancelBookingNotifications(Context context) {
        NotificationUtil.cancel(context, NOTIF_ID_BOOKING);
    }

    /**
     * Operations gets its own id; every other conversation type shares the client id.
     */
    private static int getBookingChatIdFromType(Conversation.Type type) {
        return type == Conversation.Type.Operations ? NOTIF_ID_BOOKING_CHAT_OPS : NOTIF_ID_BOOKING_CHAT_CLIENT;
    }

    public static void cancelBookingChatNotifications(Context context, Conversation.Type type) {
        NotificationUtil.cancel(context, getBookingChatIdFromType(type));
    }

    public static void cancelBookingChatNotifications(Context context) {
        // Iterating all types covers both ids; the client id may be cancelled more than once.
        for (Conversation.Type conversationType : Conversation.Type.values()) {
            cancelBookingChatNotifications(context, conversationType);
        }
    }

    private static int getSupportChatId(SupportChatChannel channel) {
        // The medical channel gets its own id; every other channel shares the support id.
        return channel == SupportChatChannel.CUSTOMER_MEDICAL ? NOTIF_ID_MEDICAL_CHAT : NOTIF_ID_SUPPORT_CHAT;
    }

    private String getSupportChatTitle(SupportChatChannel channel) {
        return getResources().getString(channel == SupportChatChannel.CUSTOMER_MEDICAL ? R.string.medical_chat : R.string.support_chat);
    }

    private Intent getSupportChatLaunchIntent(SupportChatChannel channel) {
        // Returns null while that chat is visible, which makes the caller post nothing.
        if (SupportChatHelper.isVisible(channel)) {
            return null;
        }

        return SupportChatHelper.getLaunchIntent(
                this,
                channel,
                SupportChatContextBuilder.create("Push Notification").build()
        );
    }

    public static void cancelSupportChatNotifications(Context context, SupportChatChannel channel) {
        NotificationUtil.cancel(context, getSupportChatId(channel));
    }

    public static void cancelSupportChatNotifications(Context context) {
        for (SupportChatChannel channel : SupportChatChannel.values()) {
            cancelSupportChatNotifications(context, channel);
        }
    }

    /**
     * Clears the booking, booking-chat and support-chat ids; notifications under NOTIF_ID_GENERAL
     * are left in place.
     */
    public static void cancelAllNotifications(Context context) {
        cancelBookingNotifications(context);
        cancelBookingChatNotifications(context);
        cancelSupportChatNotifications(context);
    }
}
