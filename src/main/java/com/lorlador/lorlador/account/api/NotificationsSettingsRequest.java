/*
 * Reads the notification settings list for this device. getParams adds the device id to whatever
 * BaseRequest supplies. The nested Listener maps the parsed NotificationsSettingsListResponse, or
 * the failure reason, onto one callback and leaves the other argument null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.notifications.data.NotificationsSettingsListResponse;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

public class NotificationsSettingsRequest extends BaseRequest {
    public NotificationsSettingsRequest(NotificationsSettingsRequest.Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/notifications/settings";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Neither the URL nor the params carry a client id, so the device id is the only
        // identifying value this request adds. It is read from the application context on every
        // getParams call.
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        return params;
    }

    public abstract static class Listener extends BaseObjRequestListener<NotificationsSettingsListResponse> {
        public Listener() {
            super(NotificationsSettingsListResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, NotificationsSettingsListResponse data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            // Failures come back as null data plus the reason, so implementers only need to write
            // the abstract onResponse.
            onResponse((NotificationsSettingsListResponse) null, reason);
        }

        public abstract void onResponse(NotificationsSettingsListResponse data, String error);
    }
}
