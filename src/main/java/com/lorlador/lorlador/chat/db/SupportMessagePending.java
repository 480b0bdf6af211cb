/*
 * Presents a locally created outgoing message as a SupportMessage, using public mutable fields for
 * the id, text, timestamp, status, retry count, attachment and context. Sender id, display name,
 * avatar and transfer data are fixed placeholders (0 or null), and isMe reports true for every
 * instance. A new message starts in SENDING with zero tries. getAttachments turns the single
 * optional upload into a list on each call.
 */
package com.lorlador.lorlador.chat.db;

import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.chat.api.data.SupportAttachmentData;
import com.lorlador.lorlador.chat.api.data.SupportMessageTransferData;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.model.SupportAttachment;
import com.lorlador.lorlador.chat.model.SupportMessage;
import com.lorlador.lorlador.chat.model.SupportMessageStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A wrapper class that treats given data as a {@link SupportMessage} object.
 */
public class SupportMessagePending implements SupportMessage {

    public long id;
    public String text;
    public Date timestamp;
    /**
     * Starts in SENDING; only code outside this class can change it, through the public field.
     */
    public SupportMessageStatus status = SupportMessageStatus.SENDING;
    /**
     * Counts send attempts, starting at 0. Nothing in this class increments it.
     */
    public int sendingTries = 0;
    public UploadFileInfo attachment;
    public SupportChatContext context;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSenderId() {
        // Fixed at 0 for every pending message, because no sender identity is stored here.
        return 0;
    }

    @Override
    public String getSenderDisplayName() {
        return null;
    }

    @Override
    public String getSenderAvatarUrl() {
        return null;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public List<SupportAttachment> getAttachments() {
        // A fresh list is built on every call, so changes made by a caller never reach the
        // message. The capacity is 1 because at most the single attachment is added.
        final List<SupportAttachment> list = new ArrayList<>(1);
        if (attachment != null) {
            SupportAttachmentData data = new SupportAttachmentData();
            // Only the file name is copied from the upload info. Every other SupportAttachmentData
            // field keeps its default value.
            data.name = attachment.fileName;
            list.add(data);
        }
        return list;
    }

    @Override
    public SupportMessageStatus getStatus() {
        return status;
    }

    @Override
    public boolean isMe() {
        return true;
    }

    @Override
    public SupportMessageTransferData getTransferFrom() {
        return null;
    }

    @Override
    public SupportMessageTransferData getTransferTo() {
        return null;
    }
}
