/*
 * GET request that loads removal information for one client, identified by userId in the URL path.
 * Its Listener folds the base listener's success and error callbacks into one onResponse(obj,
 * message). On success obj is set and message is null; on error obj is null and message holds the
 * error text.
 */
package com.lorlador.lorlador.settings.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.settings.data.FetchInfoResponse;

public class FetchInfoRequest extends BaseRequest {

    private final long userId;

    public FetchInfoRequest(Listener listener, long userId) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/removalInfo";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<FetchInfoResponse> {

        public Listener() {
            super(FetchInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, FetchInfoResponse obj) {
            onResponse(obj, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // Errors reach the same callback as successes, so implementations must check obj for
            // null before reading it.
            onResponse((FetchInfoResponse) null, message);
        }

        public abstract void onResponse(FetchInfoResponse obj, String message);
    }
}
