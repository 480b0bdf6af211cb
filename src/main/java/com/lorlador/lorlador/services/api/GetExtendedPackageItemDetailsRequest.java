/*
 * Requests the details of one extended package item by GET, with the item id in the path and the
 * user and an optional profile as query fields. The nested Listener reduces the two base callbacks
 * to onResponse(response, error): success passes a null error and failure passes a null response.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemDetailResponse;

import java.util.Map;

public class GetExtendedPackageItemDetailsRequest extends BaseRequest {
    private final long itemId;
    private final long userId;
    private final long profileId;

    public GetExtendedPackageItemDetailsRequest(long itemId, long userId, long profileId, Listener listener) {
        super(listener);
        this.itemId = itemId;
        this.userId = userId;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/services/extended_package_items/" + itemId + "/details";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // user is sent every time, even when userId is 0.
        params.put("user", userId);
        // profile is added only for a positive id: profileId 5 gives profile=5, while 0 or -1
        // leaves the key out, so a non-positive value stands for no profile.
        if (profileId > 0)
            params.put("profile", profileId);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ExtPackageItemDetailResponse> {
        public Listener() {
            super(ExtPackageItemDetailResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, ExtPackageItemDetailResponse response) {
            // Success passes the response as-is with a null error; no null check on the response
            // is made here.
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ExtPackageItemDetailResponse) null, error);
        }

        public abstract void onResponse(ExtPackageItemDetailResponse response, String error);
    }
}
