/*
 * Reports this device's first use to the analytics endpoint with a POST holding the device id, and
 * hands back the parsed FirstTimeData. getParams is final, so subclasses cannot change the body.
 * The Listener funnels success and failure into one onResponse(data, error), with the unused side
 * null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.FirstTimeData;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

public class UserFirstTimeRequest extends BaseRequest {
    public UserFirstTimeRequest(UserFirstTimeRequest.Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/analytics/first_time";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The device id comes from DeviceUtils with the application context. The sign-in,
        // device-info and notification-setting requests call the same helper.
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        return params;
    }

    public abstract static class Listener extends BaseObjRequestListener<FirstTimeData> {
        public Listener() {
            super(FirstTimeData.class);
        }

        @Override
        public void onResponse(ApiRequest request, FirstTimeData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((FirstTimeData) null, reason);
        }

        public abstract void onResponse(FirstTimeData data, String error);
    }
}
