/*
 * Describes the request for a client's latest waitlist info of one type, with the client id and
 * type id in the path. Its Listener folds the base listener's success and detailed-error callbacks
 * into one onResponse(info, error) call.
 */
package com.lorlador.lorlador.waitlist.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.waitlist.model.WaitlistInfo;

public class WaitlistInfoGetRequest extends BaseRequest {
    private final long clientId;
    private final long typeId;

    public WaitlistInfoGetRequest(long clientId, long typeId, final Listener listener) {
        super(listener);
        this.clientId = clientId;
        this.typeId = typeId;
    }


    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + clientId + "/waitlists/" + typeId + "/latest";
    }


    public static abstract class Listener extends BaseObj2RequestListener<WaitlistInfo> {
        public Listener() {
            super(WaitlistInfo.class);
        }

        @Override
        public void onResponse(ApiRequest request, WaitlistInfo obj) {
            onResponse(obj, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData res) {
            // Exactly one of the two arguments is non-null. The cast keeps the null typed, so the
            // call reaches the two-argument abstract method.
            onResponse((WaitlistInfo) null, res);
        }

        public abstract void onResponse(WaitlistInfo obj, ResponseErrorData res);
    }
}
