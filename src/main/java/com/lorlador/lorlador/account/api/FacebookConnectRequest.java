/*
 * Sends a PUT to a path built from the client id given at construction. Its parameters are the
 * Facebook id and token and an optional profile link. The id is final, while the other fields come
 * from setters, which are read when getParams runs.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

/**
 * Links a Facebook identity to the signed-in client. Any reply body counts as success.
 */
public class FacebookConnectRequest extends BaseRequest {
    private final long userId;
    private String facebookId;
    private String facebookToken;
    private String fbLink;

    public FacebookConnectRequest(long userId, Listener listener) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    public String getUrl() {
        // The id is joined as a decimal number, so 42 gives a path ending in /clients/42/facebook.
        // The default-free long also lets 0 through as /clients/0/facebook.
        return "https://api.service.example/api/1/clients/" + userId + "/facebook";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("facebook_id", facebookId);
        params.put("facebook_token", facebookToken);
        // facebook_link is left out of the map entirely when no link was set.
        if (fbLink != null) {
            params.put("facebook_link", fbLink);
        }
        return params;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public abstract static class Listener extends SuccessRequestListener {
    }
}
