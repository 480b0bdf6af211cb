/*
 * Sends a POST to the user's personal info remove endpoint, adding the profile id only when it is
 * positive. A success-only listener reports the outcome.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class PersonalInfoOwnerDeleteRequest extends BaseRequest {

    private final long userId;
    private final long profileId;

    public PersonalInfoOwnerDeleteRequest(long userId,
                                          long profileId,
                                          Listener listener) {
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
        // Zero or negative ids send no profile field, so the request then carries only the user id
        // in its path.
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        return params;
    }


    public static abstract class Listener extends SuccessRequestListener {

    }
}
