/*
 * Holds an SSO request id and its candidate accounts. It filters those candidates by login method
 * using SsoClient's checks, each applied to the list from getPossibleClients.
 */
package com.lorlador.lorlador.account.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class SsoRequestDetail {

    @Expose
    @SerializedName("id")
    protected long requestId;

    @Expose
    @SerializedName("possible_clients")
    protected List<SsoClient> possibleClients;

    public SsoRequestDetail() {}

    public long getRequestId() {
        return requestId;
    }

    public List<SsoClient> getPossibleClients() {
        return ListUtil.safe(possibleClients);
    }

    /**
     * Keeps clients that allow Facebook or email login. Clients whose only listed type is Apple
     * are left out.
     */
    public List<SsoClient> getAndroidPossibleClients() {
        return ListUtil.findAll(getPossibleClients(), SsoClient::canAndroidLogin);
    }

    public List<SsoClient> getAppleLoginClients() {
        return ListUtil.findAll(getPossibleClients(), SsoClient::canAppleLogin);
    }

    public List<SsoClient> getFacebookLoginClients() {
        return ListUtil.findAll(getPossibleClients(), SsoClient::canFacebookLogin);
    }

    public List<SsoClient> getEmailLoginClients() {
        return ListUtil.findAll(getPossibleClients(), SsoClient::canEmailLogin);
    }
}
