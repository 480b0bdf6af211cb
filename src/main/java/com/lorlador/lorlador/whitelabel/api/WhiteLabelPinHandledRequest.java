/*
 * Describes a PUT that marks the white-label pin request with the given pin id as done. It adds no
 * body or parameters of its own, and its Listener adds no methods to SuccessRequestListener.
 */
package com.lorlador.lorlador.whitelabel.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class WhiteLabelPinHandledRequest extends BaseRequest {

    private final long pinId;

    public WhiteLabelPinHandledRequest(long pinId, final Listener listener) {
        super(listener);
        this.pinId = pinId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/whitelabel/pin_request/" + pinId + "/done";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }


    public static abstract class Listener extends SuccessRequestListener {}
}
