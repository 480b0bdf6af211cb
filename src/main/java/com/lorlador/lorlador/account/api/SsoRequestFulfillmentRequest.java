/*
 * Fulfils one SSO request for a client with a POST. The request id goes into the path and the
 * client id goes into the body as "client". The Listener passes either the parsed
 * SsoRequestFulfillment or the ResponseErrorData from onDetailedError to one callback, with the
 * other argument null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.SsoRequestFulfillment;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class SsoRequestFulfillmentRequest extends BaseRequest {
    /**
     * Both ids are final and set only in the constructor, so each instance targets exactly one
     * request and client pair.
     */
    private final long requestId;
    private final long clientId;

    public SsoRequestFulfillmentRequest(long requestId, long clientId, Listener listener) {
        super(listener);
        this.requestId = requestId;
        this.clientId = clientId;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        // For example, requestId 15 gives .../sso/requests/15/fulfill.
        return "https://api.service.example/api/1/sso/requests/" + requestId + "/fulfill";
    }

    @Override
    public Map<String, Object> getParams() {
        return new MapBuilder<>(super.getParams()).put("client", clientId).build();
    }

    public abstract static class Listener extends BaseObj2RequestListener<SsoRequestFulfillment> {
        public Listener() {
            super(SsoRequestFulfillment.class);
        }
        @Override
        public void onResponse(ApiRequest request, SsoRequestFulfillment data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((SsoRequestFulfillment) null, error);
        }

        public abstract void onResponse(SsoRequestFulfillment data, ResponseErrorData error);
    }
}
