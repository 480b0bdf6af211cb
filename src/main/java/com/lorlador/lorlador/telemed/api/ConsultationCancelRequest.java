/*
 * Cancels one consultation with a JSON PUT whose body carries the cancellation reason. The outcome
 * is reported through a SuccessRequestListener.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.HashMap;
import java.util.Map;

public class ConsultationCancelRequest extends BaseRequest {

    private final long consultId;
    private final String reason;

    public ConsultationCancelRequest(long consultId, String reason, Listener l) {
        super(l);
        this.consultId = consultId;
        this.reason = reason;
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/consultations/" + consultId + "/cancel";
    }

    @Override
    public Map<String, Object> getParams() {
        // A fresh map is used rather than super.getParams(), so the body holds only "reason",
        // which may be null.
        Map<String, Object> result = new HashMap<>();
        result.put("reason", reason);
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    static public abstract class Listener extends SuccessRequestListener {}
}
