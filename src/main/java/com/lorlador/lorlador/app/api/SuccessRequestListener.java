/*
 * Reduces a request to a success flag and an error string: any raw response means success, and
 * errors report false, including server errors that BaseRequestListener merges into one message.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.network.ApiRequest;

public abstract class SuccessRequestListener extends BaseRequestListener {

    @Override
    public void onRawResponse(ApiRequest request, String response) {
        onResponse(true, null);
    }

    @Override
    public void onError(ApiRequest request, String message) {
        onResponse(false, message);
    }

    public abstract void onResponse(boolean success, String errorMessage);
}
