/*
 * Fetches a group booking's status with a GET and returns GroupBookingStatusData through a single
 * callback for success or error. The booking is addressed by its numeric id.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.GroupBookingStatusData;

public class GetGroupBookingStatusRequest extends BaseRequest {

    /**
     * Final and set once in the constructor, so a given request object always targets the same
     * group booking.
     */
    private final long groupBookingId;

    public GetGroupBookingStatusRequest(long groupBookingId, Listener listener) {
        super(listener);
        this.groupBookingId = groupBookingId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/group/bookings/" + this.groupBookingId + "/status";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<GroupBookingStatusData> {

        public Listener() {
            super(GroupBookingStatusData.class);
        }

        @Override
        public void onResponse(ApiRequest request, GroupBookingStatusData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // A failure reaches the callback as a null data object plus the message string.
            this.onResponse((GroupBookingStatusData) null, message);
        }

        /**
         * Callers should test errorMessage before reading data.
         */
        public abstract void onResponse(GroupBookingStatusData data, String errorMessage);
    }
}
