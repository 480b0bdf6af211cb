/*
 * Builds the sign-up params for a Facebook account: the identity (id and token) and the profile
 * fields taken from it. All values are set through setters after construction and are read only
 * when updateParams runs.
 */
package com.lorlador.lorlador.account.api;

import java.util.Map;

/**
 * Creates a client account from a Facebook identity and its profile fields, then signs it in.
 */
public class FacebookSignUpRequest extends SignInUpRequest {
    /**
     * facebookPhotoUrl is sent under the key photo_url, and fbLink under facebook_link.
     */
    private String facebookId;
    private String facebookToken;
    private String facebookPhotoUrl;
    private String fbLink;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String mixpanelId;

    public FacebookSignUpRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/signup_by_facebook";
    }

    /**
     * Five keys are always put, null values included: facebook_id, facebook_token, email,
     * first_name and last_name. The four optional ones are skipped only when null, not when empty,
     * so an empty gender string is still sent as gender with the value "".
     */
    @Override
    public void updateParams(Map<String, Object> params) {
        params.put("facebook_id", facebookId);
        params.put("facebook_token", facebookToken);
        params.put("email", email);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        // The optional fields are left out when unknown.
        if (facebookPhotoUrl != null) {
            params.put("photo_url", facebookPhotoUrl);
        }
        if (fbLink != null) {
            params.put("facebook_link", fbLink);
        }
        if (gender != null) {
            params.put("gender", gender);
        }
        if (mixpanelId != null) {
            params.put("mixpanel_id", mixpanelId);
        }
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setFacebookPhotoUrl(String facebookPhotoUrl) {
        this.facebookPhotoUrl = facebookPhotoUrl;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stored as given; this class does no check on its value.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMixpanelId(String mixpanelId) {
        this.mixpanelId = mixpanelId;
    }
}
