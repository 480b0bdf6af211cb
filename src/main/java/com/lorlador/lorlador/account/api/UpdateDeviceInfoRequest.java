/*
 * Registers this device's push endpoint by POSTing the stored registration token with push_version
 * 2, the device id and device_type "android". SignInUpRequest sends the same keys, but here the
 * stored token is sent as read, with no substitute when it is empty.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

public class UpdateDeviceInfoRequest extends BaseRequest {
    /**
     * Accepts any ApiRequestListener. The nested RequestListener is one SuccessRequestListener
     * that can be passed in.
     */
    public UpdateDeviceInfoRequest(ApiRequestListener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/me/notifications/endpoint";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("notification_id", LorladorListenerService.getStoredRegistrationToken(AndroidApp.getAppContext()));
        params.put("push_version", 2);
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        params.put("device_type", "android");
        return params;
    }

    public abstract static class RequestListener extends SuccessRequestListener {
    }
}
