/*
 * Deletes one favorite with DELETE, putting its id both in the path and under favorite_id. The
 * empty Listener relies on SuccessRequestListener for results.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class RemoveFavoriteRequest extends BaseRequest {
    private final long profileId;
    private long favoriteId;

    public RemoveFavoriteRequest(long profileId, long favoriteId, Listener listener) {
        super(listener);
        this.profileId = profileId;
        this.favoriteId = favoriteId;
    }

    @Override
    public String getUrl() {
        // profileId only picks the path: positive gives clients/profiles/favorites/<id>, and zero
        // or negative gives providers/favorites/<id>. The profile id itself is never sent.
        if (profileId > 0)
            return "https://api.booking.example/api/1/clients/profiles/favorites/" + favoriteId;
        else
            return "https://api.booking.example/api/1/providers/favorites/" + favoriteId;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.put("favorite_id", favoriteId);
        return params;
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
