/*
 * Read-only holder for a booking type's id, name, label, icon URL and background and foreground
 * colours. Snake_case JSON keys map through SerializedName, and the other fields match by name. No
 * setters exist, so values come from deserialization.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.SerializedName;

public class FeatureBookingType {

    protected long id;
    protected String name;
    protected String label;
    @SerializedName("icon_url")
    protected String iconUrl;
    @SerializedName("bg_color")
    protected String bgColor;
    @SerializedName("fg_color")
    protected String fgColor;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFgColor() {
        return fgColor;
    }

}
