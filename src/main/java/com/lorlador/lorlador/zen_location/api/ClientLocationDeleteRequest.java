/*
 * Deletes one stored location by sending DELETE to a path built from its id, so id 42 gives
 * locations/42/. The listener uses the shared success-only callback type.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class ClientLocationDeleteRequest extends BaseRequest {

    private long locationId;

    public ClientLocationDeleteRequest(long locationId,
                                       ClientLocationDeleteRequest.Listener listener) {
        super(listener);
        this.locationId = locationId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/locations/" + locationId + "/";
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
