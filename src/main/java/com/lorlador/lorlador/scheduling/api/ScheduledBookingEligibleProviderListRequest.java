/*
 * Asks the server which providers can fulfil a scheduled booking, with a JSON POST on the client's
 * scheduled-providers path. The params and body come from BaseBookingRequest, since this class
 * overrides only the path and method. The Listener parses EligibleProviderList and merges success
 * and detailed error into one onResponse(data, reason) call.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.BaseBookingRequest;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.services.api.data.EligibleProviderList;

/**
 * This class requests a list of providers that are able to fulfill a scheduled booking request.
 */
public class ScheduledBookingEligibleProviderListRequest extends BaseBookingRequest {

    public ScheduledBookingEligibleProviderListRequest(long userId, BookingInfo booking, Listener listener) {
        // The user id and booking are handed to the base, and getUrl reads userId from it.
        super(userId, booking, listener);
    }

    @Override
    public String getUrl() {
        // The path is keyed by the inherited userId.
        return "https://api.app.example/api/1/clients/" + userId + "/bookings/scheduled/providers";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    public static abstract class Listener extends BaseObj2RequestListener<EligibleProviderList> {
        public Listener() {
            super(EligibleProviderList.class);
        }

        /**
         * Single callback: reason is null on success and data is null on error.
         */
        public abstract void onResponse(EligibleProviderList data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, EligibleProviderList data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            // Detailed errors arrive as ResponseErrorData with data set to null.
            onResponse(null, reason);
        }
    }
}
