package com.lorlador.lorlador.messages.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.messages.api.data.CountData;

import java.util.Map;

/**
 * Fetches one conversation's unread count. It sends latest_date the same way GetMessageListRequest
 * does.
 */
public class GetUnreadCountRequest extends BaseRequest {
    private final long conversationId;
    private final String dateStr;

    public GetUnreadCountRequest(long conversationId, String dateStr, Listener listener) {
        super(listener);
        this.conversationId = conversationId;
        this.dateStr = dateStr;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/conversation/" + conversationId + "/messages/unread";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("latest_date", dateStr);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<CountData> {
        public Listener() {
            super(CountData.class);
        }

        /**
         * The body is passed on without any check, unlike the message list. Any success gives a
         * null error.
         */
        @Override
        public void onResponse(ApiRequest request, CountData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast selects the abstract two-argument overload.
            onResponse((CountData) null, error);
        }

        public abstract void onResponse(CountData countData, String internetError);
    }
}
