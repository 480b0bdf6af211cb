/*
 * Posts the id of the last message read on one channel. The outcome reaches the caller through the
 * SuccessRequestListener base, which Listener extends without adding anything.
 */
package com.lorlador.lorlador.chat.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.chat.model.SupportChatChannel;

import java.util.Map;

/**
 * Marks a channel read up to a message id. Any reply body counts as success.
 */
public class MarkSupportReadRequest extends BaseRequest {
    private final SupportChatChannel channel;
    private final long lastMessageId;

    public MarkSupportReadRequest(SupportChatChannel channel, long lastMessageId, Listener listener) {
        super(listener);
        this.channel = channel;
        this.lastMessageId = lastMessageId;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/support/channels/" + channel.name().toLowerCase() + "/read";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The server counts the channel as read up to this id; the caller chooses the id.
        params.put("last_message_id", lastMessageId);
        return params;
    }

    /**
     * Adds nothing, so callers implement the base class's onResponse(success, errorMessage).
     */
    public abstract static class Listener extends SuccessRequestListener {
    }
}
