package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The HMO that covers a prescription, shown by its banner.
 */
public class PrescriptionHmoPartner {
    public long id;
    public String name;

    @SerializedName("banner_url")
    public String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }
}
