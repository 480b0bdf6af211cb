package com.lorlador.lorlador.messages.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.messages.api.data.ConversationData;
import com.lorlador.lorlador.messages.db.Conversation;

import java.util.Map;

/**
 * Fetches the conversation of one type for one appointment.
 */
public class GetConversationRequest extends BaseRequest {
    private final String appointmentId;
    private final Conversation.Type type;

    public GetConversationRequest(String appointmentId, Conversation.Type type, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/conversation";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("appointment_id", appointmentId);
        // Sends the enum's raw string ("operations" or "client"), not the constant name.
        params.put("type", type.raw);
        return params;
    }

    /**
     * Folds success and failure into one callback. On success the error argument is null. On
     * failure the data argument is null.
     */
    public static abstract class Listener extends BaseObjRequestListener<ConversationData> {
        public Listener() {
            super(ConversationData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ConversationData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast selects the abstract two-argument overload instead of this method.
            onResponse((ConversationData) null, error);
        }

        public abstract void onResponse(ConversationData conversationData, String internetError);
    }
}
