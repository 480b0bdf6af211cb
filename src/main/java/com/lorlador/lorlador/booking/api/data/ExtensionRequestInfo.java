/*
 * Wraps the extension_request entry and makes sure getRequest never returns null.
 */
package com.lorlador.lorlador.booking.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtensionRequestInfo {
    @Expose
    @SerializedName("extension_request")
    protected ExtensionRequest request;

    /**
     * When the entry is absent, substitutes ExtensionRequest.defaultEntry and stores it, so later
     * calls return that same object.
     */
    public ExtensionRequest getRequest() {
        if (this.request == null) {
            this.request = ExtensionRequest.defaultEntry();
        }
        return this.request;
    }
}
