/*
 * Adapts the object-parsing request listener so that transport errors and server error responses
 * both reach one abstract onDetailedError carrying structured ResponseErrorData. Subclasses
 * implement onResponse and onDetailedError, and onProcessingEnd does nothing.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ObjApiRequestListener;

public abstract class BaseObj2RequestListener<T> extends ObjApiRequestListener<T> {

    public BaseObj2RequestListener(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public void onError(ApiRequest request, String message) {
        // Plain messages, such as a failed connection, are parsed with fromMessage; only server
        // errors go through fromRaw below, which keeps the status code.
        ResponseErrorData responseErrorData = ResponseErrorData.fromMessage(message);
        onDetailedError(request, responseErrorData);
    }

    @Override
    public void onServerError(ApiRequest request, int statusCode, String message) {
        ResponseErrorData responseErrorData = ResponseErrorData.fromRaw(statusCode, message);
        onDetailedError(request, responseErrorData);
    }

    protected abstract void onDetailedError(ApiRequest request, ResponseErrorData error);

    @Override
    public void onProcessingEnd(ApiRequest request) {}
}
