/*
 * Fetches a client's UserData by login token rather than by id, as a GET with login_token in the
 * params. The Listener receives failures as ResponseErrorData through onDetailedError. It reports
 * both outcomes through one onResponse(data, error), with the unused side null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.UserData;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class TokenUserDetailRequest extends BaseRequest {
    /**
     * The token is final and set once, so every getParams call sends the same token.
     */
    private final String loginToken;

    public TokenUserDetailRequest(String loginToken, Listener listener) {
        super(listener);
        this.loginToken = loginToken;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/details_by_token";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // The token travels in the params rather than the URL path, unlike
        // SsoRequestByTokenGetRequest. The map is built on top of the base params.
        return new MapBuilder<>(super.getParams()).put("login_token", loginToken).build();
    }

    public abstract static class Listener extends BaseObj2RequestListener<UserData> {
        public Listener() {
            super(UserData.class);
        }

        @Override
        public void onResponse(ApiRequest request, UserData data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(final ApiRequest request, final ResponseErrorData error) {
            onResponse((UserData) null, error);
        }

        public abstract void onResponse(UserData data, ResponseErrorData error);
    }
}
