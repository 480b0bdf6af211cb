/*
 * Ends one appointment with a PUT to its end path and reports through a plain
 * SuccessRequestListener.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class EndAppointmentRequest extends BaseRequest {
    private String appointmentId;

    public EndAppointmentRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/appointments/" + appointmentId + "/end";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    public Map<String, Object> getParams() {
        // The body is the base params plus one fixed "temp" entry whose value is "temp".
        Map<String, Object> params = super.getParams();
        params.put("temp", "temp");
        return params;
    }

    public static abstract class Listener extends SuccessRequestListener {}
}
