/*
 * Loads the current client's state with a GET on a fixed path that needs no id. Its Listener adds
 * one special case: HTTP 401 becomes a callback with a null result and the AUTH_ERROR marker.
 * Every other server status is passed on to the inherited onServerError.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.ClientStateData;

import java.net.HttpURLConnection;

public class GetClientStateRequest extends BaseRequest {

    public GetClientStateRequest(Listener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/clients/me/state";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<ClientStateData> {

        public Listener() {
            super(ClientStateData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ClientStateData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((ClientStateData) null, message);
        }

        public abstract void onResponse(ClientStateData response, String errorMessage);

        @Override
        public void onServerError(ApiRequest request, int statusCode, String message) {
            // Matching this status lets callers tell an authentication failure apart from other
            // failures, by checking whether errorMessage equals AUTH_ERROR.
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                this.onResponse((ClientStateData) null, Listener.AUTH_ERROR);
            } else {
                // Other status codes keep the parent's behaviour, so their reporting is whatever
                // the base listener does.
                super.onServerError(request, statusCode, message);
            }
        }

        /**
         * This error code is passed when receive status code 401
         */
        public static String AUTH_ERROR = "AUTH_ERROR";
    }
}
