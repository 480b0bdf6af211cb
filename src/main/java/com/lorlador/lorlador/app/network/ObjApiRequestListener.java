package com.lorlador.lorlador.app.network;

import com.lorlador.lorlador.util.GsonUtil;

/**
 * Parses a successful body into T with Gson and hands it to onResponse; a body that isn't T
 * reaches onError.
 */
public abstract class ObjApiRequestListener<T> implements ApiRequestListener {

    private final Class<T> clazz;

    public ObjApiRequestListener(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onRawResponse(ApiRequest request, String body) {
        T response;
        try {
            response = GsonUtil.createInstance().fromJson(body, clazz);
        } catch (RuntimeException e) {
            onError(request, "Unable to read the server's answer.");
            return;
        }
        if (response == null) {
            onError(request, "Unable to read the server's answer.");
            return;
        }
        onResponse(request, response);
    }

    public abstract void onResponse(ApiRequest request, T response);
}
