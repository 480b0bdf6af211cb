/*
 * Sends a POST that cancels a user's link request, optionally scoped to one profile, and reports
 * through a success-only listener.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class PersonalInfoLinkCancelRequest extends BaseRequest {

    private long userId;
    private long profileId;

    public PersonalInfoLinkCancelRequest(long userId, long profileId, Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (profileId > 0) {
            // Unlike the sibling requests, the profile id is sent as a string, so 42 becomes "42".
            // Ids of zero or below are left out entirely.
            params.put("profile", Long.toString(profileId));
        }
        return params;
    }


    public static abstract class Listener extends SuccessRequestListener {

    }
}
