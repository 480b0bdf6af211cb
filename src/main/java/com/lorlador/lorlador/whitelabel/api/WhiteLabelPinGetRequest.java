/*
 * Describes a GET for a client's white-label pin request, adding ignore_when_sso=true to the base
 * class's parameters. Its Listener turns success and errors into one onResponse(detail,
 * errorMessage) call, with the other argument null. Unlike the waitlist requests, errors arrive
 * here as a plain message string rather than as ResponseErrorData.
 */
package com.lorlador.lorlador.whitelabel.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.util.MapBuilder;
import com.lorlador.lorlador.whitelabel.api.data.WhiteLabelPinDetailResponse;

import java.util.Map;

public class WhiteLabelPinGetRequest extends BaseRequest {

    private final long clientId;

    public WhiteLabelPinGetRequest(long clientId, final Listener listener) {
        super(listener);
        this.clientId = clientId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/whitelabel/clients/" + clientId + "/pin_request";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts the builder from super.getParams(), so the base parameters travel along with the
        // added flag.
        return new MapBuilder<String, Object>(super.getParams())
                .put("ignore_when_sso", true)
                .build();
    }


    public static abstract class Listener extends BaseObjRequestListener<WhiteLabelPinDetailResponse> {
        public Listener() {
            super(WhiteLabelPinDetailResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, WhiteLabelPinDetailResponse obj) {
            onResponse(obj, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            onResponse((WhiteLabelPinDetailResponse) null, message);
        }

        public abstract void onResponse(WhiteLabelPinDetailResponse obj, String errorMessage);
    }
}
