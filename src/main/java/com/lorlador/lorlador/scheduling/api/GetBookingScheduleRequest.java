/*
 * Fetches the client's pending daily booking schedules with a GET on the version 2 clients path
 * and parses the reply into PendingDailyBookingSchedules. The Listener merges success and error
 * into one onResponse(data, reason) call, with reason null on success and data null on error.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.PendingDailyBookingSchedules;

public class GetBookingScheduleRequest extends BaseRequest {

    /** The customer identifier */
    private long userId;

    public GetBookingScheduleRequest(long userId,GetBookingScheduleRequest.Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        // The user id forms part of the path; the request has no params of its own.
        return "https://api.app.example/api/2/clients/" + userId + "/bookings/scheduled/daily";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    /** Listener used to retrieve response from booking schedule retrieval */
    public static abstract class Listener extends BaseObjRequestListener<PendingDailyBookingSchedules> {
        public Listener() {
            super(PendingDailyBookingSchedules.class);
        }

        /**
         * Here reason is a plain string, not the ResponseErrorData used by the consult requests.
         */
        public abstract void onResponse(PendingDailyBookingSchedules data, String reason);

        @Override
        public void onResponse(ApiRequest request, PendingDailyBookingSchedules data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            // On error the data argument is always null.
            onResponse(null, reason);
        }
    }

}
