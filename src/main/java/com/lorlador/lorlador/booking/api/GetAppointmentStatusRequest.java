/*
 * Fetches an appointment's status with a GET and delivers the parsed AppointmentStatusData. It
 * uses BaseObjRequestListener, so errors arrive as a plain message string rather than as
 * ResponseErrorData.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentStatusData;

public class GetAppointmentStatusRequest extends BaseRequest {

    private String appointmentId;

    public GetAppointmentStatusRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/appointments/" + this.appointmentId + "/status";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<AppointmentStatusData> {

        public Listener() {
            super(AppointmentStatusData.class);
        }

        @Override
        public void onResponse(ApiRequest request, AppointmentStatusData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // An error becomes a null status plus the message, so callers branch on errorMessage.
            this.onResponse((AppointmentStatusData) null, message);
        }

        /**
         * Implemented by callers. Both overrides route here with the other argument set to null.
         */
        public abstract void onResponse(AppointmentStatusData response, String errorMessage);
    }
}
