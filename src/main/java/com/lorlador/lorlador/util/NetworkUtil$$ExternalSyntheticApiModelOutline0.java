/*
 * Static helpers that call three platform APIs for their callers: building a NotificationChannel,
 * creating an AudioFocusRequest builder for a focus gain type, and starting
 * IncomingCallNotificationService in the foreground with a service type argument.
 */
package com.lorlador.lorlador.util;

public final class NetworkUtil$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ android.app.NotificationChannel createNotificationChannel(java.lang.String s, java.lang.CharSequence charSequence, int i) {
        return new android.app.NotificationChannel(s, charSequence, i);
    }

    public static /* synthetic */ android.media.AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new android.media.AudioFocusRequest.Builder(i);
    }

    public static /* synthetic */ void startForeground(com.lorlador.lorlador.call.manager.IncomingCallNotificationService incomingCallNotificationService, int i, android.app.Notification notification, int i2) {
        incomingCallNotificationService.startForeground(i, notification, i2);
    }
}
