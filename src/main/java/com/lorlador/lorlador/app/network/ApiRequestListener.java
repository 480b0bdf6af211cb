package com.lorlador.lorlador.app.network;

/**
 * Callbacks of one request, on the main thread: onRawResponse (2xx), onServerError (any other
 * status) or onError (no answer), then onProcessingEnd.
 */
public interface ApiRequestListener {

    void onProcessingEnd(ApiRequest request);

    void onError(ApiRequest request, String message);

    void onServerError(ApiRequest request, int statusCode, String body);

    void onRawResponse(ApiRequest request, String body);
}
