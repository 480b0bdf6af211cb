/*
 * Cancels a group booking with a PUT to group/bookings/{id}/cancel, keyed by the numeric group
 * booking id; the listener adds nothing to SuccessRequestListener.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CancelGroupBookingRequest extends BaseRequest {
    private final long groupBookingId;

    public CancelGroupBookingRequest(long groupBookingId, Listener listener) {
        super(listener);

        this.groupBookingId = groupBookingId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/group/bookings/" + groupBookingId + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {}
}
