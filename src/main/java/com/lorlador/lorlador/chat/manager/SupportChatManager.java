package com.lorlador.lorlador.chat.manager;

import android.content.Context;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.chat.api.GetSupportMessagesRequest;
import com.lorlador.lorlador.chat.api.MarkSupportReadRequest;
import com.lorlador.lorlador.chat.api.SendSupportMessageRequest;
import com.lorlador.lorlador.chat.api.SupportChatRegisterRequest;
import com.lorlador.lorlador.chat.api.data.SupportChannelData;
import com.lorlador.lorlador.chat.api.data.SupportChatSessionData;
import com.lorlador.lorlador.chat.api.data.SupportMessageData;
import com.lorlador.lorlador.chat.api.data.SupportMessageListData;
import com.lorlador.lorlador.chat.db.SupportMessagePending;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.model.SupportMessage;
import com.lorlador.lorlador.chat.model.SupportMessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The support chat: per channel it keeps the messages loaded so far (oldest first) with the
 * messages still being sent, the unread count and the accepted attachment types. Changes are
 * posted on its own bus as MessagesUpdated and UnreadCountUpdated. State is touched on the main
 * thread only.
 */
public class SupportChatManager extends BaseManager {

    private static final SupportChatManager smSharedInstance = new SupportChatManager();
    // A failed send is retried this many times in all before it is marked FAILED.
    private static final int MAX_SENDING_TRIES = 3;

    private final EventBus eventBus = new EventBus();
    private final Map<SupportChatChannel, ChannelState> channels = new EnumMap<>(SupportChatChannel.class);
    private boolean registered;
    private boolean registering;
    private long nextPendingId = -1;
    // Bumped by every reset, so replies to requests made before it are dropped.
    private int session;

    public static SupportChatManager getSharedInstance() {
        return smSharedInstance;
    }

    private SupportChatManager() {
        resetChannels();
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        resetChannels();
    }

    @Override
    public void reset() {
        super.reset();
        resetChannels();
    }

