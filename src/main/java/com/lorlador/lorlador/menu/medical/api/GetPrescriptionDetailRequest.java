/*
 * Retrieves one prescription's details by id, parsed as ConsultationPrescriptionListData, the same
 * type that UploadPrescriptionRequest's listener parses. Success and failure both arrive at one
 * abstract two-argument callback.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;

public class GetPrescriptionDetailRequest extends BaseRequest {
    /**
     * Written in decimal into the prescriptions path by getUrl, just before the details suffix.
     */
    private long prescriptionId = 0;

    public GetPrescriptionDetailRequest(long prescriptionId, Listener listener) {
        super(listener);
        this.prescriptionId = prescriptionId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/prescriptions/" + this.prescriptionId + "/details";
    }

    public static abstract class Listener extends BaseObjRequestListener<ConsultationPrescriptionListData> {
        public Listener() {
            super(ConsultationPrescriptionListData.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final ConsultationPrescriptionListData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            this.onResponse(null, error);
        }

        /**
         * Called with the response and a null error on success, or with a null response and the
         * error string on failure.
         */
        public abstract void onResponse(ConsultationPrescriptionListData response, String error);
    }
}
