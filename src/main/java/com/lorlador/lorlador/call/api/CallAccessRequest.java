/*
 * Builds a POST that asks the backend for call access, sending this device's type and id, and
 * adapts the base listener so success and failure both arrive through one abstract onResponse.
 */
package com.lorlador.lorlador.call.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.call.api.data.CallAccess;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class CallAccessRequest extends BaseRequest {

    /**
     * Success passes the parsed CallAccess with a null message; an error passes a null CallAccess
     * with the message, so callers check the message to tell them apart.
     */
    public static abstract class Listener extends BaseObjRequestListener<CallAccess> {

        public Listener() {
            super(CallAccess.class);
        }

        @Override
        public void onResponse(ApiRequest request, CallAccess callAccess) {
            onResponse(callAccess, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            onResponse((CallAccess) null, errorMessage);
        }

        public abstract void onResponse(CallAccess callAccess, String errorMessage);

    }

    private final String deviceId;

    public CallAccessRequest(String deviceId, Listener listener) {
        super(listener);
        this.deviceId = deviceId;
    }

    @Override
    public String getUrl() {
        return "https://api.backend.example/api/1/calls/request_access";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Adds two fields on top of the base params: device_type is fixed, while device_id goes
        // through putOpt.
        return new MapBuilder<>(super.getParams())
                .put("device_type", "ANDROID")
                .putOpt("device_id", deviceId)
                .build();
    }

}
