/*
 * GET request that sends the app's current version to the versions endpoint and parses the reply
 * as VersionResponse. Its Listener collapses success and failure into one onResponse(response,
 * errorMessage) callback: success passes a null message, and errors pass a null response.
 */
package com.lorlador.lorlador.app.api;

import com.lorlador.lorlador.app.api.data.VersionResponse;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class GetVersionRequest extends BaseRequest {

    public abstract static class Listener extends BaseObjRequestListener<VersionResponse> {

        public Listener() {
            super(VersionResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, VersionResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            // Server errors also arrive here, folded into a message by BaseObjRequestListener, so
            // every failure reaches the subclass with a null response.
            onResponse((VersionResponse) null, message);
        }

        public abstract void onResponse(VersionResponse response, String errorMessage);
    }

    private String currentVersion;

    public GetVersionRequest(String currentVersion, Listener listener) {
        super(listener);
        this.currentVersion = currentVersion;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.app-backend.example/api/1/versions";
    }

    /**
     * Declared final so subclasses cannot drop current_version; the entries are added on top of
     * the base parameters from BaseRequest.
     */
    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("current_version", currentVersion);
        params.put("client_type", "android");
        return params;
    }
}
