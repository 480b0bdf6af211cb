/*
 * Object-parsing listener that folds server error responses into the same onError path as
 * transport errors, so subclasses implement one error callback besides onResponse.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ObjApiRequestListener;

public abstract class BaseObjRequestListener<T> extends ObjApiRequestListener<T> {

    public BaseObjRequestListener(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public void onServerError(ApiRequest request, int statusCode, String message) {
        // ResponseErrorData.serverMessage merges the status code and body into the single message
        // onError expects.
        onError(request, ResponseErrorData.serverMessage(statusCode, message));
    }

    @Override
    public void onProcessingEnd(ApiRequest request) {
    }
}