    private void resetChannels() {
        session++;
        channels.clear();
        for (SupportChatChannel channel : SupportChatChannel.values()) {
            channels.put(channel, new ChannelState());
        }
        registered = false;
        registering = false;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /* Registration */

    /**
     * Registers the device with the support chat and takes each channel's unread count and
     * attachment types from the reply. Does nothing when signed out or while a registration runs.
     */
    public void preRegisterDevice() {
        if (!AccountManager.getSharedInstance().isLoggedIn() || registering) {
            return;
        }
        registering = true;
        final int requestSession = session;
        Networking.getInstance().enqueueRequest(new SupportChatRegisterRequest(new SupportChatRegisterRequest.Listener() {
            @Override
            public void onResponse(final SupportChatSessionData data, String error) {
                runOnMain(() -> {
                    if (requestSession != session) {
                        return;
                    }
                    registering = false;
                    if (data == null) {
                        return;
                    }
                    registered = true;
                    if (data.channels == null) {
                        return;
                    }
                    for (SupportChannelData channelData : data.channels) {
                        SupportChatChannel channel = SupportChatChannel.fromRaw(
                                channelData.channel != null ? channelData.channel.toUpperCase() : null, null);
                        if (channel == null) {
                            continue;
                        }
                        ChannelState state = channels.get(channel);
                        state.attachmentMimeTypes = channelData.attachmentMimeTypes != null
                                ? new ArrayList<>(channelData.attachmentMimeTypes) : new ArrayList<>();
                        setUnreadCount(channel, channelData.unreadCount);
                    }
                });
            }
        }));
    }

    /**
     * Registers again when the device is not registered yet, so a chat screen opened before the
     * first registration finished gets the channel's state.
     */
    public void reInitializeWhenNeeded(SupportChatChannel channel) {
        if (!registered) {
            preRegisterDevice();
        }
    }

    /**
     * A push said the channel has a new message: its unread count goes up, and an open chat screen
     * fetches on the event.
     */
    public void notifyGCM(SupportChatChannel channel) {
        runOnMain(() -> {
            SupportChatChannel ch = channel != null ? channel : SupportChatChannel.CUSTOMER;
            setUnreadCount(ch, channels.get(ch).unreadCount + 1);
        });
    }

    /* Reading */

    /**
     * The channel's messages, oldest first, then those still being sent or failed. A new list.
     */
    public List<SupportMessage> getMessages(SupportChatChannel channel) {
        ChannelState state = channels.get(channel);
        List<SupportMessage> list = new ArrayList<>(state.messages.size() + state.pending.size());
        list.addAll(state.messages);
        list.addAll(state.pending);
        return list;
    }

    public boolean getHasEarlierMessages(SupportChatChannel channel) {
        return channels.get(channel).hasEarlier;
    }

    /**
     * The MIME types the channel accepts as attachments; empty when it takes none.
     */
    public List<String> getAttachmentMimeTypes(SupportChatChannel channel) {
        return new ArrayList<>(channels.get(channel).attachmentMimeTypes);
    }

    /**
     * Unread messages over all channels.
     */
    public int getUnreadCounts() {
        int count = 0;
        for (ChannelState state : channels.values()) {
            count += state.unreadCount;
        }
        return count;
    }

    /**
     * Fetches the messages newer than the last one held (the latest page when none is held).
     */
    public void loadMoreMessages(SupportChatChannel channel, MessagesCallback callback) {
        ChannelState state = channels.get(channel);
        long afterId = state.messages.isEmpty() ? 0 : state.messages.get(state.messages.size() - 1).getId();
        loadMessages(channel, afterId, 0, callback);
    }

    /**
     * Fetches the page before the oldest message held.
     */
    public void loadOlderMessages(SupportChatChannel channel, MessagesCallback callback) {
        ChannelState state = channels.get(channel);
        if (state.messages.isEmpty()) {
            loadMessages(channel, 0, 0, callback);
            return;
        }
        loadMessages(channel, 0, state.messages.get(0).getId(), callback);
    }

    private void loadMessages(final SupportChatChannel channel, final long afterId, final long beforeId,
                              MessagesCallback callback) {
        final MessagesCallback fCallback = callback != null ? callback : (success, messages) -> {};
        if (!AccountManager.getSharedInstance().isLoggedIn()) {
            runOnMain(() -> fCallback.onFinish(false, new ArrayList<>()));
            return;
        }
        final int requestSession = session;
        Networking.getInstance().enqueueRequest(new GetSupportMessagesRequest(channel, afterId, beforeId,
                new GetSupportMessagesRequest.Listener() {
            @Override
            public void onResponse(final SupportMessageListData data, String error) {
                runOnMain(() -> {
                    if (data == null || requestSession != session) {
                        fCallback.onFinish(false, new ArrayList<>());
                        return;
                    }
                    List<SupportMessage> received = data.list != null
                            ? new ArrayList<>(data.list) : new ArrayList<>();
                    ChannelState state = channels.get(channel);
                    // Older pages and the first page say whether more lie before them.
                    if (beforeId > 0 || state.messages.isEmpty()) {
                        state.hasEarlier = data.hasMore;
                    }
                    merge(state, received);
                    eventBus.post(new MessagesUpdated(channel));
                    fCallback.onFinish(true, received);
                });
            }
        }));
    }

    /**
     * Adds received messages not held yet and keeps the list ordered by id.
     */
    private static void merge(ChannelState state, List<SupportMessage> received) {
        for (SupportMessage message : received) {
            boolean known = false;
            for (SupportMessage held : state.messages) {
                if (held.getId() == message.getId()) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                state.messages.add(message);
            }
        }
        Collections.sort(state.messages, (a, b) -> Long.compare(a.getId(), b.getId()));
    }

    /**
     * Tells the server the channel is read up to its last message, and clears its unread count.
     */
    public void markAsRead(SupportChatChannel channel, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        ChannelState state = channels.get(channel);
        if (!AccountManager.getSharedInstance().isLoggedIn() || state.messages.isEmpty()) {
            setUnreadCount(channel, 0);
            runOnMain(() -> fCallback.onFinish(true, null));
            return;
        }
        long lastId = state.messages.get(state.messages.size() - 1).getId();
        setUnreadCount(channel, 0);
        Networking.getInstance().enqueueRequest(new MarkSupportReadRequest(channel, lastId, new MarkSupportReadRequest.Listener() {
            @Override
            public void onResponse(final boolean success, final String errorMessage) {
                runOnMain(() -> fCallback.onFinish(success, errorMessage));
            }
        }));
    }

    private void setUnreadCount(SupportChatChannel channel, int count) {
        ChannelState state = channels.get(channel);
        state.unreadCount = Math.max(0, count);
        eventBus.post(new UnreadCountUpdated(channel, state.unreadCount));
    }

    /* Sending */

    /**
     * Shows the message at once as SENDING and sends it; the sent message then replaces it. A
     * message that still fails after the last try stays in the list as FAILED.
     */
    public void addMessageToQueue(SupportChatChannel channel, String text, UploadFileInfo attachment,
                                  SupportChatContext context) {
        SupportMessagePending pending = new SupportMessagePending();
        pending.id = nextPendingId--;
        pending.text = text;
        pending.timestamp = new Date();
        pending.attachment = attachment;
        pending.context = context;
        channels.get(channel).pending.add(pending);
        eventBus.post(new MessagesUpdated(channel));
        send(channel, pending);
    }

    private void send(final SupportChatChannel channel, final SupportMessagePending pending) {
        pending.status = SupportMessageStatus.SENDING;
        pending.sendingTries++;
        Networking.getInstance().enqueueRequest(new SendSupportMessageRequest(channel, pending.text,
                pending.attachment, pending.context, new SendSupportMessageRequest.Listener() {
            @Override
            public void onResponse(final SupportMessageData data, String error) {
                runOnMain(() -> {
                    ChannelState state = channels.get(channel);
                    // A reset meanwhile dropped the message.
                    if (!state.pending.contains(pending)) {
                        return;
                    }
                    if (data != null) {
                        state.pending.remove(pending);
                        List<SupportMessage> sent = new ArrayList<>();
                        sent.add(data);
                        merge(state, sent);
                    } else if (pending.sendingTries < MAX_SENDING_TRIES) {
                        send(channel, pending);
                        return;
                    } else {
                        pending.status = SupportMessageStatus.FAILED;
                    }
                    eventBus.post(new MessagesUpdated(channel));
                });
            }
        }));
    }

    /* Types */

    public interface MessagesCallback {
        void onFinish(boolean success, List<SupportMessage> messages);
    }

    private static final class ChannelState {
        final List<SupportMessage> messages = new ArrayList<>();
        final List<SupportMessagePending> pending = new ArrayList<>();
        List<String> attachmentMimeTypes = new ArrayList<>();
        boolean hasEarlier;
        int unreadCount;
    }

    /**
     * The channel's message list changed.
     */
    public static final class MessagesUpdated {
        public final SupportChatChannel channel;

        public MessagesUpdated(SupportChatChannel channel) {
            this.channel = channel;
        }
    }

    /**
     * The channel's unread count changed.
     */
    public static final class UnreadCountUpdated {
        public final SupportChatChannel channel;
        public final int count;

        public UnreadCountUpdated(SupportChatChannel channel, int count) {
            this.channel = channel;
            this.count = count;
        }
    }
}
