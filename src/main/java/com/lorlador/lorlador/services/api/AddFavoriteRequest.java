/*
 * Builds a POST that marks a provider as a favorite and reports the result through one callback.
 * The constructor fixes every id, getUrl picks a client-profile path or a general providers path,
 * and getParams adds the body fields. The nested Listener merges the base success and error
 * callbacks into onResponse(data, error).
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.ProviderFavoriteData;

import java.util.Map;

public class AddFavoriteRequest extends BaseRequest {
    private final long userId;
    private final long profileId;
    private final long providerId;
    private final String appointmentId;
    private final long sharedById;
    private final long serviceTypeId;

    public AddFavoriteRequest(long userId, long profileId, long providerId, long serviceTypeId, String appointmentId, long sharedById, Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.providerId = providerId;
        this.appointmentId = appointmentId;
        this.sharedById = sharedById;
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        // A positive profileId selects the per-profile path: userId 7 and profileId 3 give
        // clients/7/profiles/3/favorites. Zero or negative falls back to providers/favorites, and
        // then neither userId nor profileId is sent.
        if (profileId > 0)
            return "https://api.booking.example/api/1/clients/" + userId + "/profiles/" + profileId + "/favorites";
        else
            return "https://api.booking.example/api/1/providers/favorites";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Adds to the map from super.getParams() instead of replacing it, so whatever the base
        // supplies is kept.
        final Map<String, Object> params = super.getParams();
        params.put("provider_id", providerId);
        params.put("appointment_id", appointmentId);
        params.put("type_id", serviceTypeId);
        // shared_by_id is sent only when positive, so 0 leaves the key out; appointment_id is put
        // every time, even when null.
        if (this.sharedById > 0)
            params.put("shared_by_id", sharedById);
        return params;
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
            // The cast binds the call to the abstract (data, error) overload, not the inherited
            // (ApiRequest, data) one, and data is null on every error.
            onResponse((ProviderFavoriteData) null, error);
        }

        public abstract void onResponse(ProviderFavoriteData bookingData, String error);
    }
}
