/*
 * Builds a POST that connects a call for an access id to a recipient, optionally linked to an
 * appointment or driver appointment. Its Listener folds success and error into one abstract
 * onResponse, passing the parsed CallConnect with a null message on success and a null object with
 * the message on error.
 */
package com.lorlador.lorlador.call.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.call.api.data.CallConnect;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class CallConnectRequest extends BaseRequest {

    public static abstract class Listener extends BaseObjRequestListener<CallConnect> {

        public Listener() {
            super(CallConnect.class);
        }

        @Override
        public void onResponse(ApiRequest request, CallConnect callConnect) {
            onResponse(callConnect, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            onResponse((CallConnect) null, errorMessage);
        }

        public abstract void onResponse(CallConnect callConnect, String errorMessage);

    }

    private final long accessId;

    private final long recipientId;

    /**
     * Optional ids, null until their setters are called; they must be set before getParams is read
     * to be included.
     */
    private Long appointmentId, driverAppointmentId;

    public CallConnectRequest(long accessId, long recipientId, Listener listener) {
        super(listener);
        this.accessId = accessId;
        this.recipientId = recipientId;
    }

    public void setAppointmentId(Long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setDriverAppointmentId(Long driverAppointmentId) {
        this.driverAppointmentId = driverAppointmentId;
    }

    @Override
    public String getUrl() {
        // The access id sits in the path, for example accessId 42 gives .../calls/42/connect.
        return "https://api.backend.example/api/1/calls/" + accessId + "/connect";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // recipient is always sent, while the two appointment ids go through putOpt.
        return new MapBuilder<>(super.getParams())
                .put("recipient", recipientId)
                .putOpt("appointment", appointmentId)
                .putOpt("driver_appointment", driverAppointmentId)
                .build();
    }

}
