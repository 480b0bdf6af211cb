/*
 * Partner branding for an event, nested in CorporateEventData.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateEventPartner {

    /**
     * Unlike the numeric ids elsewhere, this id is a String and stays null when missing.
     */
    @Expose
    protected String id;

    @Expose
    protected String label;

    @Expose
    @SerializedName("logo_url")
    protected String logoUrl;

    @Expose
    @SerializedName("banner_url")
    protected String bannerUrl;

    @Expose
    @SerializedName("bg_color")
    protected String bgColor;

    @Expose
    protected String description;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDescription() {
        return description;
    }

}
