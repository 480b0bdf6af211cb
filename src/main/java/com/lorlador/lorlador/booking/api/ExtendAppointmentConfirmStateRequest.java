/*
 * Targets the same extension-request endpoint as ExtendAppointmentConfirmRequest, but adds no
 * parameters and does not override getMethod, so the HTTP method is the one BaseRequest supplies.
 * Its Listener has the same shape: a parsed ExtensionRequestInfo arrives with a null error, and a
 * detailed error arrives with a null result.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.booking.api.data.ExtensionRequestInfo;

public class ExtendAppointmentConfirmStateRequest extends BaseRequest {

    private final String appointmentId;

    public ExtendAppointmentConfirmStateRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        // The path is identical to the confirm request's; only the method and parameters differ
        // between the two classes.
        return "https://api.booking-service.example/api/1/appointments/" + this.appointmentId + "/extensions/request";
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

        public abstract void onResponse(ExtensionRequestInfo response, ResponseErrorData error);
    }
}
