/*
 * Gson fills the exposed fields from one message's JSON, and the getters present it through the
 * SupportMessage interface. SupportChatManager uses that interface to merge server messages with
 * held ones by id. Status is fixed at DEFAULT, and setText is the only setter.
 */
package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.chat.model.SupportAttachment;
import com.lorlador.lorlador.chat.model.SupportMessage;
import com.lorlador.lorlador.chat.model.SupportMessageStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One support chat message as the server sends it. A message the server holds is always sent.
 */
public class SupportMessageData implements SupportMessage {
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("date_created")
    public Date dateCreated;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("sender_id")
    public long senderId;

    @Expose
    @SerializedName("sender_name")
    public String senderName;

    @Expose
    @SerializedName("sender_avatar_url")
    public String senderAvatarUrl;

    @Expose
    @SerializedName("is_me")
    public boolean isMe;

    @Expose
    @SerializedName("attachments")
    public List<SupportAttachmentData> attachments;

    /**
     * Null when the JSON has no transfer_to entry; transferFrom below works the same way.
     */
    @Expose
    @SerializedName("transfer_to")
    public SupportMessageTransferData transferTo;

    @Expose
    @SerializedName("transfer_from")
    public SupportMessageTransferData transferFrom;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Date getTimestamp() {
        return dateCreated;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String message) {
        // Changes the text of this instance in place.
        this.text = message;
    }

    @Override
    public long getSenderId() {
        return senderId;
    }

    @Override
    public String getSenderDisplayName() {
        return senderName;
    }

    @Override
    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    @Override
    public List<SupportAttachment> getAttachments() {
        // Returns a new list on each call, so changes to it don't touch the field, and null
        // attachments give an empty list. The copy also widens the element type to
        // SupportAttachment.
        return attachments != null ? new ArrayList<>(attachments) : new ArrayList<>();
    }

    @Override
    public SupportMessageStatus getStatus() {
        // Every server message reports DEFAULT. SENDING and FAILED are set only on the pending
        // messages SupportChatManager holds while sending.
        return SupportMessageStatus.DEFAULT;
    }

    @Override
    public boolean isMe() {
        return isMe;
    }

    @Override
    public SupportMessageTransferData getTransferTo() {
        return transferTo;
    }

    @Override
    public SupportMessageTransferData getTransferFrom() {
        return transferFrom;
    }
}
