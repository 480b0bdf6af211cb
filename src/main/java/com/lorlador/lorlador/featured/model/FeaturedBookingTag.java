/*
 * Label-and-icon tag shown on a featured booking; its public fields are filled from the JSON keys
 * label and icon_url and are also exposed through getters.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedBookingTag {

    @Expose
    public String label;
    @SerializedName("icon_url")
    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLabel() {
        return label;
    }

}
