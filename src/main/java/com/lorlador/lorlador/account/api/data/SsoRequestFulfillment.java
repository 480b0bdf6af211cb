/*
 * Holds the result of a fulfilled SSO request, namely its id, a message and a web link, each
 * exposed only through a getter.
 */
package com.lorlador.lorlador.account.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SsoRequestFulfillment {

    @Expose
    @SerializedName("id")
    protected long requestId;

    @Expose
    @SerializedName("message")
    protected String message;

    @Expose
    @SerializedName("web_link")
    protected String webLink;

    public SsoRequestFulfillment() {}

    public long getRequestId() {
        return requestId;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getMessage() {
        return message;
    }
}
