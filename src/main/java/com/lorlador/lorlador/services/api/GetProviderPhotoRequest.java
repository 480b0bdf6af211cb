/*
 * Fetches a provider's images path and reduces the raw body to one photo URL using
 * GetUserPhotoRequest.extractPhotoUrl. getMethod is not overridden, so the base class decides the
 * HTTP method.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.account.api.GetUserPhotoRequest;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;

public class GetProviderPhotoRequest extends BaseRequest {
    private long providerId;

    public GetProviderPhotoRequest(long providerId, Listener listener) {
        super(listener);
        this.providerId = providerId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/providers/" + providerId + "/images";
    }

    public static abstract class Listener extends BaseRequestListener {
        @Override
        public void onRawResponse(ApiRequest request, String response) {
            // Any exception thrown while extracting becomes onError with "Response error", which
            // in turn calls onResponse with a null URL.
            try {
                onResponse(GetUserPhotoRequest.extractPhotoUrl(response), null);
            } catch (Exception e) {
                onError(request, "Response error");
            }
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse(null, error);
        }

        public abstract void onResponse(String url, String error);
    }
}
