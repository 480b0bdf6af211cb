/*
 * Posts this device's id and, when known, its stored push registration token. It then passes the
 * parsed channel states, or the error text, to a single callback. Both values are read from the
 * application context each time getParams runs, so a token stored after the request was built is
 * still sent.
 */
package com.lorlador.lorlador.chat.api;

import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.chat.api.data.SupportChatSessionData;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

/**
 * Registers this device for the signed-in client's support chat, so pushes reach it, and returns
 * each channel's state.
 */
public class SupportChatRegisterRequest extends BaseRequest {

    public SupportChatRegisterRequest(Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/support/devices";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The device id is sent on every registration.
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        String token = LorladorListenerService.getStoredRegistrationToken(AndroidApp.getAppContext());
        // The push token may not be known yet; the device is registered without it then.
        if (token != null) {
            params.put("notification_id", token);
        }
        return params;
    }

    public abstract static class Listener extends BaseObjRequestListener<SupportChatSessionData> {
        public Listener() {
            super(SupportChatSessionData.class);
        }

        @Override
        public void onResponse(ApiRequest request, SupportChatSessionData data) {
            // Success and failure both end in the two-argument onResponse: data with a null error,
            // or null data with the reason.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse((SupportChatSessionData) null, reason);
        }

        public abstract void onResponse(SupportChatSessionData data, String error);
    }
}
