/*
 * Fetches all saved locations of one client with GET on the same path the create request posts to,
 * and hands the parsed ClientLocationListData to one callback.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationListData;

public class ClientLocationListGetRequest extends BaseRequest {

    private final long userId;

    public ClientLocationListGetRequest(long userId, Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/locations";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    /**
     * Passes ClientLocationListData.class to the base listener as the type to parse; success calls
     * onResponse(data, null) and failure calls onResponse(null, error).
     */
    public static abstract class Listener extends BaseObjRequestListener<ClientLocationListData> {

        public Listener() {
            super(ClientLocationListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ClientLocationListData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Failure reports null data, so the caller sees only the error text.
            onResponse((ClientLocationListData) null, error);
        }

        public abstract void onResponse(ClientLocationListData data, String error);
    }
}
