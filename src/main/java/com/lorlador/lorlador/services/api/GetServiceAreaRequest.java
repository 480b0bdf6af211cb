/*
 * Fetches the serviced cities with a GET that adds no parameters. Listener gives
 * ServiceAreaResponse.class to its base and folds the success and error callbacks into
 * onResponse(data, error): success passes a null error and failure passes null data.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.ServiceAreaResponse;

public class GetServiceAreaRequest extends BaseRequest {
    public GetServiceAreaRequest(Listener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/cities/servicing";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<ServiceAreaResponse> {
        public Listener() {
            super(ServiceAreaResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, ServiceAreaResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast makes this call resolve to the abstract two-argument overload rather than
            // the inherited (ApiRequest, ServiceAreaResponse) one.
            onResponse((ServiceAreaResponse) null, error);
        }

        public abstract void onResponse(ServiceAreaResponse bookingListData, String error);
    }
}
