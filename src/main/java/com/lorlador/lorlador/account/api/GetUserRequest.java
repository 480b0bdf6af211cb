/*
 * Requests one client's record by id and delivers the parsed UserData or a failure through a
 * single two-argument callback. On success the error argument is null, and on failure the data
 * argument is null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.UserData;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;

public class GetUserRequest extends BaseRequest {
    private long userId;

    public GetUserRequest(long userId, Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        // userId is fixed at construction and spliced into the path, so 7 yields .../clients/7.
        return "https://api.service.example/api/1/clients/" + userId;
    }

    public abstract static class Listener extends BaseObjRequestListener<UserData> {
        public Listener() {
            super(UserData.class);
        }

        @Override
        public void onResponse(ApiRequest request, UserData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((UserData) null, reason);
        }

        public abstract void onResponse(UserData userData, String error);
    }
}
