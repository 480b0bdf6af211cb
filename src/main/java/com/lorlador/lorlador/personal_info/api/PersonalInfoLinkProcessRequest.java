/*
 * Sends a POST that accepts or rejects one link request for a user. The choice is encoded in the
 * path rather than in parameters, so this class does not override getParams.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class PersonalInfoLinkProcessRequest extends BaseRequest {

    private long userId;
    private long requestId;
    private boolean accept;

    public PersonalInfoLinkProcessRequest(long userId, long requestId, boolean accept, Listener listener) {
        super(listener);
        this.userId = userId;
        this.requestId = requestId;
        this.accept = accept;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        // accept true picks the path ending in accept, and false the one ending in reject; for
        // example, request 12 with false ends in request_links/12/reject.
        if (accept) {
            return "https://api.service.example/api/1/personal_infos/" + userId
                    + "/request_links/" + requestId + "/accept";
        } else {
            return "https://api.service.example/api/1/personal_infos/" + userId
                    + "/request_links/" + requestId + "/reject";
        }
    }


    public static abstract class Listener extends SuccessRequestListener {
    }
}
