/*
 * Fetches the link requests for a user, either only the pending ones or all of them, optionally
 * narrowed to one profile. The pending flag picks the endpoint in getUrl and also decides whether
 * getParams sends include_all, so the two must change together. The nested Listener unwraps the
 * parsed list for a single callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoLinkRequestData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoLinkRequestListData;

import java.util.List;
import java.util.Map;

public class PersonalInfoLinkRequestListRequest extends BaseRequest {

    private final long userId;
    private final long profileId;
    private final boolean isPendingOnly;
    /**
     * Used only for pending requests; when isPendingOnly is false this value is never sent.
     */
    private final boolean includeAll;

    public PersonalInfoLinkRequestListRequest(long userId,
                                              long profileId,
                                              boolean isPendingOnly,
                                              boolean includeAll,
                                              Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.isPendingOnly = isPendingOnly;
        this.includeAll = includeAll;
    }


    @Override
    public String getUrl() {
        if (isPendingOnly) {
            return "https://api.service.example/api/1/personal_infos/" + userId + "/pending_request_links";
        } else {
            return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links";
        }
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        // include_all is tied to the pending endpoint; for example, isPendingOnly false with
        // includeAll true sends only the profile field, if any.
        if (isPendingOnly) {
            params.put("include_all", includeAll);
        }
        return params;
    }


    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoLinkRequestListData> {

        public Listener() {
            super(PersonalInfoLinkRequestListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoLinkRequestListData data) {
            // A parsed payload without a list is reported as an error, so a null list always comes
            // with a message.
            String error = data.list == null ? "Server data error" : null;
            onResponse(data.list, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<PersonalInfoLinkRequestData>) null, error);
        }

        public abstract void onResponse(List<PersonalInfoLinkRequestData> data, String error);
    }
}
