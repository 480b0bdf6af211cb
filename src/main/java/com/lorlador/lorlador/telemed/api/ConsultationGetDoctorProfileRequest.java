/*
 * Fetches a provider's display info with a GET keyed by provider id. The nested Listener parses
 * the reply into ProviderDisplayInfo and routes success and failure into one onResponse(info,
 * errorMessage).
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.telemed.model.ProviderDisplayInfo;

public class ConsultationGetDoctorProfileRequest extends BaseRequest {

    private final long providerId;

    public ConsultationGetDoctorProfileRequest(long providerId, Listener l) {
        super(l);
        this.providerId = providerId;
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/employees/" + providerId + "/display_info";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    static public abstract class Listener extends BaseObjRequestListener<ProviderDisplayInfo> {
        public Listener() {
            super(ProviderDisplayInfo.class);
        }

        @Override
        public void onResponse(ApiRequest req, ProviderDisplayInfo info) {
            onResponse(info, null);
        }

        @Override
        public void onError(ApiRequest req, String errorMessage) {
            // Failure passes null info with the message. Success passes info with a null message,
            // so callers check info before using it.
            onResponse((ProviderDisplayInfo) null, errorMessage);
        }

        public abstract void onResponse(ProviderDisplayInfo info, String errorMessage);
    }
}
