/*
 * Fetches a booking's status with a GET and delivers BookingStatusData, or a null result and an
 * error message, to one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.BookingStatusData;

public class GetBookingStatusRequest extends BaseRequest {

    /**
     * Defaults to an empty string, so a null id passed to the constructor never reaches the URL as
     * the text null.
     */
    private String bookingId = "";

    public GetBookingStatusRequest(String bookingId, Listener listener) {
        super(listener);
        // A null argument keeps the empty default, which leaves an empty id segment in the path.
        if (bookingId != null) {
            this.bookingId = bookingId;
        }
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/bookings/" + this.bookingId + "/status";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<BookingStatusData> {

        public Listener() {
            super(BookingStatusData.class);
        }

        @Override
        public void onResponse(ApiRequest request, BookingStatusData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((BookingStatusData) null, message);
        }

        /**
         * The overrides above set the other argument to null, so callers check errorMessage before
         * reading response.
         */
        public abstract void onResponse(BookingStatusData response, String errorMessage);
    }
}
