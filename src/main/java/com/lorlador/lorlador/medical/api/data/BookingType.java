package com.lorlador.lorlador.medical.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of booking a package belongs to, with its badge look. bgColor carries its '#'.
 */
public class BookingType {
    public String label;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("bg_color")
    public String bgColor;

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }
}
