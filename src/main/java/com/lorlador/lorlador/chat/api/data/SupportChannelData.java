package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The state of one support channel for the registered device: unread count and the attachment
 * types it accepts.
 */
public class SupportChannelData {
    @Expose
    @SerializedName("channel")
    public String channel;

    @Expose
    @SerializedName("unread_count")
    public int unreadCount;

    @Expose
    @SerializedName("attachment_mime_types")
    public List<String> attachmentMimeTypes;
}
