/*
 * Fetches the status of a group appointment with a GET and delivers GroupAppointmentStatusData, or
 * a null result and an error message, to one callback. Group appointments are addressed by a
 * numeric long id, whereas single appointments in this package use string ids.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.GroupAppointmentStatusData;

public class GetGroupAppointmentStatusRequest extends BaseRequest {

    private final long groupAppointmentId;

    public GetGroupAppointmentStatusRequest(long groupAppointmentId, Listener listener) {
        super(listener);
        this.groupAppointmentId = groupAppointmentId;
    }

    @Override
    public String getUrl() {
        // String concatenation turns the long into decimal text, so an id of 42 becomes the path
        // segment 42.
        return "https://api.booking-service.example/api/1/group/appointments/" + this.groupAppointmentId + "/status";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<GroupAppointmentStatusData> {

        public Listener() {
            super(GroupAppointmentStatusData.class);
        }

        @Override
        public void onResponse(ApiRequest request, GroupAppointmentStatusData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((GroupAppointmentStatusData) null, message);
        }

        /**
         * Implemented by callers. The overrides above set the other argument to null on success
         * and on failure.
         */
        public abstract void onResponse(GroupAppointmentStatusData response, String errorMessage);
    }
}
