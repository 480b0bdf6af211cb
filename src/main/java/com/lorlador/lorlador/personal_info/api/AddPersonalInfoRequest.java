/*
 * Describes a form POST that updates a user's personal info with names, birthday and gender taken
 * from a NewProfileInfo, optionally scoped to a profile id. getParams reads the profile's getters
 * when the params are built and formats the birth date as a UTC timestamp. The listener folds
 * success and error into one onResponse(data, error) callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoResponse;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AddPersonalInfoRequest extends BaseRequest {

    /**
     * Shared by every instance, and the literal Z matches the UTC zone set below. For example, a
     * birth date at midnight UTC on 1 May 1990 formats as 1990-05-01T00:00:00Z.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        // Without this line the pattern would print local time while still adding the Z suffix.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private long userId;
    private long profileId;
    /**
     * Typed as PersonalInfo, while the constructor takes the NewProfileInfo subtype.
     */
    private PersonalInfo profile;

    public AddPersonalInfoRequest(long userId, long profileId, NewProfileInfo profile,
                                  AddPersonalInfoRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
        this.profile = profile;

    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/update";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        if (profileId > 0) {
            params.put("profile", profileId);
        }

        params.put("first_name", profile.getFirstName());
        params.put("middle_name", profile.getMiddleName());
        params.put("last_name", profile.getLastName());

        // A missing birth date is sent as an empty string, not left out.
        params.put("birthday", (profile.getBirthDate() != null) ? DATE_FORMAT.format(profile.getBirthDate()) : "");
        params.put("gender", profile.getGender());

        return params;

    }

    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoResponse> {

        public Listener() {
            super(PersonalInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((PersonalInfoResponse) null, error);
        }

        public abstract void onResponse(PersonalInfoResponse data, String error);

    }
}
