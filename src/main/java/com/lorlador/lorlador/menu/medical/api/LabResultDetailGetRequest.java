/*
 * Fetches the details of one lab result by id. Success arrives as (result, null), and failure as
 * (null, message) through the plain string error path.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.LabResultDetail;

public class LabResultDetailGetRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<LabResultDetail> {
        public Listener() {
            super(LabResultDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, LabResultDetail result) {
            onResponse(result, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            // The result is null and the message is set, so subclasses should test one of them
            // before using the other. The cast routes the call to the two-argument callback
            // declared below.
            onResponse((LabResultDetail) null, errorMessage);
        }

        public abstract void onResponse(LabResultDetail results, String errorMessage);
    }

    /**
     * Lab result id placed in the details URL path.
     */
    private final long resultId;

    public LabResultDetailGetRequest(long resultId, Listener listener) {
        super(listener);

        this.resultId = resultId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/lab_results/" + resultId + "/details";
    }
}
