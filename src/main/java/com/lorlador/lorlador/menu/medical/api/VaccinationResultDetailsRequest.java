/*
 * Fetches the details of one vaccination result by id. With no getMethod override, the HTTP method
 * is whatever BaseRequest returns. Success arrives as (response, null) and failure as (null,
 * detailed error data), so subclasses handle both in one callback.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.VaccinationResultDetail;

public class VaccinationResultDetailsRequest extends BaseRequest {
    public static abstract class Listener extends BaseObj2RequestListener<VaccinationResultDetail> {
        public Listener() {
            super(VaccinationResultDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, VaccinationResultDetail response) {
            onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            // The cast picks the two-argument callback declared below rather than the framework's
            // onResponse(ApiRequest, ...).
            onResponse((VaccinationResultDetail) null, error);
        }

        public abstract void onResponse(VaccinationResultDetail response, ResponseErrorData error);
    }

    /**
     * Vaccination result id placed in the details URL path.
     */
    private final long resultId;

    public VaccinationResultDetailsRequest(long resultId, Listener listener) {
        super(listener);

        this.resultId = resultId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/vax_results/" + resultId + "/details";
    }
}
