/*
 * Posts a booking as JSON to the verify endpoint for one client's scheduled bookings, and returns
 * the server's ScheduleDetail. BaseBookingRequest supplies userId and the booking parameters. This
 * class adds two flags on top of them. The high-availability flag is read only when getParams
 * runs, so setShouldCheckHighAvailability must be called before the request is built.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.BaseBookingRequest;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.scheduling.db.ScheduleDetail;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class VerifyScheduledBookingRequest extends BaseBookingRequest {
    /**
     * Defaults to false when the setter is never called.
     */
    private boolean shouldCheckHighAvailability;

    public VerifyScheduledBookingRequest(long userId, BookingInfo bookingInfo, Listener listener) {
        super(userId, bookingInfo, listener);
    }

    public void setShouldCheckHighAvailability(final boolean shouldCheckHighAvailability) {
        this.shouldCheckHighAvailability = shouldCheckHighAvailability;
    }

    @Override
    public String getUrl() {
        // userId comes from the base class, so user 42 gives
        // .../clients/42/bookings/scheduled/verify.
        return "https://api.wellness-booking.example/api/1/clients/" + userId + "/bookings/scheduled/verify";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // The base parameters are copied into the builder first, then both flags are added.
        // should_ignore_favorites_override is always sent as true, while
        // should_check_high_availability follows the setter.
        return new MapBuilder<>(super.getParams())
                .put("should_check_high_availability", shouldCheckHighAvailability)
                .put("should_ignore_favorites_override", true)
                .build();
    }

    /**
     * Same single-callback shape as the other verify listener: a detailed error arrives as (null,
     * data) and a success as (detail, null).
     */
    public static abstract class Listener extends BaseObj2RequestListener<ScheduleDetail> {
        public Listener() {
            super(ScheduleDetail.class);
        }

        @Override
        protected void onDetailedError(final ApiRequest request, final ResponseErrorData data) {
            onResponse((ScheduleDetail) null, data);
        }

        @Override
        public void onResponse(final ApiRequest request, final ScheduleDetail response) {
            onResponse(response, null);
        }

        public abstract void onResponse(ScheduleDetail scheduleDetail, ResponseErrorData errorData);
    }
}
