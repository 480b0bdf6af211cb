/*
 * Sends a GET for one page of a support channel's messages and passes the parsed page, or the
 * error text, to a single callback. The channel's enum name in lower case forms the path. The page
 * size and any positive cursor ids go in as parameters.
 */
package com.lorlador.lorlador.chat.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.chat.api.data.SupportMessageListData;
import com.lorlador.lorlador.chat.model.SupportChatChannel;

import java.util.Map;

/**
 * Fetches a page of a channel's messages: those after afterId (newer), or before beforeId
 * (older), or the latest page when both are 0.
 */
public class GetSupportMessagesRequest extends BaseRequest {
    /**
     * Sent as the limit on every request.
     */
    public static final int PAGE_SIZE = 30;

    private final SupportChatChannel channel;
    private final long afterId;
    private final long beforeId;

    public GetSupportMessagesRequest(SupportChatChannel channel, long afterId, long beforeId, Listener listener) {
        super(listener);
        this.channel = channel;
        this.afterId = afterId;
        this.beforeId = beforeId;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The enum name is lower-cased for the path segment; for example, CUSTOMER becomes
        // customer.
        return "https://api.service.example/api/1/support/channels/" + channel.name().toLowerCase() + "/messages";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("limit", PAGE_SIZE);
        // A cursor of 0 or less is left out. With both left out, the server gets no cursor. When
        // both are positive, both are sent.
        if (afterId > 0) {
            params.put("after_id", afterId);
        }
        if (beforeId > 0) {
            params.put("before_id", beforeId);
        }
        return params;
    }

    public abstract static class Listener extends BaseObjRequestListener<SupportMessageListData> {
        public Listener() {
            super(SupportMessageListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, SupportMessageListData data) {
            // Success and failure both end in the two-argument onResponse: data with a null error,
            // or null data with the reason.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((SupportMessageListData) null, reason);
        }

        public abstract void onResponse(SupportMessageListData data, String error);
    }
}
