/*
 * Describes the call that starts an assessment. It is a POST whose parameters always include the
 * user id and, when start info is given, the type plus any positive corporate, clinic or profile
 * ids. The Listener folds the success and error callbacks into one onResponse: on success the
 * error is null, and on error the data is null.
 */
package com.lorlador.lorlador.assessment.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.assessment.api.data.AssessmentStartData;
import com.lorlador.lorlador.assessment.info.AssessmentStartInfo;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class AssessmentStartRequest extends BaseRequest {

    public static abstract class Listener extends BaseObj2RequestListener<AssessmentStartData> {
        public Listener() {
            super(AssessmentStartData.class);
        }

        public abstract void onResponse(AssessmentStartData serverData, ResponseErrorData error);

        @Override
        public void onResponse(ApiRequest request, AssessmentStartData serializedResponse) {
            onResponse(serializedResponse, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData errorData) {
            onResponse((AssessmentStartData) null, errorData);
        }

    }

    private final long                 userId;
    private final AssessmentStartInfo startInfo;

    public AssessmentStartRequest(long userId, AssessmentStartInfo startInfo, Listener listener) {
        super(listener);
        this.userId = userId;
        this.startInfo = startInfo;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/pre_assessments/start";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // The user id is sent on every request, even when startInfo is null.
        MapBuilder builder = MapBuilder.from(super.getParams()).put("user", userId);

        // With null start info, only the base parameters and the user are sent.
        if (startInfo != null) {
            builder.put("type", startInfo.getTypeId());

            // Ids of zero or below mean "not set" and are left out. For example, a corporate id of
            // 0 omits corporate_affiliation, while 12 sends it.
            if (startInfo.getCorporatePartnerId() > 0L) {
                builder.put("corporate_affiliation", startInfo.getCorporatePartnerId());
            }

            if (startInfo.getClinicPartnerId() > 0L) {
                builder.put("clinic_affiliation", startInfo.getClinicPartnerId());
            }

            // The profile is sent only for a booking profile with a positive id.
            if (startInfo.getBookingProfile().getId() > 0L) {
                builder.putOpt("profile", startInfo.getBookingProfile().getId());
            }
        }

        return builder.build();
    }
}
