/*
 * Cancels one booking with a PUT to its cancel path, reporting through a plain
 * SuccessRequestListener.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CancelBookingRequest extends BaseRequest {
    private String bookingId = "";

    public CancelBookingRequest(String bookingId, Listener listener) {
        super(listener);

        // A null id keeps the empty default, so the URL never holds the text "null".
        if( !(bookingId == null) )
            this.bookingId = bookingId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/bookings/" + bookingId + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {}
}
