/*
 * Requests the corporate state for one client with a GET, using the client id in the URL path. The
 * nested Listener parses the reply as CorporateEventResponseData. It routes success and failure
 * alike into one abstract callback that carries either the data or an error message.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventResponseData;

public class GetCorporateEventListRequest extends BaseRequest {

    /**
     * Set only in the constructor and read when the URL is built.
     */
    private long clientId;

    public GetCorporateEventListRequest(final long clientId, final Listener responseListener) {
        super(responseListener);

        this.clientId = clientId;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // For example, clientId 42 gives .../corporate/clients/42/state.
        return "https://api.corphealth.example/api/1/corporate/clients/" + clientId + "/state";
    }

    /**
     * Subclasses handle both outcomes in one abstract method.
     */
    public static abstract class Listener
            extends BaseObjRequestListener<CorporateEventResponseData> {

        public Listener() {
            super(CorporateEventResponseData.class);
        }

        @Override
        public void onResponse(final ApiRequest request,
                               final CorporateEventResponseData parsedResponse) {
            // A successful parse comes with a null error message.
            onResponse(parsedResponse, null);
        }

        @Override
        public void onError(final ApiRequest request, final String errorMessage) {
            // A failure comes with null data and the error text.
            onResponse((CorporateEventResponseData) null, errorMessage);
        }

        public abstract void onResponse(final CorporateEventResponseData parsedResponse,
                                        final String errorMessage);
    }
}
