package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links a message to its counterpart on the other channel: the counterpart's id and the id shared
 * by every message of one transfer.
 */
public class SupportMessageTransferData {
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("group_id")
    public long groupId;

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }
}
