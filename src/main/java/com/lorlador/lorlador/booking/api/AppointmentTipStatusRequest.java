/*
 * Fetches the tip status of one appointment with a GET and hands the result to a single callback.
 * The listener folds success and error into onResponse(response, errorData): on success errorData
 * is null, and on error the response is null.
 */
package com.lorlador.lorlador.booking.api;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentTipStatus;

public class AppointmentTipStatusRequest extends BaseRequest {
    private final String appointmentId;

    /**
     * The appointment id is put into the URL path as given.
     */
    public AppointmentTipStatusRequest(String appointmentId, Listener listener) {
        super(listener);

        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/appointments/" + appointmentId + "/tip-status";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<AppointmentTipStatus> {
        public Listener() {
            super(AppointmentTipStatus.class);
        }

        @Override
        public void onResponse(ApiRequest request, AppointmentTipStatus response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String errorData) {
            // The cast pins the null to the AppointmentTipStatus parameter of the two-argument
            // callback.
            onResponse((AppointmentTipStatus) null, errorData);
        }

        public abstract void onResponse(AppointmentTipStatus response, @Nullable String errorData);
    }
}
