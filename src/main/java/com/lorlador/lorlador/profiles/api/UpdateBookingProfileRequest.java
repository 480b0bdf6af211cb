/*
 * Updates an existing booking profile's name, gender, sub type and booking option by PUTting a
 * JSON body to that profile's URL. The body is built from the same map that getParams returns, and
 * the returned ProfileData or an error is reported through one two-argument callback.
 */
package com.lorlador.lorlador.profiles.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;

import java.util.Map;

import org.json.JSONObject;

public class UpdateBookingProfileRequest extends BaseRequest {

    private final long userId;
    private BookingProfile profile;

    public UpdateBookingProfileRequest(long userId, BookingProfile profile, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profile = profile;
    }

    @Override
    public String getUrl() {
        // The profile's own id selects the URL, so the id must be set before the request is sent.
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/profiles/" + this.profile.getId();
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public JSONObject getJSONObject() {
        // Wraps getParams, so base params and profile fields end up in one JSON object. The type
        // field is not sent here; UpdateBookingProfileTypeRequest carries it.
        return new JSONObject(this.getParams());
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("name", profile.getName());
        params.put("gender", profile.getGender().raw);
        // An absent sub type is sent as an empty string. Name, gender and booking option are read
        // without null checks.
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
            onResponse((ProfileData) null, error);
        }

        public abstract void onResponse(ProfileData response, String error);

    }

}
