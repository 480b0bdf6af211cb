/*
 * Sends a PUT that cancels the foot scrub of one appointment and receives the appointment back.
 * The listener merges both outcomes into onResponse(response, errorData), with errorData null on
 * success and the appointment null on error.
 */
package com.lorlador.lorlador.booking.api;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentData;

public class CancelAppointmentFootScrubRequest extends BaseRequest {
    private String appointmentId;

    public CancelAppointmentFootScrubRequest(String appointmentId, CancelAppointmentFootScrubRequest.Listener listener) {
        super(listener);

        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/appointments/" + appointmentId + "/cancel/footscrub";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends BaseObjRequestListener<AppointmentData> {
        public Listener() {
            // Gives the base listener the response type, matching its type argument.
            super(AppointmentData.class);
        }
        @Override
        public void onResponse(ApiRequest request, AppointmentData response) {
            onResponse(response, null);
        }
        @Override
        public void onError(ApiRequest request, String errorData) {
            // The cast targets the AppointmentData parameter of the two-argument callback.
            onResponse( (AppointmentData) null, errorData);
        }
        public abstract void onResponse(AppointmentData response, @Nullable String errorData);
    }
}
