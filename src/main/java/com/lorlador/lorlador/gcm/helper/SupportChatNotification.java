/*
 * Holds support chat fields read once from the "aps" JSON of a push bundle.
 */
package com.lorlador.lorlador.gcm.helper;

import android.os.Bundle;

import com.lorlador.lorlador.chat.model.SupportChatChannel;

import org.json.JSONObject;

/**
 * Support chat notification data
 */
public class SupportChatNotification {
    public final SupportChatChannel channel;
    public final String deviceId;
    public final long userId;

    private SupportChatNotification(SupportChatChannel channel, String deviceId, long userId) {
        this.channel = channel;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    /**
     * Missing keys give a null deviceId, a userId of 0 and a null passed to
     * SupportChatChannel.fromRaw. A user_id sent as the text "42" is coerced to 42.
     */
    public static SupportChatNotification fromData(Bundle data) {
        JSONObject object = NotificationHelper.extractAps(data);

        return new SupportChatNotification(SupportChatChannel.fromRaw(object.optString("channel", null)), object
                .optString("device_id", null), object.optLong("user_id", 0));
    }
}
