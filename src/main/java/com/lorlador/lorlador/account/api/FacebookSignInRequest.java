/*
 * Fills SignInUpRequest's params with the Facebook id and token, which are always present, and
 * with up to three optional values. Each field comes from a setter, so one request object can be
 * filled step by step before it is sent.
 */
package com.lorlador.lorlador.account.api;

import java.util.Map;

/**
 * Signs in with a Facebook id and access token. A forced-login token, when set, lets the server
 * take over an account already linked elsewhere.
 */
public class FacebookSignInRequest extends SignInUpRequest {
    private String facebookId;
    private String facebookToken;
    private String facebookPhotoUrl;
    private String forcedLoginToken;
    private String fbLink;

    public FacebookSignInRequest(RequestListener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/login_by_facebook";
    }

    /**
     * facebook_id and facebook_token are put even when null. photo_url, forced_login_token and
     * facebook_link appear only when set. For example, setting just the id and token adds exactly
     * two keys to the map.
     */
    @Override
    public void updateParams(Map<String, Object> params) {
        params.put("facebook_id", facebookId);
        params.put("facebook_token", facebookToken);
        if (facebookPhotoUrl != null) {
            params.put("photo_url", facebookPhotoUrl);
        }
        if (forcedLoginToken != null) {
            params.put("forced_login_token", forcedLoginToken);
        }
        if (fbLink != null) {
            params.put("facebook_link", fbLink);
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

    public void setForcedLoginToken(String forcedLoginToken) {
        this.forcedLoginToken = forcedLoginToken;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }
}
