/*
 * Creates a booking profile for a user with a form POST to that user's profiles endpoint, sending
 * fields read from the given BookingProfile. The parsed ProfileData, or the error, goes to a
 * single two-argument callback.
 */
package com.lorlador.lorlador.profiles.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;

import java.util.Map;

public class AddBookingProfileRequest extends BaseRequest {

    private long userId;
    private BookingProfile profile;

    public AddBookingProfileRequest(long userId, BookingProfile profile, AddBookingProfileRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profile = profile;
    }

    @Override
    public String getUrl() {
        // Uses API version 1, while the profile list request uses version 3.
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/profiles";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("name", profile.getName());
        // Gender, type and booking option are each dereferenced without a check, so all three must
        // be non-null here; only the sub type is checked.
        params.put("gender", profile.getGender().raw);
        params.put("type", profile.getBookingProfileType().getCode());
        // A missing sub type is sent as an empty string rather than left out.
        params.put("sub_type", profile.getBookingProfileSubType() != null ? profile.getBookingProfileSubType().getCode() : "");
        params.put("booking_option", profile.getBookingSearchOption().getCode());
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ProfileData> {

        public Listener() {
            super(ProfileData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ProfileData result) {
            onResponse(result, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Errors reach the same callback with a null profile, so a non-null error marks a
            // failure.
            onResponse((ProfileData) null, error);
        }

        public abstract void onResponse(ProfileData response, String error);

    }

}
