/*
 * One row in a service detail list. It has title texts, an icon, an end title with its colour, and
 * two flags.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateEventDetailListData {

    @Expose
    private String title;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    @Expose
    @SerializedName("end_title")
    private String endTitle;

    @Expose
    @SerializedName("end_title_color")
    private String endTitleColor;

    /**
     * Both flags are primitives, so a row without "is_done" or "sub_item" reads as false.
     */
    @Expose
    @SerializedName("is_done")
    private boolean isDone;

    @Expose
    @SerializedName("sub_item")
    private boolean subItem;

    /**
     * Reads the field set from the "sub_item" key.
     */
    public boolean getIsSubItem() {
        return subItem;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public String getEndTitleColor() {
        return endTitleColor;
    }

    public boolean getIsDone() {
        return isDone;
    }
}
