/*
 * Signs in with a login token: a SignInUpRequest whose only extra body key is login_token, added
 * after the shared push and device keys.
 */
package com.lorlador.lorlador.account.api;

import java.util.Map;

public class TokenSignInRequest extends SignInUpRequest {
    private final String loginToken;

    public TokenSignInRequest(String loginToken, RequestListener listener) {
        super(listener);
        this.loginToken = loginToken;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/login_by_token";
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        params.put("login_token", loginToken);
    }
}
