/*
 * Describes a GET request for one provider's profile info, with a listener that turns the base
 * listener's separate success and error callbacks into one onResponse(result, error) call.
 */
package com.lorlador.lorlador.providers.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.providers.api.data.ProviderProfileData;

/**
 * Request to fetch a provider's profile info.
 */
public class GetProviderInfoRequest extends BaseRequest {

    /**
     * Set only by the constructor and used as a path segment in getUrl.
     */
    private int providerId;

    /**
     * The callback for the request.
     */
    public static abstract class Listener extends BaseObjRequestListener<ProviderProfileData> {

        public Listener() {
            super(ProviderProfileData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ProviderProfileData response) {
            // On success the error argument is null.
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // On failure the result is null and only the error is passed on.
            onResponse(null, error);
        }

        public abstract void onResponse(ProviderProfileData result, String error);

    }

    public GetProviderInfoRequest(int providerId, Listener cb) {
        super(cb);
        this.providerId = providerId;
    }

    @Override
    public String getUrl() {
        // For providerId 42 the path ends in /providers/42/providerInfo.
        return "https://api.service.example/api/1/providers/" + providerId + "/providerInfo";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

}
