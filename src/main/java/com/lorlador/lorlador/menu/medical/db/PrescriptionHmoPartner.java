package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The HMO that covers a prescription result, shown by its banner.
 */
public class PrescriptionHmoPartner {
    @Expose
    @SerializedName("id")
    protected long id;

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("banner_url")
    protected String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }
}
