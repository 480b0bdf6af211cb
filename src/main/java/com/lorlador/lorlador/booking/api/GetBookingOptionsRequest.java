/*
 * Submits booking details to a client's option-verification endpoint and returns the resulting
 * BookingOptionDetailList. The constructor arguments and the id used in the path belong to
 * BaseBookingRequest, and the request is sent as JSON_POST. The Listener reports either the result
 * or an error message through one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.main.screen.model.BookingOptionDetailList;

public class GetBookingOptionsRequest extends BaseBookingRequest {

    public GetBookingOptionsRequest(long clientId, BookingInfo bookingInfo, Listener listener) {
        super(clientId, bookingInfo, listener);
    }

    @Override
    public String getUrl() {
        // userId is inherited from BaseBookingRequest rather than stored here; the constructor
        // hands clientId to that base class.
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/bookings/options/verify";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    public static abstract class Listener extends BaseObjRequestListener<BookingOptionDetailList> {

        public Listener() {
            super(BookingOptionDetailList.class);
        }

        @Override
        public void onResponse(ApiRequest request, BookingOptionDetailList response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // A failure passes a null list together with the message.
            this.onResponse((BookingOptionDetailList) null, message);
        }

        public abstract void onResponse(BookingOptionDetailList response, String errorMessage);
    }
}
