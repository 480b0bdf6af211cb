package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.SupportSettingsData;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

/**
 * Fetches the app settings: scheduling window, feature flags, payment gateway, shop link and
 * support contacts.
 */
public class GetSettingsRequest extends BaseRequest {

    public GetSettingsRequest(Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/settings";
    }

    /**
     * Success passes the data with a null error; a failure passes null data with the reason.
     */
    public abstract static class Listener extends BaseObjRequestListener<SupportSettingsData> {
        public Listener() {
            super(SupportSettingsData.class);
        }

        @Override
        public void onResponse(ApiRequest request, SupportSettingsData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((SupportSettingsData) null, reason);
        }

        public abstract void onResponse(SupportSettingsData data, String error);
    }
}
