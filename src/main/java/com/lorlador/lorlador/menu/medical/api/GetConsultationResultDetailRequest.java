/*
 * Fetches the details of one consultation by id and reports them through a single callback.
 * Success gives (details, null). Failure gives (null, message), using the plain string error path
 * rather than detailed error data.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.ConsultationResultDetail;

public class GetConsultationResultDetailRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<ConsultationResultDetail> {
        public Listener() {
            super(ConsultationResultDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, ConsultationResultDetail details) {
            onResponse(details, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            // The cast selects the two-argument callback declared below instead of the framework's
            // onResponse(ApiRequest, ...). The details are null, so subclasses must check
            // errorMessage before using them.
            onResponse((ConsultationResultDetail) null, errorMessage);
        }

        public abstract void onResponse(ConsultationResultDetail details, String errorMessage);
    }

    /**
     * Consultation id placed in the details URL path.
     */
    private long consultId;

    public GetConsultationResultDetailRequest(long consultId, Listener listener) {
        super(listener);

        this.consultId = consultId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/consults/" + consultId + "/details";
    }
}
