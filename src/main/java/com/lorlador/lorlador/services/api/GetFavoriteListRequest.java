/*
 * Loads favorite providers by GET, filtered by type_id. It picks the same per-profile or general
 * favorites path as the add request, based on the sign of profileId. Its Listener unwraps
 * FavoriteListResponse to its list field, so callers receive a List<ProviderFavoriteData> or an
 * error string, never the wrapper.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.FavoriteListResponse;
import com.lorlador.lorlador.services.api.data.ProviderFavoriteData;

import java.util.List;
import java.util.Map;

public class GetFavoriteListRequest extends BaseRequest {
    private final long userId;
    private final long profileId;
    private long serviceTypeId;

    public GetFavoriteListRequest(long userId, long profileId, long serviceTypeId, Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        // With userId 7 and profileId 3 the path is clients/7/profiles/3/favorites; profileId 0
        // gives providers/favorites and userId goes unused.
        if (profileId > 0)
            return "https://api.booking.example/api/1/clients/" + userId + "/profiles/" + profileId + "/favorites";
        else
            return "https://api.booking.example/api/1/providers/favorites";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.put("type_id", serviceTypeId);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<FavoriteListResponse> {
        public Listener() {
            super(FavoriteListResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, FavoriteListResponse response) {
            // A parsed response whose list is null is reported as "Server data error" with a null
            // list. On this path, a null error therefore always comes with a non-null list.
            final String error = response.list == null ? "Server data error" : null;
            onResponse(response.list, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Errors from the base pass through with a null list; the cast picks the abstract list
            // overload.
            onResponse((List<ProviderFavoriteData>) null, error);
        }

        public abstract void onResponse(List<ProviderFavoriteData> favoriteList, String error);
    }
}
