/*
 * Runs as a started, unbound service that turns call-invite intents into a foreground
 * incoming-call notification with Decline and Answer actions, and drops that foreground state once
 * the call is answered, declined or cancelled. onStartCommand dispatches on the intent action.
 * ACTION_INCOMING_CALL builds the notification, starts the foreground state with it, and brings
 * the call screen forward only while the app is visible. The Decline button sends ACTION_REJECT
 * back into this service, which stops the foreground state and asks CallsManager to drop the call.
 * The notification id from the intent serves both as the foreground id and as the request code of
 * every PendingIntent.
 */
package com.lorlador.lorlador.call.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.twilio.voice.CallInvite;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.call.CallActivity;
import com.lorlador.lorlador.call.api.data.CallInvitePayload;
import com.lorlador.lorlador.util.AppTextUtils;

public class IncomingCallNotificationService extends Service {

    public static final String VOICE_CHANNEL_HIGH_IMPORTANCE = "lorlador-calls-high-importance";
    public static final String VOICE_CHANNEL_LOW_IMPORTANCE = "lorlador-calls-low-importance";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_NOT_STICKY below keeps the system from restarting the service with a null intent,
        // so the intent is read without a null check.
        String action = intent.getAction();
        CallInvite callInvite = intent.getParcelableExtra("INCOMING_CALL_INVITE");

        if (action != null) {
            // Falls back to 0 when the extra is missing, but startForeground rejects an id of 0,
            // so senders of ACTION_INCOMING_CALL must supply a non-zero id.
            int notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0);

            switch (action) {
                case "ACTION_ACCEPT":
                    accept();
                    break;
                case "ACTION_REJECT":
                    reject();
                    break;
                case "ACTION_INCOMING_CALL":
                    // An incoming-call action without an invite is ignored, and no notification or
                    // foreground state is created.
                    if (callInvite != null) {
                        handleIncomingCall(callInvite, notificationId);
                    }
                    break;
                // These actions only remove the foreground notification; the call itself is not
                // touched here.
                case "ACTION_CANCEL_CALL":
                case "ACTION_ACCEPTED":
                case "ACTION_REJECTED":
                    endForeground();
                    break;
            }
        }

        return START_NOT_STICKY;
    }

    /**
     * Tapping the notification and the full-screen intent both open SplashActivity, Decline
     * re-enters this service, and Answer opens the call screen. All three share notificationId as
     * their request code but point at different components, so they stay distinct PendingIntents.
     */
    private Notification createNotification(CallInvite callInvite, int notificationId, int notificationImportance) {

        Intent intent = new Intent(this, SplashActivity.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, 0);
        }

        Bundle extras = new Bundle();
        // The call SID rides in the notification extras so the posted notification can be matched
        // back to its call.
        extras.putString("CALL_SID", callInvite.getCallSid());

        // The invite's custom parameters supply the caller name and designation used in the text.
        // For example, name "Ann" with designation "Nurse" gives "Ann is calling.(Nurse)", and an
        // empty designation gives "Ann is calling.". "Someone" is passed as the name fallback.
        CallInvitePayload callInvitePayload = CallInvitePayload.fromRaw(callInvite.getCustomParameters());

        Intent rejectIntent = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        rejectIntent.setAction("ACTION_REJECT");
        rejectIntent.putExtra("INCOMING_CALL_INVITE", callInvite);
        rejectIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        PendingIntent rejectPendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            rejectPendingIntent = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            rejectPendingIntent = PendingIntent.getService(getApplicationContext(), notificationId, rejectIntent, 0);
        }

        // Start answer intent
        PendingIntent acceptPendingIntent;
        Intent activityIntent = CallActivity.getLaunchIntent(this, true);
        if (Build.VERSION.SDK_INT >= 23) {
            acceptPendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, activityIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            acceptPendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, activityIntent, 0);
        }

        // Build the notification
        return new NotificationCompat.Builder(this, createChannel(notificationImportance))
                .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(String.format("%s is calling.%s",
                        AppTextUtils.safe(callInvitePayload.getUserDisplayName(), "Someone"),
                        !TextUtils.isEmpty(callInvitePayload.getUserDesignation()) ? String.format("(%s)", callInvitePayload.getUserDesignation()) : ""
                ))
                .setAutoCancel(true)
                .setExtras(extras)
                .setContentIntent(pendingIntent)
                .addAction(android.R.drawable.ic_menu_delete, getString(R.string.decline), rejectPendingIntent)
                .addAction(android.R.drawable.ic_menu_call, getString(R.string.answer), acceptPendingIntent)
                .setGroup("lorlador_calls")
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .build();
    }

    /**
     * From Android O, a channel's importance cannot be changed after it has been created, so each
     * importance gets its own channel id. IMPORTANCE_HIGH maps to the high channel and any other
     * value maps to the low one. Re-creating an existing channel is harmless, so this runs on
     * every notification.
     */
    private String createChannel(int notificationImportance) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String VOICE_CHANNEL_ID = VOICE_CHANNEL_LOW_IMPORTANCE;
            if (notificationImportance == NotificationManager.IMPORTANCE_HIGH) {
                VOICE_CHANNEL_ID = VOICE_CHANNEL_HIGH_IMPORTANCE;
            }
            CharSequence VOICE_CHANNEL_NAME = "Acmeco Calls";

            NotificationChannel callInviteChannel = new NotificationChannel(
                    VOICE_CHANNEL_ID,
                    VOICE_CHANNEL_NAME,
                    notificationImportance
            );

            callInviteChannel.setLightColor(Color.GREEN);
            callInviteChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(callInviteChannel);

            return VOICE_CHANNEL_ID;
        }

        // Below O there are no channels, and NotificationCompat ignores this id there.
        return VOICE_CHANNEL_LOW_IMPORTANCE;
    }

    private void accept() {
        endForeground();

        // The foreground notification is removed before the call screen opens, so the ringing
        // notification does not linger over the answered call.
        CallActivity.launchOneInstance(this, true);
    }

    private void reject() {
        endForeground();

        // Declining from the notification tells CallsManager to drop the call, passing null as its
        // second argument.
        CallsManager.getSharedInstance().dropCall(getApplicationContext(), null);
    }

    private void handleIncomingCall(CallInvite callInvite, int notificationId) {
        setCallInProgressNotification(callInvite, notificationId);

        sendCallInviteToActivity();
    }

    private void endForeground() {
        stopForeground(true);
    }

    private void setCallInProgressNotification(CallInvite callInvite,
                                               int notificationId) {

        // Stays 0 below O, where createChannel ignores it. A visible app gets a low-importance
        // notification with no heads-up popup, while a background app gets a high-importance one
        // so the full-screen intent can show.
        int importance = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isAppVisible()) {
                importance = NotificationManager.IMPORTANCE_LOW;
            } else {
                importance = NotificationManager.IMPORTANCE_HIGH;
            }
        }

        Notification notification = createNotification(callInvite, notificationId, importance);

        // From API 34 a foreground service must declare a type. The short-service type lets it run
        // only for a limited time.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
        } else {
            startForeground(notificationId, notification);
        }
    }

    private void sendCallInviteToActivity() {
        // When the app is in the background, the notification's full-screen intent takes the place
        // of launching the activity directly.
        if (!isAppVisible()) {
            return;
        }

        CallActivity.launchOneInstance(this);
    }

    private boolean isAppVisible() {
        return AndroidApp.isApplicationVisible();
    }
}
