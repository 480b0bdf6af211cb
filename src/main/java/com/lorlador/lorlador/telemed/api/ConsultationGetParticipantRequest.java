/*
 * Requests participant data for a consultation's latest session with a PUT to the session's
 * participants token path. The nested Listener parses the reply as ConsultationParticipantData and
 * merges success and failure into one callback.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.telemed.api.data.ConsultationParticipantData;

public class ConsultationGetParticipantRequest extends BaseRequest {

    private final long consultId;

    public ConsultationGetParticipantRequest(long consultId, Listener l) {
        super(l);
        this.consultId = consultId;
    }

    @Override
    public String getUrl() {
        // The session segment is fixed to "latest", so only that session is addressed.
        return "https://api.telehealth.example/api/1/consultations/" + consultId + "/sessions/latest/participants/token";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    static public abstract class Listener extends BaseObjRequestListener<ConsultationParticipantData> {
        public Listener() {
            super(ConsultationParticipantData.class);
        }

        @Override
        public void onResponse(ApiRequest req, ConsultationParticipantData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest req, String errorMessage) {
            // Failure arrives as null data together with the message, so callers check data before
            // using it.
            onResponse((ConsultationParticipantData) null, errorMessage);
        }

        public abstract void onResponse(ConsultationParticipantData data, String errorMessage);
    }
}
