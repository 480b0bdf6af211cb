/*
 * Describes a GET for a user's personal info on the version 2 path, optionally narrowed to a
 * profile id. The listener takes the info object out of PersonalInfoResponse and reports it, or an
 * error, through one onResponse(info, error) callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoResponse;

import java.util.Map;

public class GetPersonalInfoRequest extends BaseRequest {


    private long userId;
    private long profileId;

    public GetPersonalInfoRequest(long userId, long profileId, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/2/personal_infos/" + userId;

    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // Zero or negative ids are left out, leaving only the user id in the path.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        return params;

    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoResponse> {


        public Listener() {
            super(PersonalInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoResponse response) {

            String errorMsg = null;

            // A response with no info object becomes the Server data error message, while the null
            // info is still passed on.
            if (response.info == null) {
                errorMsg = "Server data error";
            }

            onResponse(response.info, errorMsg);

        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Errors from the base listener arrive here with null info.
            onResponse((PersonalInfoData) null, error);
        }

        public abstract void onResponse(PersonalInfoData info, String error);
    }
}
