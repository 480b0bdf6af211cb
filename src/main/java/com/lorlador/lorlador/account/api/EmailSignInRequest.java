package com.lorlador.lorlador.account.api;

import java.util.Map;

/**
 * Signs in with email and password. The device and push params come from the base class.
 */
public class EmailSignInRequest extends SignInUpRequest {
    private String email;
    private String password;

    public EmailSignInRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/login";
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        params.put("email", email);
        params.put("password", password);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
