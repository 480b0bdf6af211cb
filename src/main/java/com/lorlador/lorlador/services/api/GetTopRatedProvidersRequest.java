/*
 * Requests the top-rated providers for one service type by GET, with type_id as the only added
 * field. It reports the GetTopRatedProvidersResponse or an error through Listener's two-argument
 * callback.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.GetTopRatedProvidersResponse;

import java.util.Map;

public class GetTopRatedProvidersRequest extends BaseRequest {
    private final long serviceTypeId;

    public GetTopRatedProvidersRequest(long serviceTypeId, Listener listener) {
        super(listener);
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/clients/toprated";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // type_id is sent every time, so a serviceTypeId of 0 is passed through as 0 rather than
        // left out.
        params.put("type_id", serviceTypeId);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<GetTopRatedProvidersResponse> {
        public Listener() {
            super(GetTopRatedProvidersResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, GetTopRatedProvidersResponse response) {
            // Success forwards the parsed response as-is with a null error. Unlike the store
            // status listener, a null response is not turned into an error here.
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((GetTopRatedProvidersResponse) null, error);
        }

        public abstract void onResponse(GetTopRatedProvidersResponse response, String error);
    }
}
