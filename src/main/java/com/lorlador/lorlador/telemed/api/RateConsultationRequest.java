/*
 * Sends a PUT to the rate path of one consultation, identified by id. The outcome is reported
 * through a SuccessRequestListener.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class RateConsultationRequest extends BaseRequest {

    private final long consultId;

    public RateConsultationRequest(long consultId, Listener l) {
        super(l);
        this.consultId = consultId;
    }

    @Override
    public String getUrl() {
        // The consult id goes straight into the path. The request adds no body fields of its own.
        return "https://api.telehealth.example/api/1/consultations/" + consultId + "/rate";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    static public abstract class Listener extends SuccessRequestListener {}
}
