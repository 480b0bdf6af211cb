/*
 * Sends a POST to an appointment's extension-request endpoint, with the requested duration as a
 * parameter, and reports the outcome through a single callback. The nested Listener parses a
 * successful body into ExtensionRequestInfo and forwards it with a null error. A detailed error is
 * forwarded with a null result, so callers tell the two cases apart by which argument is set.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.ExtensionRequestInfo;

import java.util.Map;

public class ExtendAppointmentConfirmRequest extends BaseRequest {

    private final String appointmentId;
    private final long duration;

    public ExtendAppointmentConfirmRequest(String appointmentId, long duration, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
        this.duration = duration;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/appointments/" + this.appointmentId + "/extensions/request";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Added on top of the map returned by BaseRequest.getParams. The value is the long given
        // to the constructor, passed through with no unit conversion here.
        params.put("duration", this.duration);
        return params;
    }

    public static abstract class Listener extends BaseObj2RequestListener<ExtensionRequestInfo> {

        public Listener() {
            super(ExtensionRequestInfo.class);
        }

        @Override
        public void onResponse(ApiRequest request, ExtensionRequestInfo response) {
            this.onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            this.onResponse((ExtensionRequestInfo) null, error);
        }

        /**
         * Both overrides above funnel into this method. Implementations should check error first,
         * since the result is null whenever an error is delivered.
         */
        public abstract void onResponse(ExtensionRequestInfo response, ResponseErrorData error);
    }
}
