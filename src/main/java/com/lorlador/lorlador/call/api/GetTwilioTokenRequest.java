/*
 * Fetches a voice-call token from the server and hands the decoded TokenData, or an error message,
 * to one two-argument callback.
 */
package com.lorlador.lorlador.call.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.call.api.data.TokenData;

public class GetTwilioTokenRequest extends BaseRequest {
    public GetTwilioTokenRequest(Listener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/voip/token";
    }

    public static abstract class Listener extends BaseObjRequestListener<TokenData> {
        public abstract void onResponse(TokenData data, String errorMessage);

        public Listener() {
            super(TokenData.class);
        }

        @Override
        public void onResponse(ApiRequest request, TokenData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            // Errors arrive as a plain message string rather than detailed error data, and the
            // data argument is null on failure.
            onResponse((TokenData)null, errorMessage);
        }
    }
}
