/*
 * Web link payload of a featured booking: the URL to open, read from web_link_url, and a
 * show_drilldowns flag that defaults to false when absent.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedWebLink {

    @Expose
    @SerializedName("web_link_url")
    protected String webLinkUrl;
    @Expose
    @SerializedName("show_drilldowns")
    protected boolean showDrilldowns;

    public String getWebLinkUrl() {
        return webLinkUrl;
    }

    public boolean isShowDrilldowns() {
        return showDrilldowns;
    }
}
