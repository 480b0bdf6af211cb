/*
 * Tells the server the client is ready for a consultation by POSTing to its ready_client path. The
 * nested Listener parses the reply as ConsultationData and merges success and failure into a
 * single callback.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.telemed.api.data.ConsultationData;

public class ConsultationReadyRequest extends BaseRequest {

    private final long consultationId;

    /**
     * The constructor accepts any ApiRequestListener, not only the nested Listener, so other
     * listener types can be passed.
     */
    public ConsultationReadyRequest(long consultationId, ApiRequestListener l) {
        super(l);
        this.consultationId = consultationId;
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/consultations/" + consultationId + "/ready_client";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    static public abstract class Listener extends BaseObjRequestListener<ConsultationData> {
        public Listener() {
            super(ConsultationData.class);
        }

        @Override
        public void onResponse(ApiRequest req, ConsultationData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest req, String errorMessage) {
            // Failure gives null data with the message. Success gives data with a null message.
            onResponse((ConsultationData) null, errorMessage);
        }

        public abstract void onResponse(ConsultationData data, String errorMessage);
    }
}
