/*
 * Plain API listener that turns a server error response into onError with one message built from
 * the status and body, and ignores the end of processing. Subclasses implement onError and
 * onRawResponse.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;

public abstract class BaseRequestListener implements ApiRequestListener {

    @Override
    public void onServerError(ApiRequest request, int statusCode, String message) {
        onError(request, ResponseErrorData.serverMessage(statusCode, message));
    }

    @Override
    public void onProcessingEnd(ApiRequest request) {}
}
