package com.lorlador.lorlador.app.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of GetVersionRequest: the newest version and whether updating to it is required.
 */
public class VersionResponse {

    @Expose
    @SerializedName("latest_version")
    public String latest_version;

    @Expose
    @SerializedName("is_forced")
    public boolean is_forced;
}
