/*
 * Sends a POST to the providers favorites notify path with the service type as type_id. No user or
 * profile id is added, and the empty Listener leaves success and failure handling to
 * SuccessRequestListener.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class FavoriteNotifyRequest extends BaseRequest {
    private long serviceTypeId;

    public FavoriteNotifyRequest(long serviceTypeId, Listener listener) {
        super(listener);
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/providers/favorites/notify";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // type_id is sent even when serviceTypeId is 0.
        params.put("type_id", serviceTypeId);

        return params;
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
