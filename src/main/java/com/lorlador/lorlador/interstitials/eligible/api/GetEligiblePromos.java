/*
 * Builds a GET request for the promos a client is eligible for and turns its reply into a single
 * callback. The client id goes into the URL path, and an optional payment method token is added to
 * the request parameters in getParams. Listener maps both the success path and the error path of
 * BaseObjRequestListener onto one onResponse(list, error). A success passes a null error, and an
 * error passes a null list.
 */
package com.lorlador.lorlador.interstitials.eligible.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.interstitials.eligible.api.data.EligiblePromoData;

import java.util.List;
import java.util.Map;

public class GetEligiblePromos extends BaseRequest {

    private final long clientId;
    /**
     * Optional. It is read only when the request builds its parameters, so it must be set before
     * the request is enqueued.
     */
    private String paymentMethodToken;

    public GetEligiblePromos(long clientId, Listener listener) {
        super(listener);
        this.clientId = clientId;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public String getUrl() {
        return "https://api.promoservice.example/api/1/clients/" + clientId + "/promos/eligible";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("payment_method_token", paymentMethodToken);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<Response> {

        public Listener() {
            super(Response.class);
        }

        /**
         * This is the single callback that subclasses implement: it receives the list on success
         * and the message on error.
         */
        public abstract void onResponse(List<EligiblePromoData> promos, String errorMessage);

        @Override
        public void onResponse(ApiRequest request, Response response) {
            onResponse(response.list, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // The cast makes the list-taking overload the explicit target.
            onResponse((List<EligiblePromoData>) null, message);
        }
    }

    public static class Response {
        public List<EligiblePromoData> list;
    }

}
