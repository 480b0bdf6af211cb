package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to a device registration: one entry per support channel.
 */
public class SupportChatSessionData {
    @Expose
    @SerializedName("channels")
    public List<SupportChannelData> channels;
}
