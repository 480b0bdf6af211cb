/*
 * Shared base for requests that email a medical document to an address. It fixes the method to
 * POST and always sends the email parameter. Each subclass supplies the document URL and may add
 * parameters by extending getParams. The listener reports (result, null) on success and (null,
 * detailed error) on failure.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.menu.medical.api.data.MedicalDocumentEmail;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public abstract class MedicalDocumentEmailRequest extends BaseRequest {
    public static abstract class Listener extends BaseObj2RequestListener<MedicalDocumentEmail> {
        public Listener() {
            super(MedicalDocumentEmail.class);
        }

        @Override
        public void onResponse(ApiRequest request, MedicalDocumentEmail r) {
            onResponse(r, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((MedicalDocumentEmail) null, error);
        }

        public abstract void onResponse(MedicalDocumentEmail r, ResponseErrorData error);
    }

    /**
     * Protected so subclasses can read it; set once and sent as the email parameter.
     */
    protected final String email;

    public MedicalDocumentEmailRequest(String email, Listener listener) {
        super(listener);

        this.email = email;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // The email goes through put, not the putOpt that subclasses use for optional fields.
        // Subclasses extend this map by calling super.getParams.
        return new MapBuilder<>(super.getParams())
                .put("email", email)
                .build();
    }
}
