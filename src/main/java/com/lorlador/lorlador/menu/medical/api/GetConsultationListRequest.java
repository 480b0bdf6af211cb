/*
 * Fetches the consultations of one patient and hands them to a Listener as a list. The Listener
 * turns the framework's success and error callbacks into one method. On success it unwraps
 * Response.list through ListUtil.safe and passes a null error. On failure it passes a null list
 * with the detailed error data.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.ConsultationResult;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class GetConsultationListRequest extends BaseRequest {
    public static abstract class Listener extends BaseObj2RequestListener<Response> {
        public Listener() {
            super(Response.class);
        }

        @Override
        public void onResponse(ApiRequest request, Response response) {
            // Only the list field of the parsed Response reaches the subclass. The error argument
            // is null here, so callers can branch on it to tell success from failure.
            onResponse(ListUtil.safe(response.list), null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((List<ConsultationResult>) null, error);
        }

        public abstract void onResponse(List<ConsultationResult> list, ResponseErrorData error);
    }

    public static class Response {
        public List<ConsultationResult> list;
    }

    private final long medicalId;

    public GetConsultationListRequest(long medicalId, Listener listener) {
        super(listener);

        this.medicalId = medicalId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/patients/" + medicalId + "/consults";
    }
}
