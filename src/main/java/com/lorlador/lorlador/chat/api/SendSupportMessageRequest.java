/*
 * Posts one message to a channel's messages path as a multipart request and passes the stored
 * message, or the error text, to a single callback. The text and the raw form of the context go in
 * as parameters. buildMultipartRequest adds the file after whatever the base class adds.
 */
package com.lorlador.lorlador.chat.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.chat.api.data.SupportMessageData;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.squareup.okhttp.MultipartBuilder;

import java.util.Map;

/**
 * Posts one message to a channel as multipart: text, the chat context as JSON, and an optional
 * attachment. The reply is the stored message.
 */
public class SendSupportMessageRequest extends BaseRequest {
    private final SupportChatChannel channel;
    private final String text;
    private final UploadFileInfo attachment;
    private final SupportChatContext context;

    public SendSupportMessageRequest(SupportChatChannel channel, String text, UploadFileInfo attachment,
                                     SupportChatContext context, Listener listener) {
        super(listener);
        this.channel = channel;
        this.text = text;
        this.attachment = attachment;
        this.context = context;
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/support/channels/" + channel.name().toLowerCase() + "/messages";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // A null text is sent as an empty field, so the text parameter is always present.
        params.put("text", text != null ? text : "");
        if (context != null) {
            // Left out entirely when there is no context.
            params.put("context", context.toRaw());
        }
        return params;
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        // Base parts come first; then the attachment, if present, is added under the name
        // attachment.
        super.buildMultipartRequest(builder);
        if (attachment != null) {
            addMultipartRequestData(builder, "attachment", attachment);
        }
    }

    public abstract static class Listener extends BaseObjRequestListener<SupportMessageData> {
        public Listener() {
            super(SupportMessageData.class);
        }

        @Override
        public void onResponse(ApiRequest request, SupportMessageData data) {
            // Success and failure both end in the two-argument onResponse: data with a null error,
            // or null data with the reason.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((SupportMessageData) null, reason);
        }

        public abstract void onResponse(SupportMessageData data, String error);
    }
}
