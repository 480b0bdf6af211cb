/*
 * Holds the sign-up form fields, each set through its own setter, and writes them into the params
 * map when updateParams is called. Apart from that, the URL is the only thing it changes from
 * SignInUpRequest.
 */
package com.lorlador.lorlador.account.api;

import java.util.Map;

/**
 * Creates a client account from email, password and name, then signs it in.
 */
public class EmailSignUpRequest extends SignInUpRequest {
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String mixpanelId;

    public EmailSignUpRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/signup";
    }

    /**
     * Email, password and both names are always put, even as null when they were never set.
     * mixpanel_id is the only key that can be missing from the map.
     */
    @Override
    public void updateParams(Map<String, Object> params) {
        params.put("email", email);
        params.put("password", password);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        // The analytics id is optional.
        if (mixpanelId != null) {
            params.put("mixpanel_id", mixpanelId);
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMixpanelId(String mixpanelId) {
        this.mixpanelId = mixpanelId;
    }
}
