/*
 * Describes a POST that asks to link a profile to a user's personal info, sending the profile id
 * and a string id supplied by the caller. The listener reports the resulting ProfileData, or an
 * error, through one onResponse(data, error) callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.profiles.api.data.ProfileData;

import java.util.Map;

public class RequestAccountLinkRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private String obfuscatedId;

    public RequestAccountLinkRequest(long userId, long profileId, String obfuscatedId, Listener listener) {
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

        // Unlike the other requests here, profile is sent even when zero or negative, and the
        // string id is put even when null.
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
            // The ProfileData is passed through unchecked, with a null error.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ProfileData) null, error);
        }

        public abstract void onResponse(ProfileData data, String error);

    }
}
