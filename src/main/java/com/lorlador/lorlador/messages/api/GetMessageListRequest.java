package com.lorlador.lorlador.messages.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.messages.api.data.MessageData;

import java.util.List;
import java.util.Map;

/**
 * Lists one conversation's messages. dateStr is sent unchanged as latest_date.
 */
public class GetMessageListRequest extends BaseRequest {
    private final long conversationId;
    private final String dateStr;

    public GetMessageListRequest(long conversationId, String dateStr, Listener listener) {
        super(listener);
        this.conversationId = conversationId;
        this.dateStr = dateStr;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/conversation/" + conversationId + "/messages";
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

    public static abstract class Listener extends BaseObjRequestListener<Response> {
        public Listener() {
            super(Response.class);
        }

        @Override
        public void onResponse(ApiRequest request, Response response) {
            // A reply with no "list" is reported as an error. So a null message list never arrives
            // with a null error.
            String error = response.list == null ? "Server data error" : null;
            onResponse(response.list, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast selects the abstract two-argument overload.
            onResponse((List<MessageData>) null, error);
        }

        public abstract void onResponse(List<MessageData> messages, String internetError);
    }

    /**
     * Wraps the reply body. The field name must match the key holding the message array.
     */
    public static class Response {
        List<MessageData> list;
    }
}
