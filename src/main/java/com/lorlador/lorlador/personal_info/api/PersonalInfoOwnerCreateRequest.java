/*
 * Sends a POST that writes a user's personal info details (name parts, birthday and gender),
 * optionally for one profile, and returns the updated owner data. getParams reads each field from
 * the supplied profile at the moment the request is built. A single formatter shared by all
 * instances renders the birthday in UTC.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoOwnerData;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PersonalInfoOwnerCreateRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private PersonalInfo profile;

    /**
     * Shared by every instance and fixed to the US locale and UTC, so the text does not depend on
     * device settings and ends in a literal Z.
     */
    private static final DateFormat DATE_FORMAT;

    static {
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public PersonalInfoOwnerCreateRequest(long userId,
                                          long profileId,
                                          NewProfileInfo profile,
                                          Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        // The constructor takes NewProfileInfo but stores it as PersonalInfo, so only the
        // PersonalInfo getters are used when building parameters.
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
        // A missing birth date is sent as an empty string rather than left out. A set date becomes
        // year-month-day, a literal T, hours:minutes:seconds and a literal Z, all in UTC.
        params.put("birthday", profile.getBirthDate() != null
                ? DATE_FORMAT.format(profile.getBirthDate())
                : "");
        params.put("gender", profile.getGenderRaw());
        return params;
    }


    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoOwnerData> {

        public Listener() {
            super(PersonalInfoOwnerData.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoOwnerData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((PersonalInfoOwnerData) null, error);
        }

        public abstract void onResponse(PersonalInfoOwnerData data, String error);
    }
}
