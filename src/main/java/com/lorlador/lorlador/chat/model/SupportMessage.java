/*
 * Support chat message as the chat screen reads it: text, sender details, attachments, status,
 * whether it is the current user's, and optional transfer data in each direction; only the text
 * has a setter.
 */
package com.lorlador.lorlador.chat.model;

import com.lorlador.lorlador.chat.api.data.SupportMessageTransferData;

import java.util.Date;
import java.util.List;

public interface SupportMessage {
    public long getId();
    public Date getTimestamp();
    public String getText();
    public long getSenderId();
    public String getSenderDisplayName();
    public String getSenderAvatarUrl();
    public List<SupportAttachment> getAttachments();
    public SupportMessageStatus getStatus();
    public boolean isMe();
    public SupportMessageTransferData getTransferTo();
    public SupportMessageTransferData getTransferFrom();
    public void setText(String message);
}
