/*
 * Loads a patient's vaccination records, with the patient id in the path; the class adds no
 * parameters of its own beyond those of the base class. The listener parses
 * VaccinationResultResponse and reports failures as ResponseErrorData through the same callback.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.VaccinationResultResponse;

public class GetVaccinationRecordRequest extends BaseRequest {
    /**
     * Read only by getUrl, which concatenates it in decimal before the vaccinations suffix.
     */
    private long medicalId = 0;

    public GetVaccinationRecordRequest(long medicalId, Listener listener) {
        super(listener);
        this.medicalId = medicalId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/patients/" + this.medicalId + "/vaccinations";
    }

    public static abstract class Listener extends BaseObj2RequestListener<VaccinationResultResponse> {

        public Listener() {
            super(VaccinationResultResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final VaccinationResultResponse response) {
            this.onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            this.onResponse(null, error);
        }

        /**
         * Receives the response with a null error on success, or a null response with the
         * structured error on failure.
         */
        public abstract void onResponse(VaccinationResultResponse response, ResponseErrorData error);

    }
}
