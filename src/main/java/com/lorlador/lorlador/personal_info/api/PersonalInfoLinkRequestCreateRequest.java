/*
 * Sends a POST that asks to link a profile, identified by the given id string, to a user's
 * personal info, and returns the profile data from the server. The nested Listener folds the two
 * base callbacks into one callback that gets either the data or an error message.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.profiles.api.data.ProfileData;

import java.util.Map;

public class PersonalInfoLinkRequestCreateRequest extends BaseRequest {

    private final long userId;
    private final long profileId;
    private final String obfuscatedId;

    public PersonalInfoLinkRequestCreateRequest(long userId,
                                                long profileId,
                                                String obfuscatedId,
                                                Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.obfuscatedId = obfuscatedId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links/request";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Unlike most sibling requests, the profile id is sent even when it is zero or negative,
        // so every request carries both fields.
        params.put("profile", profileId);
        params.put("obfuscated_id", obfuscatedId);
        return params;
    }


    public static abstract class Listener extends BaseObjRequestListener<ProfileData> {

        public Listener() {
            super(ProfileData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ProfileData data) {
            // A parsed payload is passed straight through with no check, so a success always
            // arrives with a null error.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ProfileData) null, error);
        }

        public abstract void onResponse(ProfileData data, String error);
    }
}
