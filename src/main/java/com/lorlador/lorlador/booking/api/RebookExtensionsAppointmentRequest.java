/*
 * Asks the server to extend an appointment by a given duration. It uses the same
 * appointment-specific address as the extension read request, sends the duration as a parameter,
 * and reports the resulting extension request or error through one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.ExtensionResponse;
import com.lorlador.lorlador.booking.db.ExtensionRequest;

import java.util.Map;

public class RebookExtensionsAppointmentRequest extends BaseRequest {
    private String appointmentId;
    /**
     * Passed through unchanged as the duration parameter, with no conversion or range check here.
     */
    private long duration;

    public RebookExtensionsAppointmentRequest(String appointmentId, long duration, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
        this.duration = duration;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/appointments/" + this.appointmentId + "/extensions/request";
    }

    @Override
    public Method getMethod() {
        // The address matches the read request, so the method and the parameters are what set the
        // two calls apart.
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the base class's parameter map and adds the duration to it, so any
        // parameters the base adds are still sent.
        Map<String, Object> params = super.getParams();

        params.put("duration", this.duration);

        return params;
    }

    public static abstract class Listener extends BaseObj2RequestListener<ExtensionResponse> {
        public abstract void onResponse(ExtensionRequest request, ResponseErrorData errorData);

        public Listener() {
            super(ExtensionResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, ExtensionResponse data) {
            // On success the callback gets the decoded extension request and a null error; on
            // failure, a null request and the error details.
            onResponse(data.extension_request, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((ExtensionRequest)null, error);
        }
    }
}
