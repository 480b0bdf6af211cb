/*
 * Lists one customer's claim records through a GET whose query depends on a filter. getParams adds
 * a fixed hmo_type value and then flags chosen by the filter, so one endpoint serves the
 * completed, expired and active views. The listener funnels success into (response, null) and
 * failure into (null, message).
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimFilterType;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimsResponse;

import java.util.Map;

public class GetMedicalClaimsListRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<MedicalClaimsResponse> {
        public Listener() {
            super(MedicalClaimsResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, MedicalClaimsResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            onResponse((MedicalClaimsResponse) null, errorMessage);
        }

        public abstract void onResponse(MedicalClaimsResponse response, String errorMessage);
    }

    private long clientId;
    /**
     * Chosen at construction and read only by getParams, where it must not be null.
     */
    private MedicalClaimFilterType filter;

    public GetMedicalClaimsListRequest(long clientId, MedicalClaimFilterType filter, Listener listener) {
        super(listener);

        this.clientId = clientId;
        this.filter = filter;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/hmo/customers/" + clientId + "/loas";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> data = super.getParams();
        data.put("hmo_type", "MAXICARE");

        // Completed sends claimed=true, Expired sends expired=true, and Active sends both
        // claimed=false and expired=false. A null filter makes the switch throw
        // NullPointerException, and a value without a case adds only hmo_type. The flags are the
        // strings "true" and "false", not booleans.
        switch (filter) {
            case Completed:
                data.put("claimed", "true");
                break;
            case Expired:
                data.put("expired", "true");
                break;
            case Active:
                data.put("claimed", "false");
                data.put("expired", "false");
        }

        return data;
    }
}
