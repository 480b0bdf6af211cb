/*
 * Cancels one appointment with a PUT to its cancel path, with the appointment id put into the URL
 * as given; the listener adds nothing to SuccessRequestListener.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CancelAppointmentRequest extends BaseRequest {
    private String appointmentId;

    public CancelAppointmentRequest(String appointmentId, Listener listener) {
        super(listener);

        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/appointments/" + appointmentId + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {}
}
