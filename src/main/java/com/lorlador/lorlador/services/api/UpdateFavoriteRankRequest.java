/*
 * Changes the rank of one favorite with a JSON PUT, sending favorite_id and rank as a JSON body
 * built from getParams. It picks the same client-profile or provider path as the remove request.
 * Listener returns the updated ProviderFavoriteData or an error through one callback.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.ProviderFavoriteData;

import java.util.Map;

import org.json.JSONObject;

public class UpdateFavoriteRankRequest extends BaseRequest {
    private final long profileId;
    private long favoriteId;
    private long rank;

    public UpdateFavoriteRankRequest(long profileId, long favoriteId, long rank, Listener listener) {
        super(listener);
        this.profileId = profileId;
        this.favoriteId = favoriteId;
        this.rank = rank;
    }

    @Override
    public String getUrl() {
        // A positive profileId, e.g. 2 with favoriteId 15, gives clients/profiles/favorites/15;
        // otherwise the path is providers/favorites/15, and profileId is not sent.
        if (profileId > 0)
            return "https://api.booking.example/api/1/clients/profiles/favorites/" + favoriteId;
        else
            return "https://api.booking.example/api/1/providers/favorites/" + favoriteId;
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.put("favorite_id", favoriteId);
        params.put("rank", rank);
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // The body is built from getParams, so any field added there, including those from the
        // base map, also lands in the JSON; org.json wraps the map into a JSONObject.
        return new JSONObject(getParams());
    }

    public static abstract class Listener extends BaseObjRequestListener<ProviderFavoriteData> {
        public Listener() {
            super(ProviderFavoriteData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ProviderFavoriteData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ProviderFavoriteData) null, error);
        }

        public abstract void onResponse(ProviderFavoriteData bookingData, String error);
    }
}
