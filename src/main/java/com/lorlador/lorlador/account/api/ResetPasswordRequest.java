/*
 * Asks the API to start a password reset for an email. setEmail must be called before the request
 * is sent, because getParams reads the field when the body is built.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class ResetPasswordRequest extends BaseRequest {
    private String email;

    public ResetPasswordRequest(ResetPasswordRequest.RequestListener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/passwords/forgot";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("email", email);
        // type is always the constant "client". Because getParams is final, subclasses cannot
        // change these keys.
        params.put("type", "client");
        return params;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public abstract static class RequestListener extends SuccessRequestListener {
    }
}
