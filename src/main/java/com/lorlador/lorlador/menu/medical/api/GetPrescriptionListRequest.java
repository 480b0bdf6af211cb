/*
 * Lists a patient's prescriptions, with the patient id in the path and include_requests set to
 * true in the parameters on every call. The listener parses PrescriptionListResponse and, on
 * failure, passes structured ResponseErrorData into the same callback.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionListResponse;

import java.util.Map;

public class GetPrescriptionListRequest extends BaseRequest {
    private long profileId;
    private long medicalId;

    /**
     * The patient id comes first and the profile id second; both are longs, so swapping them still
     * compiles and simply puts the wrong id in the path.
     */
    public GetPrescriptionListRequest(long medicalId, long profileId, Listener listener) {
        super(listener);

        this.medicalId = medicalId;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/patients/" + medicalId + "/prescriptions";
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();

        // Added on top of whatever the base map already holds, with the same value every time.
        params.put("include_requests", true);

        return params;
    }

    public static abstract class Listener extends BaseObj2RequestListener<PrescriptionListResponse> {
        public Listener() {
            super(PrescriptionListResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final PrescriptionListResponse response) {
            this.onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            this.onResponse(null, error);
        }

        /**
         * On success the error is null; on failure the response is null and the error holds the
         * structured detail.
         */
        public abstract void onResponse(PrescriptionListResponse response, ResponseErrorData error);
    }
}
