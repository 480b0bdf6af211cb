/*
 * Immutable value built from a push Bundle. fromData parses the aps JSON once through
 * NotificationHelper and fills the channel, device id and user id from it.
 */
package com.lorlador.lorlador.notif.helper;

import android.os.Bundle;

import com.lorlador.lorlador.chat.model.SupportChatChannel;

import org.json.JSONObject;

public class SupportChatNotification {

    public final SupportChatChannel channel;
    public final String deviceId;
    public final long userId;

    /**
     * Private, so instances come only from fromData.
     */
    private SupportChatNotification(SupportChatChannel channel, String deviceId, long userId) {
        this.channel = channel;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    public static SupportChatNotification fromData(Bundle data) {
        final JSONObject aps = NotificationHelper.extractAps(data);
        // Absent keys give fromRaw a null raw channel, leave the device id null and set the user
        // id to 0.
        return new SupportChatNotification(
                SupportChatChannel.fromRaw(aps.optString("channel", null)),
                aps.optString("device_id", null),
                aps.optLong("user_id", 0)
        );
    }

}
