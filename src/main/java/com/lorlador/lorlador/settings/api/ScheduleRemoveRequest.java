/*
 * POST request that schedules removal of a client's account. The client is named in the URL and
 * the removal type is the only body parameter; the outcome goes to a SuccessRequestListener.
 */
package com.lorlador.lorlador.settings.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.HashMap;
import java.util.Map;

public class ScheduleRemoveRequest extends BaseRequest {

    private final long typeId;
    private final long userId;

    public ScheduleRemoveRequest(Listener listener, long typeId, long userId) {
        super(listener);
        this.typeId = typeId;
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/status/scheduleRemove";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Builds a fresh map instead of extending super.getParams, so the body holds only "type",
        // sent as the numeric typeId.
        Map<String, Object> params = new HashMap<>();
        params.put("type", typeId);
        return params;
    }

    /**
     * Adds nothing to SuccessRequestListener and exists so callers can name the listener as this
     * request's own type.
     */
    public static abstract class Listener extends SuccessRequestListener {}
}
