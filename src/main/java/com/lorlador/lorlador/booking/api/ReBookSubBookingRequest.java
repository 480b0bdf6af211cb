/*
 * Asks the server by POST to rebook one booking inside a group booking, optionally naming a search
 * option, and returns the updated GroupBookingData. Both ids are fixed at construction and appear
 * in the path. The option is set afterwards and read by getParams, so it must be set before the
 * parameters are built. The Listener merges success and an error message into one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.GroupBookingData;
import com.lorlador.lorlador.booking.info.BookingSearchOption;

import java.util.Map;

public class ReBookSubBookingRequest extends BaseRequest {

    private final long groupBookingId;
    private final String bookingId;
    /**
     * Optional and mutable, unlike the two final ids.
     */
    private BookingSearchOption searchOption;

    public ReBookSubBookingRequest(long groupBookingId, String bookingId, Listener listener) {
        super(listener);
        this.groupBookingId = groupBookingId;
        this.bookingId = bookingId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/group_bookings/" + this.groupBookingId + "/rebook/" + this.bookingId;
    }

    public void setSearchOption(BookingSearchOption searchOption) {
        this.searchOption = searchOption;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (this.searchOption != null) {
            // Only the option's code is sent. With no option set, the booking_option key is left
            // out entirely.
            params.put("booking_option", this.searchOption.getCode());
        }
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<GroupBookingData> {

        public Listener() {
            super(GroupBookingData.class);
        }

        @Override
        public void onResponse(ApiRequest request, GroupBookingData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((GroupBookingData) null, message);
        }

        public abstract void onResponse(GroupBookingData data, String errorMessage);
    }
}
