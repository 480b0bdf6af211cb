/*
 * Fetches corporate work details for one client with a GET request. This one uses the api/2 path,
 * unlike the api/1 requests beside it. It adds a fixed booking_version parameter on top of the
 * base parameters. The nested Listener turns success and error into one callback holding either
 * CorporateWorkDetailData or an error message.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.corporate_health.api.data.CorporateWorkDetailData;

import java.util.Map;

public class GetCorporateWorkRequest extends BaseRequest {

    private final long clientId;

    public GetCorporateWorkRequest(final long clientId, final Listener responseListener) {
        super(responseListener);

        this.clientId = clientId;
    }

    @Override
    public String getUrl() {
        // For example, clientId 5 gives .../api/2/clients/5/corporate.
        return "https://api.corphealth.example/api/2/clients/" + clientId + "/corporate";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // The map returned by the base is changed in place, so whatever the base puts in is kept
        // alongside the added entry.
        Map<String, Object> map = super.getParams();

        // Sent as the integer 6 on every request. Changing it changes what every caller sends.
        map.put("booking_version", 6);

        return map;
    }

    /**
     * Subclasses implement the two-argument onResponse. On success the error is null, and on error
     * the data is null.
     */
    public static abstract class Listener extends BaseObjRequestListener<CorporateWorkDetailData> {

        public Listener() {
            super(CorporateWorkDetailData.class);
        }

        @Override
        public void onResponse(final ApiRequest request,
                               final CorporateWorkDetailData parsedResponse) {
            onResponse(parsedResponse, null);
        }

        @Override
        public void onError(final ApiRequest request, final String errorMessage) {
            onResponse((CorporateWorkDetailData) null, errorMessage);
        }

        public abstract void onResponse(final CorporateWorkDetailData parsedResponse,
                                        final String errorMessage);
    }
}
