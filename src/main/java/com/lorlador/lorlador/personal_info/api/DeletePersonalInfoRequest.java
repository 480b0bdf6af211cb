/*
 * Describes a POST that removes a user's personal info, or one profile of it when a positive
 * profile id is given. The listener turns the base success and error callbacks into one
 * onResponse(data, error) call, passing null for whichever side did not happen.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoResponse;

import java.util.Map;

public class DeletePersonalInfoRequest extends BaseRequest {

    private long userId;
    private long profileId;

    public DeletePersonalInfoRequest(long userId, long profileId, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;

    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/remove";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // Zero or negative ids mean no profile key is sent.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        return params;

    }

    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoResponse> {

        public Listener() {
            super(PersonalInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast binds the null to PersonalInfoResponse so the call resolves to the abstract
            // callback below.
            onResponse((PersonalInfoResponse) null, error);
        }

        public abstract void onResponse(PersonalInfoResponse data, String error);
    }
}
