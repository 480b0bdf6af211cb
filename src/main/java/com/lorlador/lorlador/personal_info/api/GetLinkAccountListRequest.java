/*
 * Describes a GET that lists link requests for a user's personal info, either all of them or only
 * pending ones. isPendingOnly picks the endpoint path and also decides whether include_all is
 * sent. A positive profileId adds a profile filter. The listener takes the list out of
 * GetLinkRequestResponse and passes it to one onResponse(list, error) callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.GetLinkRequestResponse;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoLinkRequestData;

import java.util.List;
import java.util.Map;

public class GetLinkAccountListRequest extends BaseRequest {

    private long userId;
    private long profileId;
    /**
     * Picks the pending_request_links path over request_links and turns on the include_all param.
     */
    private boolean isPendingOnly;
    /**
     * Sent only when isPendingOnly is true and ignored otherwise.
     */
    private boolean includeAll;

    public GetLinkAccountListRequest(long userId, long profileId, boolean isPendingOnly,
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
        }

        return "https://api.service.example/api/1/personal_infos/" + userId + "/request_links";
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

        // For example, isPendingOnly=false with includeAll=true sends no include_all key at all.
        if (isPendingOnly) {
            params.put("include_all", includeAll);
        }

        return params;

    }

    public static abstract class Listener extends BaseObjRequestListener<GetLinkRequestResponse> {

        public Listener() {
            super(GetLinkRequestResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, GetLinkRequestResponse response) {

            String errorMsg = null;

            // A missing list becomes the Server data error message, passed along with the null
            // list.
            if (response.list == null) {
                errorMsg = "Server data error";
            }

            onResponse(response.list, errorMsg);

        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<PersonalInfoLinkRequestData>) null, error);
        }

        public abstract void onResponse(List<PersonalInfoLinkRequestData> profileList, String error);
    }
}
