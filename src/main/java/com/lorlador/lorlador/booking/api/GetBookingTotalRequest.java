/*
 * Sends booking details to a client's calculation endpoint as JSON_POST and returns the computed
 * BookingTotalData. It mirrors GetBookingOptionsRequest: BaseBookingRequest holds the constructor
 * arguments and the userId used in the path, and only the URL and the response type differ.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.BookingTotalData;
import com.lorlador.lorlador.booking.info.BookingInfo;

public class GetBookingTotalRequest extends BaseBookingRequest {

    public GetBookingTotalRequest(long clientId, BookingInfo bookingInfo, Listener listener) {
        super(clientId, bookingInfo, listener);
    }

    @Override
    public String getUrl() {
        // The path segment after clients is the inherited userId, not a field of this class.
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/bookings/calculate";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    public static abstract class Listener extends BaseObjRequestListener<BookingTotalData> {

        public Listener() {
            super(BookingTotalData.class);
        }

        @Override
        public void onResponse(ApiRequest request, BookingTotalData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // An error yields a null total together with the message.
            this.onResponse((BookingTotalData) null, message);
        }

        public abstract void onResponse(BookingTotalData response, String errorMessage);
    }
}
