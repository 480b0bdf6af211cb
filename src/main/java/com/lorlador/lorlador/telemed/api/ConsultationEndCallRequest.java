/*
 * Describes the PUT call that ends one consultation, chosen by numeric id; the listener goes to
 * the base request, and this class supplies only the address and the method.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class ConsultationEndCallRequest extends BaseRequest {
    private final long consultId;

    public ConsultationEndCallRequest(long consultId, Listener listener){
        super(listener);

        this.consultId = consultId;
    }

    @Override
    public String getUrl() {
        // The id is appended in decimal, so id 42 gives a path ending in consultations/42/end.
        return "https://api.example/api//1/consultations/" + consultId + "/end";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {

    }
}
