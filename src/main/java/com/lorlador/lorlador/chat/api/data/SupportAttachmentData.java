/*
 * Gson fills the three exposed fields from the server's JSON. The getters hand them to code that
 * sees only the SupportAttachment interface.
 */
package com.lorlador.lorlador.chat.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.chat.model.SupportAttachment;

/**
 * A file attached to a support message, as the server lists it.
 */
public class SupportAttachmentData implements SupportAttachment {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("url")
    public String url;

    /**
     * Gson leaves it null when the JSON has no preview_url.
     */
    @Expose
    @SerializedName("preview_url")
    public String previewUrl;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }
}
