/*
 * Fetches the details of one prescription by id. The listener merges the framework's success and
 * string-error callbacks into one method, which receives (detail, null) or (null, message).
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;

public class PrescriptionResultDetailGetRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<PrescriptionResultDetail> {
        public Listener() {
            super(PrescriptionResultDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, PrescriptionResultDetail result) {
            onResponse(result, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            // The cast routes the call to the two-argument callback declared below. The detail is
            // null, so subclasses must check errorMessage first.
            onResponse((PrescriptionResultDetail) null, errorMessage);
        }

        public abstract void onResponse(PrescriptionResultDetail detail, String errorMessage);
    }

    /**
     * Prescription id placed in the details URL path.
     */
    private final long prescriptionId;

    public PrescriptionResultDetailGetRequest(long prescriptionId, Listener listener) {
        super(listener);

        this.prescriptionId = prescriptionId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/prescriptions/" + prescriptionId + "/details";
    }
}
