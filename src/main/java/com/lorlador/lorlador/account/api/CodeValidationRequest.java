/*
 * Posts a phone number and its verification code, and hands the listener the auth code read from
 * the reply. Both values are set through setters after construction and are read only when
 * getParams runs, so an unset one goes into the map as null.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

import org.json.JSONObject;

/**
 * Checks the code sent by NumberValidationRequest for a number. The reply's "auth_code" is empty
 * or null when the code is wrong.
 */
public class CodeValidationRequest extends BaseRequest {
    private String number;
    private String code;

    public CodeValidationRequest(Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/numbers/verify";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("number", number);
        params.put("code", code);
        return params;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public abstract static class Listener extends BaseRequestListener {
        @Override
        public void onRawResponse(ApiRequest request, String responseData) {
            String authCode;
            try {
                // optString gives "" for a missing key, so a reply without auth_code reaches
                // onResponse as an empty string rather than as an error. Only a body that does not
                // parse as a JSON object goes to onError.
                authCode = new JSONObject(responseData).optString("auth_code", "");
            } catch (Exception ex) {
                onError(request, "Response error");
                // Without this return, onResponse would also run after onError, with an unset auth
                // code.
                return;
            }
            onResponse(request, authCode);
        }

        public abstract void onResponse(ApiRequest request, String authCode);
    }
}
