/*
 * Fetches one user's personal info through a GET, optionally for a single profile. The listener
 * parses an owner wrapper but hands callers only its inner info object, and it turns a missing
 * info object into an error message.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoOwnerData;

import java.util.Map;

public class PersonalInfoOwnerGetRequest extends BaseRequest {

    private final long userId;
    private final long profileId;

    public PersonalInfoOwnerGetRequest(long userId,
                                       long profileId,
                                       Listener listener) {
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
        // Only positive ids are sent; for example, 0 adds nothing beyond what the base class puts
        // in the map.
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        return params;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public abstract static class Listener
            extends BaseObjRequestListener<PersonalInfoOwnerData> {

        public Listener() {
            super(PersonalInfoOwnerData.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoOwnerData data) {
            // The wrapper may parse while its info field is absent. That case reaches callers as
            // null data with a fixed message, so null data always comes with an error.
            String error = (data.info == null)
                    ? "Medical Id for this profile is not available"
                    : null;
            onResponse(data.info, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((PersonalInfoData) null, error);
        }

        public abstract void onResponse(PersonalInfoData data, String error);
    }
}
