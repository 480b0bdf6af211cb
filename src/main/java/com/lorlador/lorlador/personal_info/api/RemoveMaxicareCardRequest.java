/*
 * Describes a POST that removes a card, given by its id, from a user's personal info, optionally
 * scoped to a profile. The card id is always sent, while profile is sent only when positive. The
 * listener folds the base success and error callbacks into one onResponse(data, error) call.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class RemoveMaxicareCardRequest extends BaseRequest {

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private long userId;
    private long profileId;
    /**
     * Id of the card to remove, sent as the card param even when zero.
     */
    private long card;

    public RemoveMaxicareCardRequest(long userId, long profileId, long card,
                                     RemoveMaxicareCardRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
        this.card = card;

    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/cards/remove_card";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // Zero or negative profile ids are left out.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        params.put("card", card);

        return params;

    }

    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoResponse> {

        public Listener() {
            super(PersonalInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoResponse response) {
            // On success the whole PersonalInfoResponse is passed on with a null error, and its
            // contents are not checked.
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast pins the null to PersonalInfoResponse so the call resolves to the abstract
            // callback.
            onResponse((PersonalInfoResponse) null, error);
        }

        public abstract void onResponse(PersonalInfoResponse data, String error);

    }
}
