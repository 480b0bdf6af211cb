/*
 * Describes a POST that accepts or rejects one link request by id on a user's personal info. The
 * choice travels in the path, not in params, and the listener only reports success or failure.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class ProcessPersonalInfoLinkRequest extends BaseRequest {

    private long userId;
    private long requestId;
    private boolean accept;

    public ProcessPersonalInfoLinkRequest(long userId, long requestId, boolean accept, Listener listener) {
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

        // When accept is true the path ends in /accept, otherwise in /reject; no params beyond the
        // base ones are added.
        if (accept) {
            return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links/" + requestId + "/accept";
        }

        return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links/" + requestId + "/reject";

    }

    public static abstract class Listener extends SuccessRequestListener {

    }
}
