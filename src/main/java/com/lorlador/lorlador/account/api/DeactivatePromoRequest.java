/*
 * Posts with no parameters of its own, so getParams is inherited unchanged from BaseRequest. The
 * result is reported through SuccessRequestListener.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

/**
 * Drops the signed-in client's active promo. Any reply body counts as success.
 */
public class DeactivatePromoRequest extends BaseRequest {

    public DeactivatePromoRequest(Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/me/promos/deactivate";
    }

    /**
     * Adds no members; all of its behaviour comes from SuccessRequestListener.
     */
    public abstract static class Listener extends SuccessRequestListener {
    }
}
