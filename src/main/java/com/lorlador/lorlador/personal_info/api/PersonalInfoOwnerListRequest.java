/*
 * Fetches all personal info entries owned by a user through a GET with no extra parameters. The
 * nested Response class is what the base listener parses into. The Listener passes its list
 * through ListUtil.safe and then hands it on with a null error.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoOwnerData;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class PersonalInfoOwnerListRequest extends BaseRequest {

    private final long userId;

    public PersonalInfoOwnerListRequest(long userId,
                                        Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/users/" + userId + "/personal_infos";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }


    public abstract static class Listener
            extends BaseObjRequestListener<PersonalInfoOwnerListRequest.Response> {

        public Listener() {
            super(PersonalInfoOwnerListRequest.Response.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoOwnerListRequest.Response data) {
            // Success always reports a null error, and the list gets no check here beyond the
            // ListUtil.safe call.
            onResponse(ListUtil.safe(data.list), null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<PersonalInfoOwnerData>) null, error);
        }

        public abstract void onResponse(List<PersonalInfoOwnerData> data, String error);
    }

    /**
     * Package-private holder whose single list field is the only part of the payload this request
     * reads.
     */
    static class Response {
        public List<PersonalInfoOwnerData> list;
    }
}
