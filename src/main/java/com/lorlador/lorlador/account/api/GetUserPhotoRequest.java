package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a client's current photo. The reply is a JSON object whose "photo_url" is the photo.
 */
public class GetUserPhotoRequest extends BaseRequest {
    private long userId;

    public GetUserPhotoRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/images";
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * The photo URL of an images reply; null when it has none. Throws on a body that is not JSON.
     */
    public static String extractPhotoUrl(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return object.isNull("photo_url") ? null : object.getString("photo_url");
    }

    public abstract static class RequestListener extends BaseRequestListener {
        @Override
        public void onRawResponse(ApiRequest request, String response) {
            String url;
            try {
                url = extractPhotoUrl(response);
            } catch (Exception e) {
                onError(request, "Response error");
                return;
            }
            onResponse(request, url);
        }

        public abstract void onResponse(ApiRequest request, String photoUrl);
    }
}
