/*
 * Fetches the details of one lab result by id, then hands the parsed MedicalResultResponse, or an
 * error string, to the one callback that a subclass implements.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.MedicalResultResponse;

public class GetMedicalOrderResultsRequest extends BaseRequest {
    /**
     * Placed by getUrl into the lab_results path segment, ahead of the details suffix.
     */
    private long orderId = 0;

    public GetMedicalOrderResultsRequest(long orderId, Listener listener) {
        super(listener);
        this.orderId = orderId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/lab_results/" + this.orderId + "/details";
    }

    public static abstract class Listener extends BaseObjRequestListener<MedicalResultResponse> {
        public Listener() {
            super(MedicalResultResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final MedicalResultResponse response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            this.onResponse(null, error);
        }

        /**
         * The overrides above pass either the response with a null error, or a null response with
         * the error text.
         */
        public abstract void onResponse(MedicalResultResponse response, String error);
    }
}
