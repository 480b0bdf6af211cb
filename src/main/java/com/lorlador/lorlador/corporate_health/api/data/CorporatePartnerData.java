/*
 * Holds the corporate partner data that Gson reads from a response and writes back out, and serves
 * it through the CorporatePartner interface. Gson fills only the @Expose fields when it is built
 * to exclude unexposed ones. No getter checks for absence, so a missing key yields null for the
 * strings and 0 for id.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;

/**
 * The company a client works for, with its branding. Also passed between screens as JSON.
 */
public class CorporatePartnerData implements CorporatePartner {

    @Expose
    protected long id;

    @Expose
    protected String name;

    @Expose
    protected String label;

    @Expose
    @SerializedName("logo_url")
    protected String logoUrl;

    @Expose
    @SerializedName("bg_color")
    protected String backgroundColor;

    @Expose
    @SerializedName("banner_url")
    protected String bannerUrl;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }
}
