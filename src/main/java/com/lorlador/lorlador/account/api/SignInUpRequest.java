/*
 * Common base for sign-in and sign-up calls: each one is a POST carrying push and device details,
 * and each subclass supplies its URL and extra keys through updateParams. getParams is final,
 * fills the shared keys first and then calls updateParams, so a subclass can add to the shared
 * keys or overwrite them. The RequestListener parses UserLoginData and turns both plain and
 * HTTP-status failures into LoginResponseErrorData for one onError.
 */
package com.lorlador.lorlador.account.api;

import android.text.TextUtils;

import com.lorlador.lorlador.account.api.data.LoginResponseErrorData;
import com.lorlador.lorlador.account.api.data.UserLoginData;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.util.DeviceUtils;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public abstract class SignInUpRequest extends BaseRequest {

    /**
     * The constructor is package-private, so only classes in this package, such as
     * TokenSignInRequest, can extend this class.
     */
    SignInUpRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        String registrationToken = LorladorListenerService.getStoredRegistrationToken(AndroidApp.getAppContext());
        if (TextUtils.isEmpty(registrationToken)) {
            // A null or empty stored token is replaced by a fixed value, so notification_id is
            // non-empty before updateParams runs.
            registrationToken = "1234";
        }
        params.put("notification_id", registrationToken);
        params.put("push_version", 2);
        params.put("device_id", DeviceUtils.getDeviceID(AndroidApp.getAppContext()));
        params.put("device_type", "android");
        updateParams(params);
        return params;
    }

    public abstract static class RequestListener extends BaseObjRequestListener<UserLoginData> {

        public RequestListener() {
            super(UserLoginData.class);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onError(LoginResponseErrorData.fromMessage(reason));
        }

        @Override
        public void onServerError(final ApiRequest request, int statusCode, String reason) {
            // HTTP failures keep their status code by going through fromRaw, while the plain
            // onError path passes only the message to fromMessage.
            onError(LoginResponseErrorData.fromRaw(statusCode, reason));
        }

        public abstract void onError(LoginResponseErrorData errorData);
    }

    public abstract void updateParams(Map<String, Object> params);
}
