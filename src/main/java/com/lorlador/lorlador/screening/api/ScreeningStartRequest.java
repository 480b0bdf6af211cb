/*
 * Builds the JSON POST that starts the screenings for a client's booking. The user id and booking
 * info are held by BaseBookingRequest, and the reply is mapped to a GroupedScreeningData. Listener
 * turns the base listener's request-plus-value callbacks into plain onResponse and onError calls.
 */
package com.lorlador.lorlador.screening.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.BaseBookingRequest;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.screening.api.data.GroupedScreeningData;

public class ScreeningStartRequest extends BaseBookingRequest {

    public ScreeningStartRequest(long userId, BookingInfo bookingInfo, Listener listener) {
        super(userId, bookingInfo, listener);
    }

    @Override
    public String getUrl() {
        // userId is the field inherited from BaseBookingRequest and is set by the constructor.
        return "https://api.wellness-service.example/api/1/clients/" + userId + "/bookings/screenings/start";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    public abstract static class Listener extends BaseObj2RequestListener<GroupedScreeningData> {

        public Listener() {
            // Gives the base listener the class the reply body is to be read into.
            super(GroupedScreeningData.class);
        }

        public abstract void onResponse(GroupedScreeningData screeningData);

        public abstract void onError(ResponseErrorData error);

        @Override
        public void onResponse(ApiRequest request, GroupedScreeningData response) {
            onResponse(response);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onError(error);
        }
    }
}
