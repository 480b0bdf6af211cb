/*
 * Fetches the client's pending daily consultation schedules with a GET on the version 1 clients
 * path and parses the reply into PendingDailyConsultationSchedules. The Listener merges success
 * and error into one onResponse(data, reason) call, with reason null on success and data null on
 * error.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.PendingDailyConsultationSchedules;

public class GetConsultationScheduleRequest extends BaseRequest {

    /** The customer identifier */
    private long userId;

    public GetConsultationScheduleRequest(long userId, GetConsultationScheduleRequest.Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        // The user id is the only input and goes into the path.
        return "https://api.app.example/api/1/clients/" + userId + "/consults/scheduled/daily";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    /** Listener used to retrieve response from consultation schedule retrieval */
    public static abstract class Listener extends BaseObjRequestListener<PendingDailyConsultationSchedules> {
        public Listener() {
            super(PendingDailyConsultationSchedules.class);
        }

        /**
         * Here reason is a plain string, not ResponseErrorData.
         */
        public abstract void onResponse(PendingDailyConsultationSchedules data, String reason);

        @Override
        public void onResponse(ApiRequest request, PendingDailyConsultationSchedules data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            // On error the data argument is always null.
            onResponse(null, reason);
        }
    }

}
