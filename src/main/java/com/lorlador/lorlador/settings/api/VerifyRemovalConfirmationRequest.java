/*
 * POST request that submits a verification code for an existing removal confirmation. The URL is
 * keyed by the confirmation id rather than a user id, and the code is sent as "code". Its Listener
 * delivers the parsed VerifyRemovalConfirmationResponse, or null plus an error message, through
 * one onResponse(obj, message).
 */
package com.lorlador.lorlador.settings.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.settings.data.VerifyRemovalConfirmationResponse;

import java.util.Map;

public class VerifyRemovalConfirmationRequest extends BaseRequest {

    private final long confirmationId;
    private final String verificationCode;

    public VerifyRemovalConfirmationRequest(Listener listener, long confirmationId, String verificationCode) {
        super(listener);
        this.confirmationId = confirmationId;
        this.verificationCode = verificationCode;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/removalConfirmation/" + confirmationId + "/verify";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Extends the base class's parameters, so the map from super.getParams must accept new
        // entries; a null code is added unchanged.
        params.put("code", verificationCode);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<VerifyRemovalConfirmationResponse> {

        public Listener() {
            super(VerifyRemovalConfirmationResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, VerifyRemovalConfirmationResponse obj) {
            onResponse(obj, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // Failures arrive here with a null response, so implementations must check obj before
            // reading it.
            onResponse((VerifyRemovalConfirmationResponse) null, message);
        }

        public abstract void onResponse(VerifyRemovalConfirmationResponse obj, String message);
    }
}
