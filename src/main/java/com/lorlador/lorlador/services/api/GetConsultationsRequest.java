/*
 * Fetches the consult type list with a GET that adds no parameters of its own. Listener gives
 * ConsultTypeListData.class to its base and routes both the success and the error path into
 * onResponse(typeListData, error).
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.ConsultTypeListData;

public class GetConsultationsRequest extends BaseRequest {
    public GetConsultationsRequest(Listener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/consult_types";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<ConsultTypeListData> {
        public Listener() {
            super(ConsultTypeListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ConsultTypeListData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // On failure the list is null and error carries the message; the cast selects the
            // two-argument abstract overload.
            onResponse((ConsultTypeListData) null, error);
        }

        public abstract void onResponse(ConsultTypeListData typeListData, String error);
    }
}
