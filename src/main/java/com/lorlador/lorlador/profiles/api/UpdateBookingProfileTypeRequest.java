/*
 * Changes a booking profile's type and sub type by PUTting a JSON body to the profile's updateType
 * endpoint. This is separate from the update that carries name, gender and booking option. The
 * updated ProfileData, or an error, is returned through one two-argument callback.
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

public class UpdateBookingProfileTypeRequest extends BaseRequest {

    private final long userId;
    private BookingProfile profile;

    public UpdateBookingProfileTypeRequest(long userId, BookingProfile profile, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profile = profile;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/profiles/" + this.profile.getId() + "/updateType";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public JSONObject getJSONObject() {
        // The JSON body wraps the same map that getParams builds, so base params travel along with
        // type and sub type.
        return new JSONObject(this.getParams());
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("type", profile.getBookingProfileType().getCode());
        // A null sub type is sent as an empty string; the type itself is read without a null
        // check.
        params.put("sub_type", profile.getBookingProfileSubType() != null ? profile.getBookingProfileSubType().getCode() : "");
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
            // Errors arrive with a null profile, so a non-null error marks a failure.
            onResponse((ProfileData) null, error);
        }

        public abstract void onResponse(ProfileData response, String error);

    }

}
