/*
 * Fetches the extensions available for an appointment, using the HTTP method inherited from
 * BaseRequest. The body is parsed into the nested Response, and the Listener unpacks its list and
 * needs_confirmation fields into a three-argument callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.booking.api.data.BookingExtension;

import java.util.ArrayList;
import java.util.List;

public class GetAppointmentBookingExtensionsRequest extends BaseRequest {

    private final String appointmentId;

    public GetAppointmentBookingExtensionsRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/2/appointments/" + this.appointmentId + "/extensions";
    }

    public static abstract class Listener extends BaseObj2RequestListener<Response> {

        public Listener() {
            super(Response.class);
        }

        @Override
        public void onResponse(ApiRequest request, Response response) {
            List<BookingExtension> list = response.list;
            // A missing list in the body is replaced by an empty one, so the success path never
            // passes a null list. For example, a body holding only needs_confirmation true yields
            // an empty list and true.
            this.onResponse(list != null ? list : new ArrayList<BookingExtension>(), response.needs_confirmation, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            // On failure the list is null and the flag is false, so a null list marks the error
            // case.
            this.onResponse(null, false, error);
        }

        public abstract void onResponse(List<BookingExtension> list, boolean needs_confirmation, ResponseErrorData error);
    }

    public static class Response {
        List<BookingExtension> list = new ArrayList<>();
        boolean needs_confirmation;
    }
}
