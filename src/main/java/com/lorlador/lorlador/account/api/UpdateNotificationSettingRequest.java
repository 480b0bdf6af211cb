/*
 * Updates one notification setting type for this device with a JSON PUT carrying device_id, type
 * and push_enabled. getJSONObject wraps the same map that getParams builds, so the body matches
 * the params. The Listener returns the updated NotificationSettingData and turns a null parse
 * result into the message "Server data error".
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.notifications.data.NotificationSettingData;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

import org.json.JSONObject;

public class UpdateNotificationSettingRequest extends BaseRequest {
    private String type;
    private boolean pushEnabled;

    public UpdateNotificationSettingRequest(String type, boolean pushEnabled, UpdateNotificationSettingRequest.Listener listener) {
        super(listener);
        this.type = type;
        this.pushEnabled = pushEnabled;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/notifications/settings";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        params.put("type", type);
        params.put("push_enabled", pushEnabled);
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // Each call builds a new JSONObject from a new getParams call, so the device id is read
        // again every time.
        return new JSONObject(getParams());
    }

    public abstract static class Listener extends BaseObjRequestListener<NotificationSettingData> {
        public Listener() {
            super(NotificationSettingData.class);
        }

        @Override
        public void onResponse(ApiRequest request, NotificationSettingData data) {
            // A success that parsed to null is reported as an error. The other listeners here pass
            // the data through with a null error.
            onResponse(data, data == null ? "Server data error" : null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((NotificationSettingData) null, reason);
        }

        public abstract void onResponse(NotificationSettingData data, String error);
    }
}
