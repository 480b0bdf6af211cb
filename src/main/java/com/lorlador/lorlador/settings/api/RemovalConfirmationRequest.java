/*
 * POST request that asks the server for a removal confirmation for one client and sends the chosen
 * confirmation type as the "type" parameter. The reply is parsed into RemovalConfirmationResponse.
 * Listener reports success and failure through a single onResponse(obj, message), with obj null on
 * error.
 */
package com.lorlador.lorlador.settings.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.settings.data.RemovalConfirmationResponse;

import java.util.Map;

public class RemovalConfirmationRequest extends BaseRequest {

    private long userId;
    private String type;

    /**
     * Unlike the sibling requests, the listener comes last and may be any ApiRequestListener, not
     * only this class's Listener.
     */
    public RemovalConfirmationRequest(long userId, String type, ApiRequestListener listener){
        super(listener);
        this.userId = userId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/removalConfirmation";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Adds "type" to the map returned by super.getParams, so that map must be mutable; a null
        // type is put in as is.
        Map<String, Object> params = super.getParams();
        params.put("type",type);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<RemovalConfirmationResponse> {

        public Listener() {
            super(RemovalConfirmationResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, RemovalConfirmationResponse obj) {
            onResponse(obj, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // On failure the response is null and the message carries the error, so callers must
            // null-check obj.
            onResponse((RemovalConfirmationResponse) null, message);
        }

        public abstract void onResponse(RemovalConfirmationResponse obj, String message);

    }
}
