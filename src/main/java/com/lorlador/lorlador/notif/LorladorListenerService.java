/*
 * Receives Firebase Cloud Messaging tokens and data messages and turns data messages into local
 * notifications. A new or reloaded token is saved in default shared preferences and, when the
 * account layer calls for it, sent on through AccountManager. Each incoming message is copied into
 * a Bundle and posted to the main thread, where its category picks a fixed notification ID, a
 * title and an optional screen to open, or drops the message. Messages also go to the call helper,
 * which is created in onCreate. The static cancel helpers clear notifications by the same IDs used
 * when posting them.
 */
package com.lorlador.lorlador.notif;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupItem;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.call.manager.CallsFirebaseMessagingHelper;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.notif.helper.SupportChatNotification;
import com.lorlador.lorlador.notifications.NotificationListActivity;
import com.lorlador.lorlador.notifications.db.NotificationCategories;
import com.lorlador.lorlador.notifications.db.NotificationScreens;
import com.lorlador.lorlador.util.NotificationUtil;
import com.lorlador.lorlador.whitelabel.manager.WhitelabelManager;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LorladorListenerService extends FirebaseMessagingService {

    /**
     * Each kind of notification has one fixed ID, which is shared by the posting path and the
     * cancel helpers below.
     */
    private static final int NOTIF_ID_GENERAL = 3082;
    private static final int NOTIF_ID_BOOKING = 3083;
    private static final int NOTIF_ID_BOOKING_CHAT_CLIENT = 3329;
    private static final int NOTIF_ID_BOOKING_CHAT_OPS = 3330;
    private static final int NOTIF_ID_SUPPORT_CHAT = 1793;
    private static final int NOTIF_ID_MEDICAL_CHAT = 1794;

    /**
     * Set in onCreate, so the token and message callbacks rely on onCreate having run first.
     */
    private CallsFirebaseMessagingHelper voiceFirebaseMessagingHelper;

    /**
     * Firebase delivers messages off the main thread, so this handler moves processing onto the
     * app's main looper.
     */
    private final Handler mMainThreadHandler = new Handler(AndroidApp.getAppContext().getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        voiceFirebaseMessagingHelper = new CallsFirebaseMessagingHelper(this);
    }

    private static final String KEY_GCM_REGISTRATION_TOKEN = "KEY_STORE_REGISTRATION_TOKEN";

    //region FirebaseMessagingService

    @Override
    public void onNewToken(String token) {
        // The token is stored before the account update runs, and the call helper is told last.
        super.onNewToken(token);

        saveStoredRegistrationToken(getApplicationContext(), token);

        // Signed-out users only have the token saved locally.
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().updateNotificationData();
        }

        voiceFirebaseMessagingHelper.onNewToken(token);
    }

    /**
     * Asynchronous: the listener runs later, and a failed task or a null result leaves the stored
     * token and account data unchanged.
     */
    public static void reloadToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            if (task.getResult() != null) {
                saveStoredRegistrationToken(context, Objects.requireNonNull(task.getResult()));
                AccountManager.getSharedInstance().updateNotificationData();
            }
        });
    }

    public static String getStoredRegistrationToken(Context context) {
        // A null context gives null, as does a token that was never saved.
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_GCM_REGISTRATION_TOKEN, null);
    }

    private static void saveStoredRegistrationToken(Context context, String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(KEY_GCM_REGISTRATION_TOKEN, token);
        editor.apply();
    }

    private static void clearStoredRegistrationToken(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(KEY_GCM_REGISTRATION_TOKEN);
        editor.apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Bundle bundle = new Bundle();

        // Every data entry is copied as a string, so later steps read plain Bundle strings.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        onMessageBundleReceived(bundle);
        // The call helper gets the raw message straight away, while the Bundle path runs later on
        // the main thread.
        voiceFirebaseMessagingHelper.onMessageReceived(remoteMessage);
    }

    private void onMessageBundleReceived(Bundle data) {
        mMainThreadHandler.post(() -> processOnMainThread(data));
    }

    private void processOnMainThread(Bundle data) {
        // Messages carrying mp_message are handed to the in-app promotions queue and never become
        // system notifications.
        if (data.containsKey("mp_message")) {
            com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager.getSharedInstance().enqueueMessage(data);
            return;
        }

        String category = data.getString("category");
        String message = data.getString("alert");
        String screen = data.getString("screen");
        // Without both a category and an alert text there is nothing to show, so the message is
        // dropped.
        if (category == null || message == null) {
            return;
        }

        String title = getResources().getString(R.string.app_name);
        int notificationId;
        Intent launchIntent = null;

        // Booking updates are shown only while the app is in the background.
        if (LorladorBookingCategories.isBookingUpdateNotification(category)) {
            if (AndroidApp.isApplicationInForeground()) {
                return;
            }

            notificationId = NOTIF_ID_BOOKING;
        }
        else if (NotificationCategories.fromString(category) == NotificationCategories.NEW_MESSAGE) {
            // Parse the JSON string containing NEW_MESSAGE details
            JSONObject payload;
            try {
                // A missing or malformed aps payload falls back to an empty object, so
                // appointment_id resolves to an empty string.
                payload = new JSONObject(data.getString("aps", ""));
            }
            catch (JSONException e) {
                payload = new JSONObject();
            }

            Appointment appointment = BookingManager.getSharedInstance().findActiveAppointment(
                    payload.optString("appointment_id", ""));
            // A message that matches no active appointment is dropped entirely, with no in-app
            // update and no notification.
            if (appointment == null) {
                return;
            }

            // The in-app conversation is updated before the foreground check, so an open app still
            // receives the message without a system notification.
            MessagesManager.getSharedInstance().notifyGCMMessage(
                    appointment.getId(), Conversation.Type.Client, message);

            if (AndroidApp.isApplicationInForeground()) {
                return;
            }

            // Only the client conversation ID is used on this path.
            notificationId = getBookingChatIdFromType(Conversation.Type.Client);
        }
        else if (NotificationCategories.fromString(category) ==
                NotificationCategories.IN_APP_CHAT_MESSAGE) {
            SupportChatNotification n = SupportChatNotification.fromData(data);
            // Chat messages meant for a different signed-in user are ignored.
            if (AccountManager.getSharedInstance().getCurrentUserId() != n.userId) {
                return;
            }
            SupportChatManager.getSharedInstance().notifyGCM(n.channel);

            notificationId = getSupportChatId(n.channel);
            title = getSupportChatTitle(n.channel);
            launchIntent = getSupportChatLaunchIntent(n.channel);

            // A null launch intent means that chat screen is already visible, so the manager was
            // notified above but no notification is posted.
            if (launchIntent == null) {
                return;
            }
        }
        else if (NotificationCategories.fromString(category) == NotificationCategories.WHITE_LIST_CUSTOMER_PIN_REQUEST) {
            // Pin details are reloaded, and a general notification without a target screen is
            // shown.
            WhitelabelManager.getSharedInstance().loadPinDetail();
            notificationId = NOTIF_ID_GENERAL;
        }
        else if (
                NotificationScreens.fromString(screen) != null
        ) {
            launchIntent = new Intent(getApplicationContext(), NotificationListActivity.class);
            notificationId = NOTIF_ID_GENERAL;
        }
        else {
            notificationId = NOTIF_ID_GENERAL;

        }

        BookingManager bookingManager = BookingManager.getSharedInstance();

        // Check if applicable for chime
        boolean canChime = true;
        // Sound and vibration are suppressed while any appointment is in progress; when a group
        // appointment exists, the single appointment is not checked. For example, a group with two
        // appointments where the second is Started gives canChime false.
        if (bookingManager.getGroupAppointment() != null) {
            for (GroupItem item : bookingManager.getGroupAppointment().getGroupItemList()) {
                // Group items that are not appointments have no status to check.
                if (!(item instanceof Appointment)) {
                    continue;
                }

                Appointment appointment = (Appointment) item;
                if (appointment.getStatus() == Appointment.State.Started) {
                    canChime = false;
                    break;
                }
            }
        }
        else if (bookingManager.getSingleAppointment() != null) {
            if (bookingManager.getSingleAppointment().getStatus() == Appointment.State.Started) {
                canChime = false;
            }
        }

        Notification notification = createMessageNotification(title, message, launchIntent, canChime);

        // The notification is posted under the chosen ID, so later cancels with that ID can remove
        // it.
        NotificationUtil.notify(getApplicationContext(), notificationId, notification);

        // Recorded each time a notification is posted, using the alert text.
        LorladorAnalytics.getSharedInstance().trackRespondedToPushNotification(message);
    }

    //endregion

    //region Notification Generators

    protected Notification createMessageNotification(
            String title, String message, Intent launchIntent, boolean chime) {
        // Taps always start at SplashActivity, with any specific target carried inside it as the
        // LAUNCH_INTENT extra.
        Intent i = new Intent(this, SplashActivity.class);

        if (launchIntent != null) {
            i.putExtra("LAUNCH_INTENT", launchIntent);
        }

        // Each notification gets its own request code, so it keeps its own PendingIntent and
        // tapping an older notification follows its own LAUNCH_INTENT.
        int requestCode = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 every PendingIntent must declare its mutability.
        if (Build.VERSION.SDK_INT >= 31) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, i, flags);

        NotificationCompat.Builder builder = NotificationUtil.builder(this);
        builder.setContentTitle(title)
                .setSmallIcon(R.drawable.ic_launcher_white)
                .setColor(getResources().getColor(R.color.swedishBackground))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentText(message)
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        // Without DEFAULT_ALL the notification uses no default sound, vibration or lights.
        if (chime) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }

        return builder.build();
    }

    public static void cancelBookingNotifications(Context context) {
        NotificationUtil.cancel(context, NOTIF_ID_BOOKING);
    }

    /**
     * Operations gets its own ID, and every other conversation type shares the client ID.
     */
    private static int getBookingChatIdFromType(Conversation.Type conversationType) {
        return conversationType == Conversation.Type.Operations
                ? NOTIF_ID_BOOKING_CHAT_OPS
                : NOTIF_ID_BOOKING_CHAT_CLIENT;
    }

    public static void cancelBookingChatNotifications(Context context, Conversation.Type conversationType) {
        NotificationUtil.cancel(context, getBookingChatIdFromType(conversationType));
    }

    public static void cancelBookingChatNotifications(Context context) {
        // Goes through every conversation type, so each ID that a booking chat could use is
        // cancelled.
        for (Conversation.Type conversationType : Conversation.Type.values()) {
            cancelBookingChatNotifications(context, conversationType);
        }
    }

    private static int getSupportChatId(SupportChatChannel channel) {
        // Medical chat is kept apart from every other support channel, which all share one ID.
        return channel == SupportChatChannel.CUSTOMER_MEDICAL ? NOTIF_ID_MEDICAL_CHAT : NOTIF_ID_SUPPORT_CHAT;
    }

    private String getSupportChatTitle(SupportChatChannel channel) {
        int titleId = channel == SupportChatChannel.CUSTOMER_MEDICAL
                ? R.string.medical_chat : R.string.support_chat;
        return getResources().getString(titleId);
    }

    private Intent getSupportChatLaunchIntent(SupportChatChannel channel) {
        // Returning null tells processOnMainThread to skip the notification.
        if (SupportChatHelper.isVisible(channel)) {
            return null;
        }

        return SupportChatHelper.getLaunchIntent(this, channel,
                SupportChatContextBuilder.create("Push Notification").build());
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
     * Clears booking, booking chat and support chat notifications; general ones, including
     * medical-free pin and list notices, are left in place.
     */
    public static void cancelAllNotifications(Context context) {
        cancelBookingNotifications(context);
        cancelBookingChatNotifications(context);
        cancelSupportChatNotifications(context);
    }

    //endregion
}
