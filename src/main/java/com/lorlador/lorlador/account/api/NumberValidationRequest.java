/*
 * Posts a phone number, and optionally a verification type, for server-side validation. setNumber
 * and setType must be called before the request runs, because getParams reads the fields at that
 * point. The Listener parses the raw body itself and hands either the reply's "code" field or the
 * failure reason to the same string argument.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

import org.json.JSONObject;

public class NumberValidationRequest extends BaseRequest {
    private String number;
    private MobileVerifyType type;

    public NumberValidationRequest(Listener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/numbers/validate";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("number", number);
        if (type != null) {
            // The enum name is lower-cased, so a constant ABC would be sent as "abc". A null type
            // leaves the key out entirely.
            params.put("type", type.name().toLowerCase());
        }
        return params;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(MobileVerifyType type) {
        this.type = type;
    }

    public abstract static class Listener extends BaseRequestListener {

        @Override
        public void onRawResponse(ApiRequest request, String responseData) {
            try {
                JSONObject json = new JSONObject(responseData);
                // Any parse failure, such as a body that is not JSON or has no "code" field, falls
                // to the catch and is reported through onError as "Response error".
                onResponse(request, json.getString("code"));
            } catch (Exception ex) {
                onError(request, "Response error");
            }
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            // Errors reuse the success callback. The string argument therefore holds the server's
            // code on success and the reason on failure.
            onResponse(request, reason);
        }

        public abstract void onResponse(ApiRequest request, String error);
    }
}
