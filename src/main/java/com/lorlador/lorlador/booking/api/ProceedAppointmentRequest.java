/*
 * Posts to an appointment's next endpoint and returns the updated AppointmentData. The Listener
 * turns the parsed body, or an error message, into one callback with the other argument null.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentData;

public class ProceedAppointmentRequest extends BaseRequest {

    private String appointmentId;

    public ProceedAppointmentRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/appointments/" + this.appointmentId + "/next";
    }

    @Override
    public Method getMethod() {
        // getParams is not overridden, so only the parameters BaseRequest supplies are sent with
        // this POST.
        return Method.POST;
    }

    public static abstract class Listener extends BaseObjRequestListener<AppointmentData> {

        public Listener() {
            super(AppointmentData.class);
        }

        @Override
        public void onResponse(ApiRequest request, AppointmentData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((AppointmentData) null, message);
        }

        /**
         * Receives the appointment returned by the server, or null together with the message.
         */
        public abstract void onResponse(AppointmentData response, String errorMessage);
    }
}
