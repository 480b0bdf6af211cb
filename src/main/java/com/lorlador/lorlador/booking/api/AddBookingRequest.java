/*
 * Posts a new booking as JSON to either a single or a group creation endpoint and parses the reply
 * into the matching data type. The session type from BookingInfo decides the URL. Because it is
 * also copied into the listener, it decides which Gson class the raw response is read as.
 */
package com.lorlador.lorlador.booking.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.BookingData;
import com.lorlador.lorlador.booking.api.data.GroupBookingData;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.main.screen.model.SessionType;

public class AddBookingRequest extends BaseBookingRequest {

    public AddBookingRequest(long clientId, BookingInfo info, Listener listener) {
        super(clientId, info, listener);
        // Must be set here because the listener's parse branch depends on it; a listener without
        // it parses the reply as a single booking.
        listener.sessionType = info.getSessionType();
    }

    @Override
    public String getUrl() {
        // userId is the clientId passed in; e.g. a Group session for client 7 posts to
        // .../clients/7/bookings/createGroup.
        return sessionType == SessionType.Group ? "https://api.wellness-booking.example/api/1/clients/" + userId + "/bookings/createGroup" : "https://api.wellness-booking.example/api/1/clients/" + userId + "/bookings/createSingle";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    public static abstract class Listener extends BaseRequestListener {
        SessionType sessionType;
        @Override
        public void onRawResponse(ApiRequest request, String response) {
            try {
                if (sessionType == SessionType.Group) {
                    GroupBookingData data = new Gson().fromJson(response, GroupBookingData.class);
                    onResponse(data);
                } else {
                    BookingData data = new Gson().fromJson(response, BookingData.class);
                    onResponse(data);
                }
            } catch (JsonParseException e) {
                onError(request, "Unable to process your request.");
            }
        }

        @Override
        public void onError(ApiRequest request, String data) {
            onError(ResponseErrorData.fromMessage(data));
        }

        @Override
        public void onServerError(ApiRequest request, int statusCode, String data) {
            onError(ResponseErrorData.fromRaw(statusCode, data));
        }

        public abstract void onResponse(BookingData response);
        public abstract void onResponse(GroupBookingData response);
        public abstract void onError(ResponseErrorData errorData);
    }
}
