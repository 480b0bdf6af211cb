/*
 * Reads the consultation state of the signed-in client from the clients/me path. No id is needed,
 * and the HTTP method is whatever BaseRequest provides by default.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.telemed.api.data.ConsultationStateData;

public class GetConsultationStateRequest extends BaseRequest {

    /**
     * Any ApiRequestListener is accepted. The nested Listener is the one that parses the reply
     * into ConsultationStateData.
     */
    public GetConsultationStateRequest(ApiRequestListener l) {
        super(l);
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/clients/me/consults/state";
    }

    static public abstract class Listener extends BaseObjRequestListener<ConsultationStateData> {
        public Listener() {
            super(ConsultationStateData.class);
        }

        @Override
        public void onResponse(ApiRequest req, ConsultationStateData consultData) {
            onResponse(consultData, null);
        }

        @Override
        public void onError(ApiRequest req, String errorMessage) {
            // Failure passes null state data with the message, so callers check the data before
            // using it.
            onResponse((ConsultationStateData) null, errorMessage);
        }

        public abstract void onResponse(ConsultationStateData consultData, String errorMessage);
    }
}
