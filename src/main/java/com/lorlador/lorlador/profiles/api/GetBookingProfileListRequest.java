/*
 * Fetches the booking profiles of a user with a GET to the version 3 profiles endpoint. The list
 * is unwrapped from the parsed response, and the list or an error is reported through one
 * two-argument callback.
 */
package com.lorlador.lorlador.profiles.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.profiles.api.data.GetProfileListResponse;
import com.lorlador.lorlador.profiles.api.data.ProfileData;

import java.util.List;

public class GetBookingProfileListRequest extends BaseRequest {

    private long userId;

    public GetBookingProfileListRequest(long userId, Listener listener) {
        super(listener);

        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/3/clients/" + this.userId + "/profiles";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObjRequestListener<GetProfileListResponse> {

        public Listener() {
            super(GetProfileListResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, GetProfileListResponse result) {
            // A parsed response whose list is null is reported as the error "Server data error",
            // along with the null list.
            String err = result.list == null ? "Server data error":null;
            onResponse(result.list, err);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Errors pass a null list together with the given message, so success and failure go
            // through the same callback.
            onResponse((List<ProfileData>) null, error);
        }

        public abstract void onResponse(List<ProfileData> response, String error);

    }

}
