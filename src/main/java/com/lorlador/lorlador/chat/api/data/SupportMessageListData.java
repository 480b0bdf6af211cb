package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of support messages, oldest first; has_more tells whether older ones remain.
 */
public class SupportMessageListData {
    @Expose
    @SerializedName("list")
    public List<SupportMessageData> list;

    @Expose
    @SerializedName("has_more")
    public boolean hasMore;
}
