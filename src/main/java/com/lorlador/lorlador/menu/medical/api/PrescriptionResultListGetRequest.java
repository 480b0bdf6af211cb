/*
 * Fetches a patient's prescriptions and sends include_requests set to true on every call. The JSON
 * body is parsed into Response, and the listener passes its list through ListUtil.safe to the
 * subclass with a null error. On failure the subclass gets a null list and the detailed error.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;
import java.util.Map;

public class PrescriptionResultListGetRequest extends BaseRequest {
    public static abstract class Listener extends BaseObj2RequestListener<Response> {
        public Listener() {
            super(Response.class);
        }

        @Override
        public void onResponse(ApiRequest request, Response response) {
            // A null error signals success. The subclass receives the list taken from the parsed
            // Response, not the whole object.
            onResponse(ListUtil.safe(response.list), null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((List<PrescriptionResult>) null, error);
        }

        public abstract void onResponse(List<PrescriptionResult> list, ResponseErrorData error);
    }

    public static class Response {
        public List<PrescriptionResult> list;
    }

    private final long medicalId;

    public PrescriptionResultListGetRequest(long medicalId, Listener listener) {
        super(listener);

        this.medicalId = medicalId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/patients/" + medicalId + "/prescriptions";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> data = super.getParams();
        // Sent as a boolean value, unlike the claims filters, which use strings.
        data.put("include_requests", true);

        return data;
    }
}
