/*
 * Listener for requests where only success or failure matters: any raw response counts as success
 * and its body is ignored, while transport and server errors are parsed into ResponseErrorData and
 * reported with success false.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;

public abstract class Success2RequestListener extends BaseRequestListener {

    @Override
    public void onRawResponse(ApiRequest request, String response) {
        onResponse(true, null);
    }

    @Override
    public void onError(ApiRequest request, String message) {
        // parse the message into error data
        ResponseErrorData responseErrorData = ResponseErrorData.fromMessage(message);
        onResponse(false, responseErrorData);
    }

    /**
     * Overrides BaseRequestListener's version, so server errors are parsed together with their
     * status instead of being merged into onError.
     */
    @Override
    public void onServerError(ApiRequest request, int statusCode, String message) {
        // parse the raw response into error data
        ResponseErrorData responseErrorData = ResponseErrorData.fromRaw(statusCode, message);
        onResponse(false, responseErrorData);
    }

    public abstract void onResponse(boolean success, ResponseErrorData errorData);
}
