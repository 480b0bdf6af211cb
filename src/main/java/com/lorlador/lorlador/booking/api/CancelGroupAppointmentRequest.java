/*
 * Cancels a group appointment by its numeric group booking id with a PUT. The path is
 * group/{id}/cancel, unlike CancelGroupBookingRequest's group/bookings/{id}/cancel.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CancelGroupAppointmentRequest extends BaseRequest {
    private final long groupBookingId;

    public CancelGroupAppointmentRequest(long groupBookingId, Listener listener) {
        super(listener);

        this.groupBookingId = groupBookingId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/group/" + groupBookingId + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {}
}
