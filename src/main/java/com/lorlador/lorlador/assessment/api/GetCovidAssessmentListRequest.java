/*
 * Describes the call that fetches the covid assessment list for a client, whose id goes in the URL
 * path. A profile parameter is added only for a positive booking profile id. The Listener turns
 * the success and error callbacks into one onResponse(list, error), passing null for whichever
 * side did not occur.
 */
package com.lorlador.lorlador.assessment.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.assessment.api.data.CovidAssessmentList;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class GetCovidAssessmentListRequest extends BaseRequest {

    public static abstract class Listener extends BaseObj2RequestListener<CovidAssessmentList> {
        public Listener() {
            super(CovidAssessmentList.class);
        }

        public abstract void onResponse(CovidAssessmentList serverData, ResponseErrorData error);

        @Override
        public void onResponse(ApiRequest request, CovidAssessmentList assessments) {
            onResponse(assessments, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData errorData) {
            // The cast makes the call resolve to the abstract list-and-error overload.
            onResponse((CovidAssessmentList) null, errorData);
        }

    }

    private final long clientId;
    private final long bookingProfileId;

    public GetCovidAssessmentListRequest(long clientId, long bookingProfileId, Listener listener) {
        super(listener);
        this.clientId = clientId;
        this.bookingProfileId = bookingProfileId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/medical/covid/" + clientId;
    }

    @Override
    public Map<String, Object> getParams() {
        MapBuilder builder = MapBuilder.from(super.getParams());

        // A booking profile id of 0 or below omits the profile parameter, so the request is not
        // narrowed to one profile; an id of 5 sends profile=5.
        if (bookingProfileId > 0L) {
            builder.putOpt("profile", bookingProfileId);
        }

        return builder.build();
    }
}
