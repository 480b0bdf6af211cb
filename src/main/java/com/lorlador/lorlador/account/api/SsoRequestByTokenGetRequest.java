/*
 * Looks up an SSO request by its identifier token with a GET and returns an SsoRequestDetail. The
 * Listener builds on BaseObj2RequestListener, where failures arrive as structured
 * ResponseErrorData through onDetailedError. It forwards either outcome to one onResponse(data,
 * error).
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class SsoRequestByTokenGetRequest extends BaseRequest {
    private final String token;

    public SsoRequestByTokenGetRequest(String token, Listener listener) {
        super(listener);
        this.token = token;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The token is concatenated into the path without encoding, so it must already be a valid
        // path segment.
        return "https://api.service.example/api/1/sso/requests/by_identifier/" + token;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the base params, sets android_hack to false, and uses the map returned by
        // build() as this request's params.
        return new MapBuilder<>(super.getParams()).put("android_hack", false).build();
    }

    public abstract static class Listener extends BaseObj2RequestListener<SsoRequestDetail> {
        public Listener() {
            super(SsoRequestDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, SsoRequestDetail data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((SsoRequestDetail) null, error);
        }

        public abstract void onResponse(SsoRequestDetail data, ResponseErrorData error);
    }
}
