package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

/**
 * Activates a promo code for the signed-in client; the reply is the activated promo.
 */
public class ActivatePromoRequest extends BaseRequest {
    private final String code;

    public ActivatePromoRequest(String code, Listener listener) {
        super(listener);
        this.code = code;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/me/promos/activate";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("code", code);
        return params;
    }

    /**
     * Success passes the promo with a null error; a failure passes a null promo with the reason.
     */
    public abstract static class Listener extends BaseObjRequestListener<Promo> {
        public Listener() {
            super(Promo.class);
        }

        @Override
        public void onResponse(ApiRequest request, Promo promo) {
            onResponse(promo, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((Promo) null, reason);
        }

        public abstract void onResponse(Promo promo, String errorMessage);
    }
}
