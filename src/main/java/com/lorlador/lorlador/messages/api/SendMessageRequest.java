package com.lorlador.lorlador.messages.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.messages.api.data.MessageData;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends one message to a conversation as a JSON PUT, not as form parameters.
 */
public class SendMessageRequest extends BaseRequest {
    private final long conversationId;
    private final String localDateStr;
    private final String content;

    public SendMessageRequest(long conversationId, String localDateStr, String content, Listener listener) {
        super(listener);
        this.conversationId = conversationId;
        this.localDateStr = localDateStr;
        this.content = content;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/conversation/" + conversationId;
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // These keys, plus whatever the base class adds, all end up in the JSON body.
        params.put("local_timestamp", localDateStr);
        params.put("content", content);
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // The body is built from getParams, so a key added there is also sent here.
        return new JSONObject(getParams());
    }

    /**
     * On success the reply is mapped to a MessageData. On failure the message is null and the
     * error is set.
     */
    public static abstract class Listener extends BaseObjRequestListener<MessageData> {
        public Listener() {
            super(MessageData.class);
        }

        @Override
        public void onResponse(ApiRequest request, MessageData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((MessageData) null, error);
        }

        public abstract void onResponse(MessageData message, String internetError);
    }
}
