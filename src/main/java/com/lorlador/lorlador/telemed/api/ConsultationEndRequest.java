/*
 * Ends one consultation, identified by id, with a PUT to its end path. The outcome is reported
 * through a SuccessRequestListener.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class ConsultationEndRequest extends BaseRequest {

    private final long consultId;

    public ConsultationEndRequest(long consultId, Listener listener) {
        super(listener);
        this.consultId = consultId;
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/consultations/" + consultId + "/end";
    }

    @Override
    public Method getMethod() {
        // This is a plain PUT, unlike the JSON_PUT used by the cancel request.
        return Method.PUT;
    }

    static public abstract class Listener extends SuccessRequestListener {}
}
