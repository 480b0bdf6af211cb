/*
 * Builds the request for one client's successful referrals and funnels its outcome into one
 * callback. The Listener turns the parsed UserReferralsResponse into onResponse(data, null) and a
 * failure into onResponse(null, reason), so callers check which argument is null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.UserReferralsResponse;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;

public class GetUserReferralsRequest extends BaseRequest {

    private long userId;

    public GetUserReferralsRequest(long userId, Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        // There is no getMethod override, so the verb comes from BaseRequest. The id is spliced
        // into the path, so 42 gives .../clients/42/referrals/successful.
        return "https://api.service.example/api/1/clients/" + userId + "/referrals/successful";
    }

    public abstract static class Listener extends BaseObjRequestListener<UserReferralsResponse> {
        public Listener() {
            super(UserReferralsResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, UserReferralsResponse data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((UserReferralsResponse) null, reason);
        }

        public abstract void onResponse(UserReferralsResponse data, String error);
    }
}
