/*
 * Turns one SupportMessage into list rows: a text row when the message has text, then one row per
 * attachment. Each row carries a Type for picking a view holder, plus first and last flags that
 * mark the edges of the message's group.
 */
package com.lorlador.lorlador.chat.view;

import android.text.TextUtils;

import com.lorlador.lorlador.chat.model.SupportAttachment;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.model.SupportMessage;

import java.util.List;

public class SupportMessageItem {
    public enum Type {
        Mine,
        Others,
        Transfered;

        /**
         * The number of constants, three.
         */
        public static final int length = Type.values().length;

        /**
         * Cached because values() returns a new array on every call; at() throws
         * ArrayIndexOutOfBoundsException for an ordinal outside 0 to length - 1.
         */
        private static final Type[] ALL = Type.values();
        public static Type at(int ordinal) {
            return ALL[ordinal];
        }
    }

    public final Type type;
    public final SupportMessage message;
    public final SupportAttachment attachment;
    public final boolean first;
    public final boolean last;
    public final SupportChatChannel channel;
    public final boolean isTransferTo;

    private SupportMessageItem(Type type, SupportMessage message, SupportAttachment attachment, boolean first, boolean last, SupportChatChannel channel, boolean isTransferTo) {
        this.type = type;
        this.message = message;
        this.attachment = attachment;
        this.first = first;
        this.last = last;
        this.channel = channel;
        this.isTransferTo = isTransferTo;
    }

    public static void addItems(List<SupportMessageItem> items, SupportMessage message, boolean isTransferredItem, SupportChatChannel channel, boolean isTransferTo) {
        // Example: text plus two attachments gives three rows with (first, last) of (true, false),
        // (false, false), (false, true). No text and one attachment gives one row (true, true). No
        // text and no attachments adds nothing.
        boolean first = true;
        List<SupportAttachment> attachments = message.getAttachments();
        if (!TextUtils.isEmpty(message.getText())) {
            Type messageType;
            // In transferred mode the text row is Transfered only for the user's own message,
            // while the attachment rows below are Transfered whoever sent them.
            if (!isTransferredItem) {
                messageType = (message.isMe()) ? Type.Mine : Type.Others;
            } else {
                messageType = (message.isMe()) ? Type.Transfered : Type.Others;
            }
            items.add(new SupportMessageItem(
                messageType,
                message,
                null,
                true,
                attachments.size() == 0,
                channel,
                isTransferTo));

            first = false;
        }

        // The text row, if any, has already cleared first, so only the first attachment of a
        // message without text opens the group.
        for (int i = 0; i < attachments.size(); ++i) {
            SupportAttachment attachment = attachments.get(i);

            Type messageType;
            if (isTransferredItem) {
                messageType = Type.Transfered;
            } else {
                messageType = message.isMe() ? Type.Mine : Type.Others;
            }
            items.add(new SupportMessageItem(
                messageType,
                message,
                attachment,
                first,
                i == attachments.size() - 1,
                channel,
                isTransferTo));

            first = false;
        }
    }
}
